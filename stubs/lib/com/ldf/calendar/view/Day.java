/*
 * Stand-in for com.ldf.calendar.view.Day (the ldf Calendar library, not served by any registry):
 * what a day cell shows: the date, its state in the page's month and its mark (the adapter's mark data for
 * the date, null when unmarked).
 */
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {

  private final State state;
  private final CalendarDate date;
  private final String mark;

  public Day(State state, CalendarDate date, String mark) {
    this.state = state;
    this.date = date;
    this.mark = mark;
  }

  public State getState() {
    return state;
  }

  public CalendarDate getDate() {
    return date;
  }

  public String getMark() {
    return mark;
  }
}
