package com.elbevex.plice.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ldf.calendar.view.MonthPager;

/**
 * MonthPager whose swiping can be turned off: then months change only through selectOtherMonth / setCurrentItem
 * (a tap on a day of the month before / after), while taps on the days still reach them.
 */
public class NewMonthPager extends MonthPager {

  private boolean canSwipe = true;

  public NewMonthPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCanSwipe(boolean canSwipe) {
    this.canSwipe = canSwipe;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return canSwipe && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return canSwipe && super.onTouchEvent(ev);
  }
}
