/*
 * Checks the dashboard's personnel counters, the lists they open, a person's attendance calendar
 * with clock-in details, and the full person record, against a seeded backend under Robolectric.
 * The view helpers count, marks, root, row and text come from DossierTest; the ones added here
 * find titles, open lists and people, tap calendar days and read visibility. Dates are checked
 * relative to TODAY, and steps that need yesterday in the shown month are skipped on the 1st.
 */
package com.elbevex.plice.module.police;

import static com.elbevex.plice.module.police.DossierTest.count;
import static com.elbevex.plice.module.police.DossierTest.marks;
import static com.elbevex.plice.module.police.DossierTest.root;
import static com.elbevex.plice.module.police.DossierTest.row;
import static com.elbevex.plice.module.police.DossierTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.company.PersonInfoActivity;
import com.elbevex.plice.module.dialog.UpdateDialog;
import com.elbevex.plice.view.TitleToolBar;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.view.MonthPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's personnel counters, the lists they open, a person's attendance and details. */
public class PersonnelTest extends JobTest {
  /**
   * Read once when the class loads; every date check in the tests is relative to it.
   */
  private static final LocalDate TODAY = LocalDate.now();

  /**
   * Returns the text of the toolbar's first direct TextView child, or null if it has none; callers
   * compare with title.equals(...) so a null result simply keeps the wait going.
   */
  private static String title(Activity a) {
    TitleToolBar bar = a.findViewById(R.id.title);
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (bar.getChildAt(i) instanceof TextView) return ((TextView) bar.getChildAt(i)).getText().toString();
    }
    return null;
  }

  /**
   * Taps a dashboard counter and waits for the list title, which carries the count. It then checks
   * the rows of the first page: for 12 people only 10 arrive, and the rest come on load more.
   */
  private static RegisterListActivity openList(MainActivity main, int counter, String title, int rows) {
    click(main, counter);
    RegisterListActivity list = next(main, RegisterListActivity.class);
    waitUntil(() -> title.equals(title(list)));
    assertEquals(rows, count(root(list), R.id.recycler_content));
    return list;
  }

  private static PersonalBaseInfoActivity openPerson(RegisterListActivity list, int position, String name) {
    // The person loads asynchronously, so the detail screen is returned only once it shows the
    // expected name.
    click(row(root(list), R.id.recycler_content, position));
    PersonalBaseInfoActivity person = next(list, PersonalBaseInfoActivity.class);
    waitUntil(() -> text(root(person), R.id.et_name).equals(name));
    return person;
  }

  /** Taps the day of the shown month in the attendance calendar. */
  private static void tapDay(PersonalBaseInfoActivity person, int day) {
    MonthPager pager = person.findViewById(R.id.calendar_view);
    // The pager adapter keeps three month views in rotation; CURRENT_DAY_INDEX % 3 selects the one
    // holding the shown month.
    ViewGroup month = ((CalendarViewAdapter) pager.getAdapter()).getPagers().get(MonthPager.CURRENT_DAY_INDEX % 3);
    for (int r = 0; r < month.getChildCount(); r++) {
      ViewGroup week = (ViewGroup) month.getChildAt(r);
      for (int c = 0; c < week.getChildCount(); c++) {
        TextView date = week.getChildAt(c).findViewById(R.id.date);
        // Days of neighbouring months appear in the grid with grey #BDBDBD text; skipping them
        // stops, for example, the previous month's 30 being tapped instead of this month's 30.
        if (date.getText().toString().equals(String.valueOf(day))
            && date.getCurrentTextColor() != Color.parseColor("#BDBDBD")) {
          click(week.getChildAt(c));
          return;
        }
      }
    }
    throw new AssertionError("no day " + day);
  }

  /**
   * Returns View.VISIBLE, INVISIBLE or GONE for comparison with the expected constant.
   */
  private static int shown(Activity a, int id) {
    return a.findViewById(id).getVisibility();
  }

  @Test
  public void onJobCounterListsThePersonnelPageByPageAndOpensAPersonsAttendanceAndDetails() {
    MainActivity main = StartAndLoginTest.logIn();
    // Waiting on the counter ensures the dashboard has loaded its numbers before the list is
    // opened.
    waitUntil(() -> text(root(main), R.id.tv_work).equals("12"));
    RegisterListActivity list = openList(main, R.id.tv_work, "在职人数(12)", 10);
    View first = row(root(list), R.id.recycler_content, 0);
    assertEquals("吴磊", text(first, R.id.tv_user_name));
    assertEquals("服务员", text(first, R.id.tv_user_job));
    assertEquals("星光KTV", text(first, R.id.tv_user_place));
    ((SmartRefreshLayout) list.findViewById(R.id.swipe_layout)).autoLoadMore();
    waitUntil(() -> count(root(list), R.id.recycler_content) == 12);
    assertEquals("许可", text(row(root(list), R.id.recycler_content, 11), R.id.tv_user_name));

    PersonalBaseInfoActivity person = openPerson(list, 0, "吴磊");
    assertEquals("330102199104030201", text(root(person), R.id.et_id_card));
    assertEquals(1, count(root(person), R.id.recycler_content));
    assertEquals(View.GONE, shown(person, R.id.tv_empty_certs));
    // today: clocked in, not yet out
    assertEquals(View.VISIBLE, shown(person, R.id.ll_data_container));
    assertEquals(View.VISIBLE, shown(person, R.id.ll_start_3));
    assertEquals("已打卡 17:50", text(root(person), R.id.tv_start_is_open));
    assertEquals("人民路88号", text(root(person), R.id.tv_start_place));
    assertEquals(View.VISIBLE, shown(person, R.id.tv_not_start));
    assertEquals(View.GONE, shown(person, R.id.ll_end_2));
    // marks is indexed by day of month, and today plus up to five earlier days must carry the blue
    // #3F7CF6 mark. The loop stops at the 1st: on the 3rd, back runs 0 to 2 and checks days 3, 2
    // and 1.
    int[] marks = marks(root(person));
    for (int back = 0; back <= 5 && back < TODAY.getDayOfMonth(); back++) {
      assertEquals("day -" + back, Color.parseColor("#3F7CF6"), marks[TODAY.getDayOfMonth() - back]);
    }
    // On the 1st yesterday belongs to the previous month and is not in the shown grid, so this
    // part is skipped.
    if (TODAY.getDayOfMonth() > 1) {
      LocalDate yesterday = TODAY.minusDays(1);
      tapDay(person, yesterday.getDayOfMonth());
      // The date label is year, month and day joined by dots, without zero padding.
      assertEquals(yesterday.getYear() + "." + yesterday.getMonthValue() + "." + yesterday.getDayOfMonth(),
          text(root(person), R.id.tv_time));
      assertEquals(View.VISIBLE, shown(person, R.id.ll_end_2));
      assertEquals("已打卡 02:01", text(root(person), R.id.tv_end_is_open));
    }

    click(person, R.id.tv_search_more);
    PersonInfoActivity info = next(person, PersonInfoActivity.class);
    waitUntil(() -> text(root(info), R.id.et_name).equals("吴磊"));
    assertEquals("男", text(root(info), R.id.et_sex));
    assertEquals("星光KTV-服务部", text(root(info), R.id.et_part));
    assertEquals("正式", text(root(info), R.id.et_user_type));
    assertEquals("江南省平安市城关区", text(root(info), R.id.et_address));
    assertEquals(1, count(root(info), R.id.recycler_content));
  }

  @Test
  public void theOtherCountersTheOrganisationScopeAndDaysWithoutClocking() {
    MainActivity main = StartAndLoginTest.logIn();
    // An update dialog appears after this login and is dismissed before the counters are used.
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    ShadowDialog.getLatestDialog().dismiss();
    waitUntil(() -> text(root(main), R.id.tv_attend).equals("5"));
    openList(main, R.id.tv_attend, "当日考勤人数(5)", 5);
    RegisterListActivity recent = openList(main, R.id.tv_register_seven, "近7日注册人数(2)", 2);
    // 马超: no certificates, never clocked in
    PersonalBaseInfoActivity newcomer = openPerson(recent, 1, "马超");
    assertEquals(View.VISIBLE, shown(newcomer, R.id.tv_empty_certs));
    assertEquals(View.VISIBLE, shown(newcomer, R.id.tv_empty_data));
    assertEquals(View.GONE, shown(newcomer, R.id.ll_data_container));

    // the counters follow the organisation chosen on the dashboard
    click(main, R.id.tv_position_range);
    ((LoopView) ShadowDialog.getLatestDialog().findViewById(R.id.loop_view)).setInitPosition(1); // 城关派出所
    // Confirming the picker with its second entry selected rescopes the counters, so the on-job
    // count drops from 12 to 6.
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    waitUntil(() -> text(root(main), R.id.tv_work).equals("6"));
    RegisterListActivity scoped = openList(main, R.id.tv_work, "在职人数(6)", 6);

    // 何静 clocked in on the three days before today, not today
    PersonalBaseInfoActivity person = openPerson(scoped, 3, "何静");
    assertEquals(View.VISIBLE, shown(person, R.id.tv_empty_data));
    assertEquals(View.GONE, shown(person, R.id.ll_data_container));
    // Same first-of-month guard as above, since yesterday must be in the shown grid.
    if (TODAY.getDayOfMonth() > 1) {
      tapDay(person, TODAY.minusDays(1).getDayOfMonth());
      assertEquals(View.VISIBLE, shown(person, R.id.ll_data_container));
      assertEquals("已打卡 18:05", text(root(person), R.id.tv_start_is_open));
      assertEquals("已打卡 01:50", text(root(person), R.id.tv_end_is_open));
      // Tapping today again hides the record container, as there is no clock-in for today.
      tapDay(person, TODAY.getDayOfMonth());
      assertEquals(View.GONE, shown(person, R.id.ll_data_container));
    }
  }

  @Test
  public void aDayTappedForAPersonWhoFailedToLoadOnlyMovesTheDate() {
    StartAndLoginTest.logIn();
    // The activity is built directly with an id the backend does not know, so loading the person
    // fails with a toast.
    PersonalBaseInfoActivity nobody = Robolectric.buildActivity(PersonalBaseInfoActivity.class,
        new Intent(app(), PersonalBaseInfoActivity.class).putExtra("extra_user_id", "9999")).setup().get();
    waitUntil(() -> "人员不存在".equals(lastToast()));
    // Even with no person loaded, tapping a day must still move the date label to that day.
    tapDay(nobody, 1);
    assertEquals(TODAY.getYear() + "." + TODAY.getMonthValue() + ".1", text(root(nobody), R.id.tv_time));
  }
}
