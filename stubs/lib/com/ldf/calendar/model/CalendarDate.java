/*
 * Stand-in for com.ldf.calendar.model.CalendarDate (the ldf Calendar library, not served by any registry):
 * a day of the calendar, month 1..12. Its text is "year-month-day" without padding, the key of the mark data.
 */
package com.ldf.calendar.model;

import java.util.Calendar;

public class CalendarDate {

  private final int year;
  private final int month;
  private final int day;

  /** Today. */
  public CalendarDate() {
    Calendar calendar = Calendar.getInstance();
    year = calendar.get(Calendar.YEAR);
    month = calendar.get(Calendar.MONTH) + 1;
    day = calendar.get(Calendar.DAY_OF_MONTH);
  }

  public CalendarDate(int year, int month, int day) {
    this.year = year;
    this.month = month;
    this.day = day;
  }

  public int getYear() {
    return year;
  }

  public int getMonth() {
    return month;
  }

  public int getDay() {
    return day;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CalendarDate)) {
      return false;
    }
    CalendarDate other = (CalendarDate) o;
    return year == other.year && month == other.month && day == other.day;
  }

  @Override
  public int hashCode() {
    return (year * 12 + month) * 31 + day;
  }

  @Override
  public String toString() {
    return year + "-" + month + "-" + day;
  }
}
