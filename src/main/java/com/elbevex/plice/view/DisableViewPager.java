/*
 * Turns off all touch handling of the pager by overriding both touch hooks to refuse every event.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that cannot be swiped: pages change only through setCurrentItem.
 */
public class DisableViewPager extends ViewPager {

  public DisableViewPager(Context context) {
    super(context);
  }

  public DisableViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // False keeps the gesture with the child pages, so taps on page content still work.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return false;
  }
}
