/*
 * refreshContent restyles one cell from the day the calendar library binds to it: the number text,
 * the selected circle, the text colour and the mark dot. The constructor finds the views and
 * builds both oval drawables once. markerDrawable is kept in a field so its colour can change per
 * day. copy returns a new cell inflated from the same layout.
 */
package com.elbevex.plice.view.dateview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;

/**
 * Day cell of the app's calendars, from R.layout.custom_day (attendance) or R.layout.custom_day1 (place data):
 * the day number, a round background on the selected day, today in the accent colour, days of the months
 * around greyed, and a dot under a marked day of the shown month ("0" blue, any other mark red).
 */
public class CustomDayView extends DayView {

  private static final int COLOR_TEXT = Color.parseColor("#303030");
  private static final int COLOR_OTHER_MONTH = Color.parseColor("#BDBDBD");
  private static final int COLOR_ACCENT = Color.parseColor("#3F7CF6");
  private static final int COLOR_MARK_OTHER = Color.parseColor("#EE5151");

  private final CalendarDate today = new CalendarDate();
  private final TextView dateTv;
  private final View selectedBackground;
  private final View marker;
  private final GradientDrawable markerDrawable = new GradientDrawable();

  public CustomDayView(Context context, @LayoutRes int layoutResource) {
    super(context, layoutResource);
    dateTv = findViewById(R.id.date);
    selectedBackground = findViewById(R.id.selected_background);
    marker = findViewById(R.id.marker);

    GradientDrawable selectedDrawable = new GradientDrawable();
    selectedDrawable.setShape(GradientDrawable.OVAL);
    selectedDrawable.setColor(COLOR_ACCENT);
    selectedBackground.setBackground(selectedDrawable);
    markerDrawable.setShape(GradientDrawable.OVAL);
    marker.setBackground(markerDrawable);
  }

  @Override
  public void refreshContent() {
    CalendarDate date = day.getDate();
    State state = day.getState();
    // SELECT counts as inside the month, so a selected day can show its mark dot too.
    boolean inMonth = state == State.CURRENT_MONTH || state == State.SELECT;
    boolean selected = state == State.SELECT;

    dateTv.setText(String.valueOf(date.getDay()));
    selectedBackground.setVisibility(selected ? VISIBLE : GONE);
    // The order matters: selected beats today, and a greyed day of another month never gets the
    // today colour.
    if (selected) {
      dateTv.setTextColor(Color.WHITE);
    } else if (!inMonth) {
      dateTv.setTextColor(COLOR_OTHER_MONTH);
    } else if (date.equals(today)) {
      dateTv.setTextColor(COLOR_ACCENT);
    } else {
      dateTv.setTextColor(COLOR_TEXT);
    }

    String mark = day.getMark();
    if (inMonth && mark != null) {
      // Only the exact string "0" gives the accent colour; any other non-null mark is red.
      markerDrawable.setColor("0".equals(mark) ? COLOR_ACCENT : COLOR_MARK_OTHER);
      marker.setVisibility(VISIBLE);
    } else {
      // Hidden explicitly, or a dot shown earlier in this cell for another day would remain.
      marker.setVisibility(GONE);
    }
  }

  @Override
  public IDayRenderer copy() {
    // context and layoutResource are inherited fields, so the copy uses this cell's layout.
    return new CustomDayView(context, layoutResource);
  }
}
