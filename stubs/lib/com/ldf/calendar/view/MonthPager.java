/*
 * Stand-in for com.ldf.calendar.view.MonthPager (the ldf Calendar library, not served by any registry):
 * the ViewPager of the month pages of a CalendarViewAdapter. Without an exact height it is as tall as six
 * rows of square day cells.
 */
package com.ldf.calendar.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MonthPager extends ViewPager {

  /** The position of the current month's page. */
  public static final int CURRENT_DAY_INDEX = 1000;

  private static final int ROWS = 6;
  private static final int COLUMNS = 7;

  public MonthPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    // registered first: the selected page's calendar shows its month before the app's listeners read it
    addOnPageChangeListener(new SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        if (getAdapter() != null) {
          getAdapter().setPrimaryItem(MonthPager.this, position, null);
        }
      }
    });
  }

  /** Pages by offset months: -1 the month before, 1 the month after. */
  public void selectOtherMonth(int offset) {
    setCurrentItem(getCurrentItem() + offset);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    if (heightMode != MeasureSpec.EXACTLY) {
      int height = MeasureSpec.getSize(widthMeasureSpec) / COLUMNS * ROWS;
      if (heightMode == MeasureSpec.AT_MOST) {
        height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
      }
      heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
