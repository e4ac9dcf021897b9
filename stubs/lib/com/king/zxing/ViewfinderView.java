/*
 * Stand-in for com.king.zxing.ViewfinderView (ZXingLite, not served by any registry): the scan window drawn
 * over the camera preview, a dimmed surround with a framed square in the middle.
 */
package com.king.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

  private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Rect frame = new Rect();

  public ViewfinderView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ViewfinderView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    maskPaint.setColor(Color.parseColor("#60000000"));
    framePaint.setColor(Color.parseColor("#1FB3E2"));
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
  }

  /**
   * Only the mask and a plain outline are drawn here, in fixed colours; the real view adds frame
   * corners and an animated scan line, set by XML attributes.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    int width = getWidth();
    int height = getHeight();
    int size = Math.min(width, height) * 5 / 8;
    int left = (width - size) / 2;
    int top = (height - size) / 2;
    frame.set(left, top, left + size, top + size);
    canvas.drawRect(0, 0, width, frame.top, maskPaint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
    canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
    canvas.drawRect(0, frame.bottom, width, height, maskPaint);
    canvas.drawRect(frame, framePaint);
  }
}
