// Stand-in for the ZEGO SDK's ZEGOVideoView, written for this project (not the real library).
// A dark frame holding the TextureView a stream renders into, labelled with the stream's user id.
package com.zegocloud.zegosdk.rtc.components;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.TextView;

public class ZEGOVideoView extends FrameLayout {
  private final TextureView textureView;
  private final TextView label;
  private String userID;

  public ZEGOVideoView(Context context) { this(context, null); }

  public ZEGOVideoView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public ZEGOVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setBackgroundColor(Color.rgb(32, 32, 36));
    textureView = new TextureView(context);
    addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    label = new TextView(context);
    label.setTextColor(Color.WHITE);
    label.setTextSize(12);
    addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
        Gravity.TOP | Gravity.START));
  }

  public TextureView getTextureView() { return textureView; }

  public void setUserID(String userID, boolean secondFlag) {
    this.userID = userID;
    label.setText(userID);
  }

  public String getUserID() { return userID; }

}
