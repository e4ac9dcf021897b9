/*
 * Tests the attendance of a group. openGroup logs in and hosts WorkAttendTotalFragment in a bare
 * FragmentActivity, whose pager holds the day, week and month pages. The page helper finds a
 * page's fragment by searching every fragment manager, nested ones included, and matching the
 * "extra_status" argument, or by order for non-integer tabs. row lays out a list tall enough to
 * bind its rows before handing back one row. tapDay turns the employee's month calendar to the
 * right month and taps the day's cell. Dates are checked against TODAY, so the expected values
 * move with the day the tests run.
 */
package com.elbevex.plice.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.company.PersonInfoActivity;
import com.elbevex.plice.module.company.UserWorkAttendDetailActivity;
import com.elbevex.plice.module.company.WorkAttendDetailActivity;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.ImageTextLayout;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Attendance of a group (day, week, month), its punch detail, and one employee's attendance. */
public class AttendanceTest extends JobTest {

  /**
   * TODAY is fixed when the class loads, and every date the tests expect is derived from it.
   */
  private static final LocalDate TODAY = LocalDate.now();


  /** Logs in, then opens the attendance of the group in a host screen, as the screen that would show it does. */
  private static FragmentActivity openGroup(String groupId) {
    StartAndLoginTest.logIn();
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    host.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, WorkAttendTotalFragment.getInstance(groupId)).commitNow();
    return host;
  }

  /** Shows the page (0 day, 1 week, 2 month; or the tab) and answers its view. */
  private static View page(FragmentActivity activity, int index) {
    // The group fragment holds its pages in viewpager1 and the detail screens use viewpager, so
    // the helper takes whichever the activity has.
    ViewPager pager = activity.findViewById(activity.findViewById(R.id.viewpager1) != null ? R.id.viewpager1 : R.id.viewpager);
    pager.setCurrentItem(index, false);
    // Idling the looper lets the pager attach the page's fragment and create its view before the
    // search below.
    shadowOf(Looper.getMainLooper()).idle();
    int tab = 0;
    for (Fragment f : fragments(activity.getSupportFragmentManager())) {
      Object status = f.getArguments() == null ? null : f.getArguments().get("extra_status");
      // An integer status matches when it equals index + 1 (day 1, week 2, month 3). A
      // non-integer, non-null status is counted in order, and tab++ only runs in that case because
      // the && short-circuits, so index 1 picks the second such fragment.
      if (status instanceof Integer ? (Integer) status == index + 1 : status != null && tab++ == index) {
        return f.getView();
      }
    }
    throw new AssertionError("no page " + index);
  }

  /** The manager's fragments and those they hold. */
  private static List<Fragment> fragments(FragmentManager manager) {
    List<Fragment> out = new ArrayList<>();
    for (Fragment f : manager.getFragments()) {
      out.add(f);
      // Only added fragments have their child manager searched, and each parent comes before its
      // children in the list.
      if (f.isAdded()) out.addAll(fragments(f.getChildFragmentManager()));
    }
    return out;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static FasterAdapter<?> list(View root) {
    return (FasterAdapter<?>) ((RecyclerView) root.findViewById(R.id.recycler_content)).getAdapter();
  }

  private static View row(View root, int position) {
    RecyclerView list = root.findViewById(R.id.recycler_content);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Taps the day in the day calendar, paging to its month first. */
  private static void tapDay(View dayPage, LocalDate date) {
    MonthPager pager = dayPage.findViewById(R.id.monthPager);
    // MONTHS.between on the first days of the months gives the page offset from the current
    // month's index; a date in the previous month gives -1.
    pager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX
        + (int) ChronoUnit.MONTHS.between(TODAY.withDayOfMonth(1), date.withDayOfMonth(1)), false);
    shadowOf(Looper.getMainLooper()).idle();
    // The pager may hold neighbouring months as children, so the loop picks the one whose seed
    // date has the date's month and year.
    for (int i = 0; i < pager.getChildCount(); i++) {
      Calendar month = (Calendar) pager.getChildAt(i);
      if (month.getSeedDate().getMonth() != date.getMonthValue() || month.getSeedDate().getYear() != date.getYear()) {
        continue;
      }
      // The cell is the offset of the 1st plus the day minus one; if the 1st is a Wednesday (value
      // 3) and the day is the 10th, that is 2 + 9 = 11, so the cell is in row 1, column 4.
      int cell = date.withDayOfMonth(1).getDayOfWeek().getValue() - 1 + date.getDayOfMonth() - 1; // weeks start on Monday
      click(((ViewGroup) month.getChildAt(cell / 7)).getChildAt(cell % 7));
      return;
    }
    throw new AssertionError("month not shown");
  }

  @Test
  public void groupTotalsLeadToThePunchDetailThePersonAndAnEmployeesAttendance() {
    FragmentActivity host = openGroup("1");
    View day = page(host, 0);
    assertEquals(TODAY.toString(), text(day, R.id.tv_select_time));
    waitUntil(() -> text(day, R.id.tv_number).equals("3/4")); // three of the four have clocked in today
    // The day total is 0.0 here because nobody has clocked out.
    assertEquals("0.0", text(day, R.id.tv_day_hour)); // nobody has clocked out yet
    click(day.findViewById(R.id.tv_day_detail));
    WorkAttendDetailActivity detail = next(host, WorkAttendDetailActivity.class);
    ViewPager tabs = detail.findViewById(R.id.viewpager);
    waitUntil(() -> tabs.getAdapter() != null);
    // The clocked (3) and unclocked (1) tab titles add up to the 4 of "3/4".
    assertEquals("已打卡(3)", tabs.getAdapter().getPageTitle(0));
    assertEquals("未打卡(1)", tabs.getAdapter().getPageTitle(1));
    assertEquals("吴磊", text(row(page(detail, 0), 0), R.id.tv_name));
    View unclocked = page(detail, 1);
    assertEquals("何静", text(row(unclocked, 0), R.id.tv_name));
    click(row(unclocked, 0));
    PersonInfoActivity person = next(detail, PersonInfoActivity.class);
    waitUntil(() -> text(person.getWindow().getDecorView(), R.id.et_name).equals("何静"));

    // Stepping back a day loads yesterday, when all four clocked in and the group worked 8.0
    // hours.
    click(day.findViewById(R.id.img_last));
    waitUntil(() -> text(day, R.id.tv_number).equals("4/4"));
    assertEquals(TODAY.minusDays(1).toString(), text(day, R.id.tv_select_time));
    assertEquals("8.0", text(day, R.id.tv_day_hour));
    assertEquals("平均工时：8.2", text(row(day, 0), R.id.tv_time));
    assertEquals("全勤率：全勤", text(row(day, 0), R.id.tv_status));

    click(row(day, 0));
    UserWorkAttendDetailActivity employee = next(host, UserWorkAttendDetailActivity.class);
    View calendar = page(employee, 0);
    waitUntil(() -> text(calendar, R.id.tv_start_is_open).equals("已打卡 17:50"));
    assertEquals("星光KTV", text(calendar, R.id.tv_start_place));
    assertEquals(View.VISIBLE, calendar.findViewById(R.id.tv_not_start).getVisibility()); // not clocked out yet
    tapDay(calendar, TODAY.minusDays(1));
    // Tapping yesterday shows its clock-out as well as a clock-in one minute different from
    // today's.
    waitUntil(() -> text(calendar, R.id.tv_end_is_open).equals("已打卡 02:01"));
    assertEquals("已打卡 17:51", text(calendar, R.id.tv_start_is_open));
    View weeks = page(employee, 1);
    waitUntil(() -> text(weeks, R.id.tv_work_day).equals("1"));
    click(weeks.findViewById(R.id.img_last));
    // The week page shows one working day this week and six for the week before.
    waitUntil(() -> text(weeks, R.id.tv_work_day).equals("6"));
    assertEquals("8.2", text(weeks, R.id.tv_work_time));
    View months = page(employee, 2);
    // Only records inside the current month count, so early in a month the count is the day of the
    // month; on the 3rd it is 3.
    waitUntil(() -> text(months, R.id.tv_work_day).equals(String.valueOf(Math.min(6, TODAY.getDayOfMonth()))));

    View week = page(host, 1);
    waitUntil(() -> text(week, R.id.tv_work_time).equals("0.0小时")); // this week has begun today
    // The week range starts today and runs seven days on.
    assertEquals(TODAY + "-" + TODAY.plusDays(7), text(week, R.id.tv_select_time));
    click(week.findViewById(R.id.img_last));
    waitUntil(() -> text(week, R.id.tv_select_time).equals(TODAY.minusDays(7) + "-" + TODAY));
    assertEquals("8.0小时", text(week, R.id.tv_work_time));
    View month = page(host, 2);
    // The first seven characters of the ISO date are the year and month.
    assertEquals(TODAY.toString().substring(0, 7), text(month, R.id.tv_select_time));
    waitUntil(() -> list(month).getListSize() == 4);
  }

  @Test
  public void aDayAheadCountsNobodyAndADayWithoutPunchesShowsNoRecord() {
    FragmentActivity host = openGroup("1");
    View day = page(host, 0);
    waitUntil(() -> text(day, R.id.tv_number).equals("3/4"));
    click(day.findViewById(R.id.img_next));
    waitUntil(() -> text(day, R.id.tv_number).equals("0/4"));
    assertEquals(TODAY.plusDays(1).toString(), text(day, R.id.tv_select_time));
    // On a day still ahead, row 1's employee shows not full attendance.
    assertEquals("全勤率：未全勤", text(row(day, 1), R.id.tv_status));

    click(row(day, 1));
    UserWorkAttendDetailActivity employee = next(host, UserWorkAttendDetailActivity.class); // 郑爽
    View calendar = page(employee, 0);
    waitUntil(() -> text(calendar, R.id.tv_start_is_open).equals("已打卡 17:40"));
    tapDay(calendar, TODAY.minusDays(3)); // no punches that day
    waitUntil(() -> calendar.findViewById(R.id.empty_data).getVisibility() == View.VISIBLE);
    assertEquals(View.GONE, calendar.findViewById(R.id.ll_data_container).getVisibility());
    assertEquals(View.VISIBLE, calendar.findViewById(R.id.ll_start_2).getVisibility()); // the day's records: not clocked
    assertEquals(View.GONE, calendar.findViewById(R.id.ll_start_3).getVisibility());
  }

  @Test
  public void theDayWeekAndMonthPagesLeaveWithTheAttendanceScreen() {
    FragmentActivity host = openGroup("1");
    page(host, 2);
    FragmentManager manager = host.getSupportFragmentManager();
    // Only WorkAttendTotalFragment instances are removed. The emptiness check then holds only if
    // the day, week and month pages are not left behind in the host's manager.
    for (Fragment f : manager.getFragments()) {
      if (f instanceof WorkAttendTotalFragment) manager.beginTransaction().remove(f).commitNow();
    }
    assertTrue(manager.getFragments().isEmpty());
  }

  @Test
  public void anUnknownGroupShowsTheListsFailureAndThePunchDetailTheServersMessage() {
    FragmentActivity host = openGroup("99");
    View day = page(host, 0);
    // One item with an empty data list means the adapter shows a single state view.
    waitUntil(() -> list(day).getItemCount() == 1);
    assertEquals(0, list(day).getListSize());
    assertTrue(row(day, 0) instanceof ImageTextLayout); // the failure view, not the empty one
    click(day.findViewById(R.id.tv_day_detail));
    WorkAttendDetailActivity detail = next(host, WorkAttendDetailActivity.class);
    waitUntil(() -> "考勤组不存在".equals(lastToast()));
    // After the server's failure message the tab pager is never given an adapter.
    assertNull(((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter());
  }
}
