/*
 * Stand-in for com.ldf.calendar.component.CalendarAttr (the ldf Calendar library, not served by any registry).
 */
package com.ldf.calendar.component;

public class CalendarAttr {

  /** The day a week row starts with. */
  public enum WeekArrayType {
    Sunday, Monday
  }
}
