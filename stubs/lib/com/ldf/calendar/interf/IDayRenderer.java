/*
 * Stand-in for com.ldf.calendar.interf.IDayRenderer (the ldf Calendar library, not served by any registry):
 * the cell that shows one day. The calendar makes one cell per day with copy() from the renderer given to
 * its adapter (cells are views: see com.ldf.calendar.view.DayView).
 */
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {

  /** Shows the given day in this cell. */
  void setDay(Day day);

  /** Renders the cell from its current day. */
  void refreshContent();

  /** A new cell of the same kind. */
  IDayRenderer copy();
}
