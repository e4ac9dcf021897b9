/*
 * Stand-in for com.manu.mdatepicker.MDatePickerDialog (MDatePicker, not served by any registry).
 * Shows the framework's DatePickerDialog, then (with time support) its TimePickerDialog, starting from the
 * given date text, and hands the picked moment to the OnDateResultListener in milliseconds.
 */
package com.manu.mdatepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MDatePickerDialog {

  private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

  private final Builder builder;

  private MDatePickerDialog(Builder builder) {
    this.builder = builder;
  }

  public void show() {
    final Calendar calendar = parse(builder.date);
    DatePickerDialog dateDialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        if (builder.supportTime) {
          showTime(calendar);
        } else {
          deliver(calendar);
        }
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    place(dateDialog);
    dateDialog.show();
  }

  private void showTime(final Calendar calendar) {
    TimePickerDialog timeDialog = new TimePickerDialog(builder.context, new TimePickerDialog.OnTimeSetListener() {
      @Override
      public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        deliver(calendar);
      }
    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), !builder.twelveHour);
    place(timeDialog);
    timeDialog.show();
  }

  private void place(Dialog dialog) {
    dialog.setCanceledOnTouchOutside(builder.canceledTouchOutside);
    if (dialog.getWindow() != null) {
      dialog.getWindow().setGravity(builder.gravity);
    }
  }

  private void deliver(Calendar calendar) {
    calendar.set(Calendar.MILLISECOND, 0);
    if (builder.onDateResultListener != null) {
      builder.onDateResultListener.onDateResult(calendar.getTimeInMillis());
    }
  }

  private static Calendar parse(String date) {
    Calendar calendar = Calendar.getInstance();
    if (date != null) {
      for (String pattern : DATE_PATTERNS) {
        try {
          calendar.setTime(new SimpleDateFormat(pattern, Locale.getDefault()).parse(date.trim()));
          break;
        } catch (ParseException ignored) {
          // try the next pattern; the current time if none fits
        }
      }
    }
    return calendar;
  }

  public interface OnDateResultListener {
    void onDateResult(long millis);
  }

  public static class Builder {
    private final Context context;
    private final String date;
    private boolean canceledTouchOutside = true;
    private int gravity = Gravity.CENTER;
    private boolean supportTime;
    private boolean twelveHour;
    private OnDateResultListener onDateResultListener;

    public Builder(Context context, String date) {
      this.context = context;
      this.date = date;
    }

    public Builder setCanceledTouchOutside(boolean canceledTouchOutside) {
      this.canceledTouchOutside = canceledTouchOutside;
      return this;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder setSupportTime(boolean supportTime) {
      this.supportTime = supportTime;
      return this;
    }

    public Builder setTwelveHour(boolean twelveHour) {
      this.twelveHour = twelveHour;
      return this;
    }

    public Builder setOnDateResultListener(OnDateResultListener onDateResultListener) {
      this.onDateResultListener = onDateResultListener;
      return this;
    }

    public MDatePickerDialog build() {
      return new MDatePickerDialog(this);
    }
  }
}
