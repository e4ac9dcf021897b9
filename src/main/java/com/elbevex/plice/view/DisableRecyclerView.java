package com.elbevex.plice.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView that does not scroll by touch: it sits inside a scrolling page, which does
 * the scrolling; its items still receive their clicks.
 */
public class DisableRecyclerView extends RecyclerView {

  public DisableRecyclerView(Context context) {
    this(context, null);
  }

  public DisableRecyclerView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DisableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setNestedScrollingEnabled(false);
    setOverScrollMode(OVER_SCROLL_NEVER);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent e) {
    return false;
  }
}
