// Stand-in for FaceUnity's FaceUnityView (beauty panel), written for this project (not the real
// library). A plain frame that remembers whether the preview was switched.
package com.faceunity.nama.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FaceUnityView extends FrameLayout {
  private boolean switched;

  public FaceUnityView(Context context) { this(context, null); }

  public FaceUnityView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public FaceUnityView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(Color.TRANSPARENT);
  }

  public void updateSwitch() { switched = !switched; }

  public boolean isSwitched() { return switched; }
}
