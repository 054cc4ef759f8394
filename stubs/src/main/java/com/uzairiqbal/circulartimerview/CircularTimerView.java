// Stand-in for the circular timer view library's CircularTimerView, written for this project (not
// the real library). A ring that fills from 0 to 100 while a CountDownTimer runs, with the
// listener's text in the centre.
package com.uzairiqbal.circulartimerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

public class CircularTimerView extends View {
  private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF oval = new RectF();
  private float progress;
  private String text = "";
  private CircularTimerListener listener;
  private long totalMs;
  private long tickMs;
  private CountDownTimer timer;

  public CircularTimerView(Context context) { this(context, null); }

  public CircularTimerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

  public CircularTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float density = getResources().getDisplayMetrics().density;
    ringPaint.setStyle(Paint.Style.STROKE);
    ringPaint.setStrokeWidth(4 * density);
    textPaint.setColor(Color.BLACK);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(14 * density);
  }

  /** Ring progress, 0..100. */
  public void setProgress(float progress) {
    this.progress = Math.max(0f, Math.min(100f, progress));
    invalidate();
  }

  public float getProgress() { return progress; }

  public void setCircularTimerListener(CircularTimerListener listener, long time,
      TimeFormatEnum unit, long tickInterval) {
    this.listener = listener;
    this.totalMs = unit.toMillis(time);
    this.tickMs = Math.max(1, unit.toMillis(tickInterval));
  }

  public void startTimer() {
    if (timer != null) timer.cancel();
    if (listener == null || totalMs <= 0) return;
    timer = new CountDownTimer(totalMs, tickMs) {
      @Override
      public void onTick(long remaining) {
        text = listener.updateDataOnTick(remaining);
        setProgress(100f * (totalMs - remaining) / totalMs);
      }

      @Override
      public void onFinish() {
        timer = null;
        setProgress(100f);
        listener.onTimerFinished();
      }
    }.start();
  }

  @Override
  protected void onDetachedFromWindow() {
    if (timer != null) timer.cancel();
    timer = null;
    super.onDetachedFromWindow();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    float inset = ringPaint.getStrokeWidth() / 2;
    oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
        getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
    ringPaint.setColor(Color.LTGRAY);
    canvas.drawOval(oval, ringPaint);
    ringPaint.setColor(Color.rgb(233, 30, 99));
    canvas.drawArc(oval, -90f, 360f * progress / 100f, false, ringPaint);
    float y = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
    canvas.drawText(text == null ? "" : text, oval.centerX(), y, textPaint);
  }
}
