/*
 * Opens a place's dossier from the dashboard's place count and checks each of its eight tabs and
 * the screens their rows open. Static helpers read texts, list sizes and laid-out rows from any
 * view root, so the same calls work on activities, tab fragments and nested pages. marks reads the
 * calendar's coloured day markers, and page switches a ViewPager and waits until the chosen
 * fragment has a view. openDossier chains login, the place list and a tap on the given row. The
 * last test checks that a DrugPatrolDetailBean round-trips through a Parcel.
 */
package com.elbevex.plice.module.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartView;
import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.DrugPatrolDetailBean;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.PhotoAlbumPreviewActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.company.PlacePoliceAddActivity;
import com.elbevex.plice.view.tui.TUIEditText;
import com.elbevex.plice.widget.recycler.adapter.EmptyLayout;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ldf.calendar.view.MonthPager;

import java.time.LocalDate;

import org.junit.Test;

/** The place dossier, its eight tabs and the screens they open. */
public class DossierTest extends JobTest {


  static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  /** The items the list holds (without its empty view or load-more footer). */
  static int count(View root, int id) {
    RecyclerView.Adapter<?> a = ((RecyclerView) root.findViewById(id)).getAdapter();
    // Answering -1 when no adapter is set yet keeps "not loaded" apart from an empty list (0).
    return a == null ? -1 : ((FasterAdapter<?>) a).getListSize();
  }

