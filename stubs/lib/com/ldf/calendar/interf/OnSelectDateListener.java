/*
 * Stand-in for com.ldf.calendar.interf.OnSelectDateListener (the ldf Calendar library, not served by any
 * registry).
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

  /** A day was picked. */
  void onSelectDate(CalendarDate date);

  /** A day of the month before (-1) or after (1) the shown month was tapped. */
  void onSelectOtherMonth(int offset);
}
