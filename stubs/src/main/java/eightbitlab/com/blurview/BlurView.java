// Stand-in for the BlurView library's BlurView, written for this project (not the real library).
// Instead of blurring, it lays a translucent grey over what is behind it; children draw on top.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
  private static final int OVERLAY = 0xAA808080;

  public BlurView(Context context) { this(context, null); }

  public BlurView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public BlurView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setWillNotDraw(false);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    canvas.drawColor(OVERLAY);
  }
}