  /** The row as laid out on the screen. */
  static View row(View root, int id, int position) {
    RecyclerView list = root.findViewById(id);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
    list.layout(0, 0, 1080, list.getMeasuredHeight());
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Waits for the list's answer, then tells whether the list shows its empty view. */
  static boolean emptyView(View root) {
    RecyclerView list = root.findViewById(R.id.recycler_content);
    // A real single item would also give a count of 1, so the instanceof check on the bound row
    // decides whether it is the empty view.
    waitUntil(() -> list.getAdapter().getItemCount() == 1);
    return row(root, R.id.recycler_content, 0) instanceof EmptyLayout;
  }

  static View root(Activity a) {
    // The decor view reaches every view of the activity's window, including those added by
    // fragments.
    return a.getWindow().getDecorView();
  }

  /** The days of the calendar's current month page: each cell's day number and marker colour (0 = none). */
  static int[] marks(View root) {
    MonthPager pager = root.findViewById(R.id.calendar_view);
    // The pager's current-month index modulo 3 picks the matching page from the adapter's pager
    // list.
    ViewGroup month = ((com.ldf.calendar.component.CalendarViewAdapter) pager.getAdapter()).getPagers()
        .get(MonthPager.CURRENT_DAY_INDEX % 3);
    // Thirty-two slots let day numbers 1 to 31 index directly, and slot 0 stays unused.
    int[] out = new int[32];
    for (int r = 0; r < month.getChildCount(); r++) {
      ViewGroup week = (ViewGroup) month.getChildAt(r);
      for (int c = 0; c < week.getChildCount(); c++) {
        View cell = week.getChildAt(c);
        TextView date = cell.findViewById(R.id.date);
        View marker = cell.findViewById(R.id.marker);
        if (date.getCurrentTextColor() == Color.parseColor("#BDBDBD")) continue; // another month
        // A visible marker gives the default colour of its GradientDrawable, and a hidden marker
        // leaves 0.
        out[Integer.parseInt(date.getText().toString())] = marker.getVisibility() == View.VISIBLE
            ? ((GradientDrawable) marker.getBackground()).getColor().getDefaultColor() : 0;
      }
    }
    return out;
  }

  /** Dashboard → place count → place list → the place at the position (the data file's order). */
  static PlaceInfoDetailActivity openDossier(int position) {
    MainActivity main = StartAndLoginTest.logIn();
    // Waiting for the " 5" count makes sure the dashboard has loaded before the count is tapped.
    waitUntil(() -> text(root(main), R.id.tv_place_nun).endsWith(" 5"));
    click(main, R.id.tv_place_nun);
    PlaceListActivity list = next(main, PlaceListActivity.class);
    waitUntil(() -> count(root(list), R.id.recycler_content) == 5);
    click(row(root(list), R.id.recycler_content, position));
    return next(list, PlaceInfoDetailActivity.class);
  }

  static Fragment page(ViewPager pager, int index) {
    pager.setCurrentItem(index, false);
    // The test polls the fragment that the adapter's getItem gives for the index until its view
    // exists.
    Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    waitUntil(() -> f.getView() != null);
    return f;
  }

  static View tab(PlaceInfoDetailActivity dossier, int index) {
    return page(dossier.findViewById(R.id.viewpager), index).getView();
  }

  @Test
  public void theDossierShowsEveryTabOfThePlaceAndOpensTheirDetails() {
    PlaceInfoDetailActivity dossier = openDossier(0);
    View data = tab(dossier, 0);
    waitUntil(() -> text(data, R.id.tv_on_job).length() > 0);
    assertEquals("4", text(data, R.id.tv_on_job));
    assertEquals("3", text(data, R.id.tv_on_attend));
    AAChartView chart = data.findViewById(R.id.chartView);
    // The shadow WebView records the last URL and script and does not run them; calling
    // onPageFinished by hand makes the chart send its data script, which the next line reads back.
    shadowOf(chart).getWebViewClient().onPageFinished(chart, shadowOf(chart).getLastLoadedUrl());
    String drawn = shadowOf(chart).getLastEvaluatedJavascript();
    // getDayOfWeek runs from 1 (Monday) to 7, so subtracting one indexes the seven-character
    // string of day names.
    String weekday = "星期" + "一二三四五六日".charAt(LocalDate.now().getDayOfWeek().getValue() - 1);
    assertTrue(drawn, drawn.contains(weekday + "\\\"]")); // the last of the seven days is today
    assertTrue(drawn, drawn.contains("[3,3,3,3,4,4,4]")); // on the job: 冯涛 joined two days ago
    int[] marks = marks(data);
    LocalDate today = LocalDate.now();
    // back < dayOfMonth skips days that fall before the 1st and so are not on this month's page;
    // on the 2nd, only back 0 and 1 are checked.
    for (int back = 0; back <= 4 && back < today.getDayOfMonth(); back++) {
      // business logs on today, today-1, today-2 and today-4: red; the other days up to today: blue
      int expected = Color.parseColor(back == 3 ? "#3F7CF6" : "#EE5151");
      // The mark is looked up by the day number, today's day minus back.
      assertEquals("day -" + back, expected, marks[today.getDayOfMonth() - back]);
    }

    View base = tab(dossier, 1);
    waitUntil(() -> text(base, R.id.et_company_name).length() > 0);
    assertEquals("平安市星光文化娱乐有限公司", text(base, R.id.et_company_name));
    assertEquals("星光KTV", text(base, R.id.et_store_name));
    assertEquals("18:00-02:00", text(base, R.id.et_store_open_time));
    assertEquals("江南省平安市城关区", text(base, R.id.et_store_address));
    assertEquals("城关派出所", text(base, R.id.et_store_manager_part));
    assertEquals(2, count(base, R.id.img_door_pic));
    click(base.findViewById(R.id.img_skill));
    PhotoAlbumPreviewActivity photo = next(dossier, PhotoAlbumPreviewActivity.class);
    // The skill photo opens a preview with a single page, and a door photo row opens another
    // preview.
    assertEquals(1, ((ViewPager) photo.findViewById(R.id.viewpager)).getAdapter().getCount());
    click(row(base, R.id.img_door_pic, 1));
    next(dossier, PhotoAlbumPreviewActivity.class);

    View users = tab(dossier, 2);
    waitUntil(() -> count(users, R.id.recycler_content) == 4);
    ((TUIEditText) users.findViewById(R.id.et_content)).setText("郑");
    waitUntil(() -> count(users, R.id.recycler_content) == 1);
    assertEquals("郑爽", text(row(users, R.id.recycler_content, 0), R.id.tv_name));
    click(row(users, R.id.recycler_content, 0));
    PersonalBaseInfoActivity person = next(dossier, PersonalBaseInfoActivity.class);
    waitUntil(() -> text(root(person), R.id.et_name).equals("郑爽"));

    View info = tab(dossier, 3);
    waitUntil(() -> text(info, R.id.et_place_area).length() > 0);
    assertEquals("1200", text(info, R.id.et_place_area));
    assertEquals("24", text(info, R.id.et_place_room_num));
    assertEquals("2", text(info, R.id.et_place_room_lock_num));
    assertEquals(2, count(info, R.id.img_place_inner_pic));
    assertEquals(1, count(info, R.id.img_place_out_pic));
    assertEquals(2, count(info, R.id.img_door_pic));

    View logs = tab(dossier, 4);
    waitUntil(() -> count(logs, R.id.recycler_content) == 4);
    View newest = row(logs, R.id.recycler_content, 0);
    assertEquals("紧急程度：紧急", text(newest, R.id.tv_urgency_type));
    assertTrue(newest.findViewById(R.id.tv_status).isSelected());
    click(newest);
    BusinessLogDetailActivity log = next(dossier, BusinessLogDetailActivity.class);
    assertEquals("治安事件", text(root(log), R.id.et_type));
    waitUntil(() -> text(root(log), R.id.et_address).equals("包厢")); // only the detail's answer has the location
    assertEquals("包厢内客人争执，已由保安劝离", text(root(log), R.id.et_content));

    View alerts = tab(dossier, 5);
    waitUntil(() -> count(alerts, R.id.recycler_content) == 2);
    click(row(alerts, R.id.recycler_content, 0));
    // Only the intent is checked: the alert row starts its detail with the alert's id in
    // "extra_id".
    assertEquals("A1001", shadowOf(dossier).getNextStartedActivity().getStringExtra("extra_id"));

    View cases = tab(dossier, 6);
    waitUntil(() -> count(cases, R.id.recycler_content) == 2);
    click(row(cases, R.id.recycler_content, 0));
    PlacePoliceAddActivity theCase = next(dossier, PlacePoliceAddActivity.class);
    waitUntil(() -> text(root(theCase), R.id.et_content).equals("包厢内发现未成年人饮酒"));

    View drug = tab(dossier, 7);
    ViewPager sub = drug.findViewById(R.id.viewpager);
    // The anti-drug tab has its own pager, whose page 0 holds the check logs.
    View drugLogs = page(sub, 0).getView();
    waitUntil(() -> count(drugLogs, R.id.recycler_content) == 2);
    assertEquals("无异常", text(row(drugLogs, R.id.recycler_content, 0), R.id.tv_status));
    assertEquals("有异常", text(row(drugLogs, R.id.recycler_content, 1), R.id.tv_status));
    click(row(drugLogs, R.id.recycler_content, 0));
    DrugPatrolDetailActivity check = next(dossier, DrugPatrolDetailActivity.class);
    waitUntil(() -> text(root(check), R.id.et_content).equals("检查正常"));
    assertTrue(check.findViewById(R.id.tv_exception_no).isSelected());
    assertFalse(check.findViewById(R.id.tv_update_yes).isSelected());
    assertEquals(4, count(root(check), R.id.recycler_content));

    // Tapping tv_person turns the inner pager to page 1 and marks the tab as selected.
    click(drug.findViewById(R.id.tv_person));
    assertEquals(1, sub.getCurrentItem());
    assertTrue(drug.findViewById(R.id.tv_person).isSelected());
    View staff = page(sub, 1).getView();
    waitUntil(() -> count(staff, R.id.recycler_content1) == 2);
    // The staff page has two lists, the first holding two people and the second one.
    assertEquals(1, count(staff, R.id.recycler_content2));
    assertEquals("周强", text(row(staff, R.id.recycler_content1, 0), R.id.et_name));
    assertEquals(View.GONE, staff.findViewById(R.id.tv_epmty).getVisibility());
  }

  @Test
  public void aPlaceWithFewRecordsFiltersItsStaffAndShowsTheEmptyStates() {
    PlaceInfoDetailActivity dossier = openDossier(2); // 极速网咖
    View users = tab(dossier, 2);
    waitUntil(() -> count(users, R.id.recycler_content) == 1);
    TUIEditText name = users.findViewById(R.id.et_content);
    name.setText("吴");
    waitUntil(() -> count(users, R.id.recycler_content) == 0);
    // A single space brings the full list back, so a blank name does not filter.
    name.setText(" ");
    waitUntil(() -> count(users, R.id.recycler_content) == 1);
    assertEquals("朱琳", text(row(users, R.id.recycler_content, 0), R.id.tv_name));

    View logs = tab(dossier, 4);
    waitUntil(() -> count(logs, R.id.recycler_content) == 1);
    ((SmartRefreshLayout) logs.findViewById(R.id.swipe_layout)).autoLoadMore();
    RecyclerView logList = logs.findViewById(R.id.recycler_content);
    waitUntil(() -> logList.getAdapter().getItemCount() == 2); // the row and the footer: no more
    // The second page adds no rows, so the list still holds one item.
    assertEquals(1, count(logs, R.id.recycler_content)); // the second page is empty: nothing repeated

    View cases = tab(dossier, 6);
    assertTrue(emptyView(cases));

    View drug = tab(dossier, 7);
    ViewPager sub = drug.findViewById(R.id.viewpager);
    View drugLogs = page(sub, 0).getView();
    assertTrue(emptyView(drugLogs));
    click(drug.findViewById(R.id.tv_person));
    View staff = page(sub, 1).getView();
    // With no staff records the page shows tv_epmty, and its first list stays empty.
    waitUntil(() -> staff.findViewById(R.id.tv_epmty).getVisibility() == View.VISIBLE);
    assertEquals(0, count(staff, R.id.recycler_content1));
  }

  @Test
  public void anAntiDrugCheckKeepsItsCheckedItemsThroughAParcel() {
    // Gson builds the bean from JSON with a remark and one selected option, so the parcel has a
    // list item to carry.
    DrugPatrolDetailBean sent = new Gson().fromJson(
        "{\"remark\":\"检查正常\",\"options\":[{\"optionContent\":\"张贴禁毒标识\",\"selected\":true}]}",
        DrugPatrolDetailBean.class);
    Parcel parcel = Parcel.obtain();
    sent.writeToParcel(parcel, 0);
    // Rewinding to position 0 makes createFromParcel read from the start of what was just written
    // and not from its end.
    parcel.setDataPosition(0);
    DrugPatrolDetailBean got = DrugPatrolDetailBean.CREATOR.createFromParcel(parcel);
    assertEquals("检查正常", got.getRemark());
    assertEquals("张贴禁毒标识", got.getOptions().get(0).getOptionContent());
    assertTrue(got.getOptions().get(0).isSelected());
  }
}
