/*
 * Stand-in for com.ldf.calendar.component.CalendarViewAdapter (the ldf Calendar library, not served by any
 * registry): the months of a MonthPager. Page MonthPager.CURRENT_DAY_INDEX is the current month, each page
 * before/after it a month earlier/later. Three month pages (getPagers()) are reused: page position p is shown
 * by getPagers().get(p % 3). A tap on a day selects it (the selection starts on today) and tells the
 * OnSelectDateListener; a tap on a day of the month before/after also asks it to page by -1/1.
 */
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.Day;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {

  private static final int PAGES = 3;

  private final ArrayList<Calendar> calendars = new ArrayList<>();
  /** The pager position each of the calendars shows, -1 before its first use. */
  private final int[] positions = new int[PAGES];
  private final OnSelectDateListener onSelectDateListener;
  private final boolean markOnly;
  private final CalendarDate today = new CalendarDate();
  private CalendarDate selectedDate;
  private HashMap<String, String> markData = new HashMap<>();

  public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                             CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView) {
    this(context, onSelectDateListener, weekArrayType, dayView, false);
  }

  /**
   * @param markOnly true: the calendar only shows its marks, a tap on a day of the shown month selects nothing
   *                 (a tap on a day of another month still pages to that month)
   */
  public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                             CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayView, boolean markOnly) {
    this.onSelectDateListener = onSelectDateListener;
    this.markOnly = markOnly;
    selectedDate = markOnly ? null : today;
    Calendar.OnDayClickListener onDayClickListener = new Calendar.OnDayClickListener() {
      @Override
      public void onDayClick(Day day) {
        onClickDay(day);
      }
    };
    for (int i = 0; i < PAGES; i++) {
      calendars.add(new Calendar(context, weekArrayType, dayView, onDayClickListener));
      positions[i] = -1;
    }
  }

  public ArrayList<Calendar> getPagers() {
    return calendars;
  }

  /** Marks by date text "year-month-day" (see CalendarDate.toString()); shown after notifyDataChanged(). */
  public void setMarkData(HashMap<String, String> markData) {
    this.markData = markData;
  }

  /** Renders the month pages again (selection and marks). */
  public void notifyDataChanged() {
    for (int i = 0; i < PAGES; i++) {
      if (positions[i] >= 0) {
        show(i, positions[i]);
      }
    }
  }

  @Override
  public int getCount() {
    return MonthPager.CURRENT_DAY_INDEX * 2;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    int index = position % PAGES;
    Calendar calendar = calendars.get(index);
    show(index, position);
    if (calendar.getParent() != null) {
      ((ViewGroup) calendar.getParent()).removeView(calendar);
    }
    container.addView(calendar);
    return calendar;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // the calendar may already show another position (reused): then it stays
    if (positions[position % PAGES] == position) {
      container.removeView((View) object);
    }
  }

  /** Also called by MonthPager when a page is selected, so that its calendar shows it before listeners ask. */
  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    int index = position % PAGES;
    if (positions[index] != position) {
      show(index, position);
    }
  }

  private void show(int index, int position) {
    positions[index] = position;
    calendars.get(index).showDate(seedDate(position), selectedDate, markData);
  }

  /** The date a page opens on: the selected date if in its month, else today's day of month (or its last). */
  private CalendarDate seedDate(int position) {
    java.util.Calendar calendar = java.util.Calendar.getInstance();
    calendar.clear();
    calendar.set(today.getYear(), today.getMonth() - 1, 1);
    calendar.add(java.util.Calendar.MONTH, position - MonthPager.CURRENT_DAY_INDEX);
    int year = calendar.get(java.util.Calendar.YEAR);
    int month = calendar.get(java.util.Calendar.MONTH) + 1;
    if (selectedDate != null && selectedDate.getYear() == year && selectedDate.getMonth() == month) {
      return selectedDate;
    }
    int day = Math.min(today.getDay(), calendar.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
    return new CalendarDate(year, month, day);
  }

  private void onClickDay(Day day) {
    int offset = 0;
    if (day.getState() == State.PAST_MONTH) {
      offset = -1;
    } else if (day.getState() == State.NEXT_MONTH) {
      offset = 1;
    }
    if (!markOnly) {
      selectedDate = day.getDate();
      notifyDataChanged();
    }
    if (offset != 0) {
      onSelectDateListener.onSelectOtherMonth(offset);
    }
    if (!markOnly) {
      onSelectDateListener.onSelectDate(day.getDate());
    }
  }
}
