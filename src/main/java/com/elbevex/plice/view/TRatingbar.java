/*
 * Draws five filled stars in a row, colouring the first rating of them, and maps a touch x to a
 * rating. onMeasure asks for five star widths plus four gaps. starLeft centres that row in the
 * width and is shared by drawing and touch, so both agree on where each star starts. Each frame
 * rebuilds one shared Path per star with buildStar. The rating starts at 5, and the listener hears
 * only real changes.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars; touching or sliding over a star sets the rating (1-5).
 */
public class TRatingbar extends View {

  private static final int STAR_COUNT = 5;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path starPath = new Path();
  private final int starSize;
  private final int starPadding;
  private final int colorOn = Color.parseColor("#FFB400");
  private final int colorOff = Color.parseColor("#E5E5E5");
  /**
   * Starts at full rating; only touches change it, as no setter exists.
   */
  private int rating = STAR_COUNT;
  private OnRatingChangeListener onRatingChangeListener;

  public TRatingbar(Context context) {
    this(context, null);
  }

  public TRatingbar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TRatingbar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
    starPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    paint.setStyle(Paint.Style.FILL);
  }

  public void setOnRatingListener(OnRatingChangeListener listener) {
    onRatingChangeListener = listener;
  }

  /**
   * Returned as a float, though the value is an int from 1 to 5.
   */
  public float getRating() {
    return rating;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // E.g. 28 dp stars and 10 dp gaps at density 2 give 5*56 + 4*20 = 360 px, plus padding.
    int w = getPaddingLeft() + getPaddingRight() + starSize * STAR_COUNT + starPadding * (STAR_COUNT - 1);
    int h = getPaddingTop() + getPaddingBottom() + starSize;
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // On a view shorter than starSize the stars shrink to fit the height but keep the starSize
    // spacing from starLeft.
    int size = Math.min(starSize, getHeight() - getPaddingTop() - getPaddingBottom());
    float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
    for (int i = 0; i < STAR_COUNT; i++) {
      float left = starLeft(i);
      buildStar(left + size / 2f, top + size / 2f, size / 2f);
      paint.setColor(i < rating ? colorOn : colorOff);
      canvas.drawPath(starPath, paint);
    }
  }

  private float starLeft(int index) {
    int content = starSize * STAR_COUNT + starPadding * (STAR_COUNT - 1);
    // When the view is narrower than the row, the row starts at the left padding and runs off the
    // right edge instead of being centred at a negative offset.
    float start = getPaddingLeft() + Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2f);
    return start + index * (starSize + starPadding);
  }

  private void buildStar(float cx, float cy, float outer) {
    float inner = outer * 0.4f;
    starPath.reset();
    // Ten vertices alternate between the outer and inner radius, 36 degrees apart, starting
    // straight up at -90 degrees.
    for (int i = 0; i < 10; i++) {
      double angle = Math.toRadians(-90 + i * 36);
      float r = i % 2 == 0 ? outer : inner;
      float x = (float) (cx + r * Math.cos(angle));
      float y = (float) (cy + r * Math.sin(angle));
      if (i == 0) {
        starPath.moveTo(x, y);
      } else {
        starPath.lineTo(x, y);
      }
    }
    starPath.close();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_UP:
        // The grade is the last star whose left edge is at or left of the finger; any touch left
        // of the second star, padding included, gives 1, so 0 cannot be chosen.
        int grade = 1;
        for (int i = 1; i < STAR_COUNT; i++) {
          if (event.getX() >= starLeft(i)) {
            grade = i + 1;
          }
        }
        // Only a changed grade redraws and notifies, so sliding within one star fires the listener
        // once.
        if (grade != rating) {
          rating = grade;
          invalidate();
          if (onRatingChangeListener != null) {
            onRatingChangeListener.onRating(rating);
          }
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  public interface OnRatingChangeListener {
    void onRating(int grade);
  }
}
