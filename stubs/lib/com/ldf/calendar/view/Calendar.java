/*
 * Stand-in for com.ldf.calendar.view.Calendar (the ldf Calendar library, not served by any registry):
 * one month page, 6 week rows of 7 day cells (copies of the adapter's IDayRenderer). The days are computed
 * with java.util.Calendar: the first row starts on the week day chosen by CalendarAttr.WeekArrayType and is
 * filled with the last days of the month before; the rows after the month's last day with the next month's.
 */
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;

import java.util.Map;

@SuppressLint("ViewConstructor")
public class Calendar extends LinearLayout {

  private static final int ROWS = 6;
  private static final int COLUMNS = 7;

  private final CalendarAttr.WeekArrayType weekArrayType;
  private final IDayRenderer[] cells = new IDayRenderer[ROWS * COLUMNS];
  private final Day[] days = new Day[ROWS * COLUMNS];
  private CalendarDate seedDate;

  public Calendar(Context context, CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer,
                  final OnDayClickListener onDayClickListener) {
    super(context);
    this.weekArrayType = weekArrayType;
    setOrientation(VERTICAL);
    for (int row = 0; row < ROWS; row++) {
      LinearLayout week = new LinearLayout(context);
      week.setOrientation(HORIZONTAL);
      for (int column = 0; column < COLUMNS; column++) {
        final int index = row * COLUMNS + column;
        cells[index] = dayRenderer.copy();
        View cell = (View) cells[index];
        cell.setOnClickListener(new OnClickListener() {
          @Override
          public void onClick(View v) {
            if (days[index] != null) {
              onDayClickListener.onDayClick(days[index]);
            }
          }
        });
        week.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
      }
      addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
    }
  }

  /** The date the page was opened on: its month is the month shown. */
  public CalendarDate getSeedDate() {
    return seedDate;
  }

  /**
   * Shows the month of the seed date, the selected date (may be null) and the marks (by "year-month-day").
   */
  public void showDate(CalendarDate seed, CalendarDate selected, Map<String, String> marks) {
    seedDate = seed;
    int shownMonth = seed.getYear() * 12 + seed.getMonth() - 1;
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.clear();
    calendar.set(seed.getYear(), seed.getMonth() - 1, 1);
    int firstDayOfWeek = weekArrayType == CalendarAttr.WeekArrayType.Monday
        ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
    int leading = (calendar.get(java.util.Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    calendar.add(java.util.Calendar.DAY_OF_MONTH, -leading);
    for (int i = 0; i < cells.length; i++) {
      CalendarDate date = new CalendarDate(calendar.get(java.util.Calendar.YEAR),
          calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DAY_OF_MONTH));
      int month = date.getYear() * 12 + date.getMonth() - 1;
      State state;
      if (month < shownMonth) {
        state = State.PAST_MONTH;
      } else if (month > shownMonth) {
        state = State.NEXT_MONTH;
      } else if (date.equals(selected)) {
        state = State.SELECT;
      } else {
        state = State.CURRENT_MONTH;
      }
      days[i] = new Day(state, date, marks == null ? null : marks.get(date.toString()));
      cells[i].setDay(days[i]);
      calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
    }
  }

  public interface OnDayClickListener {
    void onDayClick(Day day);
  }
}
