/*
 * Stand-in for com.ldf.calendar.component.State (the ldf Calendar library, not served by any registry):
 * how a day cell stands to the month its page shows.
 */
package com.ldf.calendar.component;

public enum State {
  /** a day of the page's month */
  CURRENT_MONTH,
  /** a day of the month before, filling the first week row */
  PAST_MONTH,
  /** a day of the month after, filling the last week rows */
  NEXT_MONTH,
  /** the selected day, in the page's month */
  SELECT
}
