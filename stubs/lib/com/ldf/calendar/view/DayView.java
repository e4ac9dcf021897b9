/*
 * Stand-in for com.ldf.calendar.view.DayView (the ldf Calendar library, not served by any registry):
 * the base of a day cell made from a layout; a subclass renders its day in refreshContent().
 */
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

@SuppressLint("ViewConstructor")
public abstract class DayView extends RelativeLayout implements IDayRenderer {

  protected Day day;
  protected Context context;
  protected int layoutResource;

  public DayView(Context context, @LayoutRes int layoutResource) {
    super(context);
    this.context = context;
    this.layoutResource = layoutResource;
    LayoutInflater.from(context).inflate(layoutResource, this, true);
  }

  @Override
  public void setDay(Day day) {
    this.day = day;
    refreshContent();
  }
}
