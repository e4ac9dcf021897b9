/*
 * Stand-in for com.weigan.loopview.LoopView (the weigan wheel picker, not served by any registry).
 * A wheel of text items: the centre row is the selected item; dragging scrolls the wheel, and on release it
 * settles on the nearest item (a tap above or below the centre moves to the tapped item).
 */
package com.weigan.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public class LoopView extends View {

  private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final int touchSlop;

  private List<String> items = new ArrayList<>();
  private boolean loop = true;
  private int itemsVisibleCount = 7;
  private int selectedItem;
  /** Scroll of the wheel in pixels, relative to the selected item (positive: later items move up). */
  private float scrollOffset;
  private float downY;
  private float lastY;
  private boolean dragging;

  public LoopView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoopView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    centerPaint.setColor(Color.parseColor("#313131"));
    outerPaint.setColor(Color.parseColor("#AFAFAF"));
    linePaint.setColor(Color.parseColor("#C5C5C5"));
    centerPaint.setTextAlign(Paint.Align.CENTER);
    outerPaint.setTextAlign(Paint.Align.CENTER);
    setTextSize(16);
  }

  public void setNotLoop() {
    loop = false;
    invalidate();
  }

  public void setCenterTextColor(int color) {
    centerPaint.setColor(color);
    invalidate();
  }

  public void setOuterTextColor(int color) {
    outerPaint.setColor(color);
    invalidate();
  }

  public void setTextSize(float size) {
    float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    centerPaint.setTextSize(px);
    outerPaint.setTextSize(px);
    requestLayout();
    invalidate();
  }

  public void setItemsVisibleCount(int count) {
    if (count % 2 == 0) {
      count++;
    }
    itemsVisibleCount = count;
    requestLayout();
    invalidate();
  }

  public void setItems(List<String> items) {
    this.items = items == null ? new ArrayList<String>() : items;
    selectedItem = 0;
    scrollOffset = 0;
    invalidate();
  }

  public void setInitPosition(int initPosition) {
    if (initPosition >= 0 && initPosition < items.size()) {
      selectedItem = initPosition;
      scrollOffset = 0;
      invalidate();
    }
  }

  public int getSelectedItem() {
    return selectedItem;
  }

  /** A row: twice the text size. */
  private float itemHeight() {
    return centerPaint.getTextSize() * 2f;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
    int wanted = (int) (itemHeight() * itemsVisibleCount);
    setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
  }

  /**
   * Rows are drawn flat at one size here; the real view draws them on a curved wheel that shrinks
   * toward its edges.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    if (items.isEmpty()) {
      return;
    }
    float itemHeight = itemHeight();
    float centerY = getHeight() / 2f;
    float centerX = getWidth() / 2f;
    canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
    canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    int half = itemsVisibleCount / 2 + 1;
    for (int i = -half; i <= half; i++) {
      int index = selectedItem + i;
      if (loop) {
        index = ((index % items.size()) + items.size()) % items.size();
      } else if (index < 0 || index >= items.size()) {
        continue;
      }
      float rowCenter = centerY + i * itemHeight - scrollOffset;
      Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
      Paint.FontMetrics fm = paint.getFontMetrics();
      float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
      canvas.drawText(items.get(index), centerX, baseline, paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (items.isEmpty()) {
      return super.onTouchEvent(event);
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downY = event.getY();
        lastY = downY;
        dragging = false;
        if (getParent() != null) {
          getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
      case MotionEvent.ACTION_MOVE:
        if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
          dragging = true;
        }
        if (dragging) {
          scrollOffset += lastY - event.getY();
          clampOffset();
          invalidate();
        }
        lastY = event.getY();
        return true;
      case MotionEvent.ACTION_UP:
        if (!dragging) {
          // a tap: the tapped row becomes the centre row
          scrollOffset = Math.round((event.getY() - getHeight() / 2f) / itemHeight()) * itemHeight();
          clampOffset();
          performClick();
        }
        settle();
        return true;
      case MotionEvent.ACTION_CANCEL:
        settle();
        return true;
      default:
        return true;
    }
  }

  private void clampOffset() {
    if (loop) {
      return;
    }
    float itemHeight = itemHeight();
    float min = -selectedItem * itemHeight;
    float max = (items.size() - 1 - selectedItem) * itemHeight;
    scrollOffset = Math.max(min, Math.min(max, scrollOffset));
  }

  /**
   * The wheel jumps straight to the nearest item here and fling speed is ignored; the real view
   * animates the settle and lets a fling carry the wheel on.
   */
  private void settle() {
    int steps = Math.round(scrollOffset / itemHeight());
    int index = selectedItem + steps;
    if (loop) {
      index = ((index % items.size()) + items.size()) % items.size();
    } else {
      index = Math.max(0, Math.min(items.size() - 1, index));
    }
    selectedItem = index;
    scrollOffset = 0;
    dragging = false;
    invalidate();
  }
}
