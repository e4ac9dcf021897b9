/*
 * Draws a ring centred in the padded content area: a full grey circle as the track and, over it,
 * an arc whose sweep is the progress share of 360 degrees, starting at the top. setProgress clamps
 * the value and redraws; there is no other state.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Progress ring (0-100): a grey track with the progress arc drawn clockwise from the top.
 */
public class SportProgressView extends View {

  private static final int MAX = 100;

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF ringRect = new RectF();
  private int progress;

  public SportProgressView(Context context) {
    this(context, null);
  }

  public SportProgressView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SportProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float stroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    trackPaint.setStyle(Paint.Style.STROKE);
    trackPaint.setStrokeWidth(stroke);
    trackPaint.setColor(Color.parseColor("#E5E5E5"));
    progressPaint.setStyle(Paint.Style.STROKE);
    progressPaint.setStrokeWidth(stroke);
    progressPaint.setStrokeCap(Paint.Cap.ROUND);
    progressPaint.setColor(Color.parseColor("#3B7CFF"));
  }

  /**
   * @param progress percentage, clamped to 0-100
   */
  public void setProgress(int progress) {
    this.progress = Math.max(0, Math.min(MAX, progress));
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The ring is inset by half the stroke so the stroke's outer edge stays inside the content
    // box.
    float half = progressPaint.getStrokeWidth() / 2;
    int contentW = getWidth() - getPaddingLeft() - getPaddingRight();
    int contentH = getHeight() - getPaddingTop() - getPaddingBottom();
    // E.g. a 100x80 content area with a 24 px stroke gives a radius of 40 - 12 = 28.
    float radius = Math.min(contentW, contentH) / 2f - half;
    // A view too small for the stroke draws nothing.
    if (radius <= 0) {
      return;
    }
    float cx = getPaddingLeft() + contentW / 2f;
    float cy = getPaddingTop() + contentH / 2f;
    ringRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
    canvas.drawArc(ringRect, 0, 360, false, trackPaint);
    if (progress > 0) {
      // 0 degrees is 3 o'clock and angles grow clockwise, so -90 starts at the top; e.g. progress
      // 25 sweeps 90 degrees round to 3 o'clock.
      canvas.drawArc(ringRect, -90, 360f * progress / MAX, false, progressPaint);
    }
  }
}
