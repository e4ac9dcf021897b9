/*
 * Tests inspection records and inspection statistics under the security hub. openTab logs in,
 * grants camera and storage, opens the hub, stores it in the hub field and returns the view of the
 * chosen bottom tab. Later assertions read that field, so openTab must run before them in a test.
 * The list helpers take any root and view id, so the same layout trick reaches the nested
 * checklist lists on the detail page. The chart test reads back the JavaScript sent to the chart
 * WebView and parses it as JSON. Dates are computed from LocalDate.now() because the served
 * patrols are dated relative to today.
 */
package com.elbevex.plice.module.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.company.bean.RecordListBean;
import com.elbevex.plice.module.fragment.StatisticsFragment;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Inspection records and inspection statistics, in the security-inspection hub. */
public class RecordsTest extends JobTest {
  /**
   * openTab sets this field. It stays null in tests that do not call openTab.
   */
  private PublicSecurityActivity hub;

  /** Home → 治安检查 (camera and storage granted) → the hub, then one of its bottom tabs. */
  private View openTab(int tab, Class<? extends Fragment> type) {
    MainActivity main = StartAndLoginTest.logIn();
    shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    click(main, R.id.ll_security);
    hub = awaitNext(main, PublicSecurityActivity.class);
    click(hub, tab);
    // The first fragment of the requested type supplies the view. When the tap added no such
    // fragment, the method throws AssertionError.
    for (Fragment f : hub.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f)) return f.getView();
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  private static String title(PublicSecurityActivity hub) {
    TitleToolBar bar = hub.findViewById(R.id.title);
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (bar.getChildAt(i) instanceof TextView) return ((TextView) bar.getChildAt(i)).getText().toString();
    }
    return null;
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static RecyclerView laidOut(View root, int id) {
    // Like the list helper in the places tests, this lays out a fixed 1080×20000 size so that
    // every row has a bound holder. Here it works on any root and id.
    RecyclerView list = root.findViewById(id);
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    return list;
  }

  private static View row(View root, int id, int position) {
    // Each call lays the list out again. A position with no bound row throws NullPointerException.
    return laidOut(root, id).findViewHolderForAdapterPosition(position).itemView;
  }

  private static int count(View root) {
    // This method only reads the list with id recycler_content.
    return ((FasterAdapter<?>) ((RecyclerView) root.findViewById(R.id.recycler_content)).getAdapter()).getListSize();
  }

  /** The options the chart page was last asked to draw: loadTheHighChartView("{…}"). */
  private static JsonObject chart(WebView chart) {
    // This is null until the page has finished and something was drawn, which the next line
    // reports.
    String js = shadowOf(chart).getLastEvaluatedJavascript();
    assertNotNull("nothing drawn", js);
    // The text between the first '(' and the last ')' is a JSON string literal.
    String quoted = js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'));
    // There are two parses. The first unquotes the literal, so "{\"a\":1}" becomes the text
    // {"a":1}. The second parses that text into an object.
    return JsonParser.parseString(JsonParser.parseString(quoted).getAsString()).getAsJsonObject();
  }

  private static JsonArray series(JsonObject options, int index) {
    return options.getAsJsonArray("series").get(index).getAsJsonObject().getAsJsonArray("data");
  }

  private static int sum(JsonArray data) {
    int n = 0;
    // getAsInt throws if a data point is not a number.
    for (int i = 0; i < data.size(); i++) n += data.get(i).getAsInt();
    return n;
  }

  private static String day(int back) {
    LocalDate d = LocalDate.now().minusDays(back);
    // Month and day are written without padding, so 5 March gives "3-5". This is the format of the
    // chart's categories.
    return d.getMonthValue() + "-" + d.getDayOfMonth();
  }

  @Test
  public void recordsListTheOfficersPatrolsAndOpenTheReadOnlyDetailAndThePlace() {
    View records = openTab(R.id.tv_record, RecordFragment.class);
    // The officer's first page holds ten records.
    waitUntil(() -> count(records) == 10); // the first page of the officer's own patrols, newest first
    assertEquals("巡查记录", title(hub));
    assertEquals("检查场所：星光KTV", text(row(records, R.id.recycler_content, 0), R.id.tv_title));
    View record = row(records, R.id.recycler_content, 2);
    assertEquals(LocalDate.now().minusDays(1).toString(), text(record, R.id.tv_date));
    assertEquals("检查民警：张建国", text(record, R.id.tv_police));
    // The times run from 10:00:00 to 10:26:40, which is why the detail shows a duration of
    // 00:26:40.
    assertEquals("检查时间：" + LocalDate.now().minusDays(1) + " 10:00:00 - " + LocalDate.now().minusDays(1)
        + " 10:26:40", text(record, R.id.tv_time));

    click(record);
    RecordDetailActivity detail = next(hub, RecordDetailActivity.class);
    // The decor view is used as the root so the View-based helpers work on an activity.
    View page = detail.getWindow().getDecorView();
    // The status text appears only once the record has loaded, so it gates the checks below.
    waitUntil(() -> text(page, R.id.tv_status).equals("检查完成"));
    // The detail separates the times with "~" where the list row used "-".
    assertTrue(text(page, R.id.tv_time).endsWith(" 10:00:00 ~ " + LocalDate.now().minusDays(1) + " 10:26:40"));
    assertEquals("00:26:40", text(page, R.id.tv_time1));
    assertTrue(text(page, R.id.tv_week).startsWith("星期"));
    assertEquals("13900000001", text(page, R.id.tv_phone));
    // Both signatures load asynchronously and end up as bitmaps.
    waitUntil(() -> ((ImageView) page.findViewById(R.id.img_sign1)).getDrawable() instanceof BitmapDrawable
        && ((ImageView) page.findViewById(R.id.img_sign2)).getDrawable() instanceof BitmapDrawable);

    // the checklist as signed: 3 parts; under 治安管理 / 从业人员 the second point was found wanting
    assertEquals(3, laidOut(page, R.id.recycler_content).getAdapter().getItemCount());
    View part = row(page, R.id.recycler_content, 0);
    assertEquals("治安管理", text(part, R.id.tv_title));
    // The nested list ids differ per level: recycler_content_0 holds the groups of a part, and
    // recycler_content_1 holds the points of a group.
    View group = row(part, R.id.recycler_content_0, 0);
    assertEquals("从业人员", text(group, R.id.tv_title));
    View point = row(group, R.id.recycler_content_1, 1);
    assertEquals("营业期间有保安值守", text(point, R.id.tv_title_sub));
    // tv_status2 selected and tv_status1 unselected together mark the point as found wanting.
    assertTrue(point.findViewById(R.id.tv_status2).isSelected());
    assertFalse(point.findViewById(R.id.tv_status1).isSelected());
    assertEquals("检查时保安不在岗", text(point, R.id.et_content));
    // The note field is disabled, so it cannot be edited on a signed record.
    assertFalse(point.findViewById(R.id.et_content).isEnabled());
    click(point.findViewById(R.id.tv_status1)); // read-only: a tap changes nothing
    assertTrue(point.findViewById(R.id.tv_status2).isSelected());

    click(detail, R.id.tv_phone);
    Intent dial = shadowOf(detail).getNextStartedActivity();
    // ACTION_DIAL only fills in the dialler and places no call.
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:13900000001", dial.getDataString());
    click(detail, R.id.tv_place_info);
    PlaceInfoDetailActivity dossier = next(detail, PlaceInfoDetailActivity.class);
    // The dossier receives the inspected place's id, "1".
    assertEquals("1", dossier.getIntent().getStringExtra("extra_id"));
  }

  @Test
  public void aRecordThatFailedToLoadLeavesItsPhoneAndPlaceLinksIdle() {
    StartAndLoginTest.logIn();
    // Only the id is set. Every other field keeps its default, and id 9999 is one the server
    // reports as not found.
    RecordListBean gone = new Gson().fromJson("{\"id\":\"9999\"}", RecordListBean.class);
    RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class,
        new Intent(app(), RecordDetailActivity.class).putExtra("extra_data", gone)).setup().get();
    // The failure is reported by toast, which the test waits for before tapping the links.
    waitUntil(() -> "检查记录不存在".equals(lastToast()));
    click(detail, R.id.tv_phone);
    click(detail, R.id.tv_place_info);
    // Neither tap started an activity: no dialler and no dossier.
    assertNull(shadowOf(detail).getNextStartedActivity());
  }

  @Test
  public void recordsLoadTheNextPageUntilTheLastAndRefreshFromTheFirst() {
    View records = openTab(R.id.tv_record, RecordFragment.class);
    waitUntil(() -> count(records) == 10);
    SmartRefreshLayout swipe = records.findViewById(R.id.swipe_layout);
    swipe.autoLoadMore();
    // idleFor advances the main looper's clock so that delayed posts from the refresh layout run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // The second page holds one record, bringing the total to 11.
    waitUntil(() -> count(records) == 11 && !swipe.isLoading());
    assertEquals("检查场所：悦海洗浴中心", text(row(records, R.id.recycler_content, 10), R.id.tv_title));
    // This lets the layout come back to rest, since a pull starts only from rest.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertTrue(swipe.autoLoadMore());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    waitUntil(() -> !swipe.isLoading());
    assertEquals(11, count(records)); // page 3 is empty: nothing repeated
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // After the empty page the layout refuses a further load.
    assertFalse("no more pages", swipe.autoLoadMore());

    swipe.autoRefresh();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    // A refresh reloads page 1 and replaces the list, so the count drops back to 10 instead of
    // growing.
    waitUntil(() -> count(records) == 10 && !swipe.isRefreshing());
    assertEquals("检查场所：星光KTV", text(row(records, R.id.recycler_content, 0), R.id.tv_title));
  }

  @Test
  public void statisticsShowTodayAndTheWeekThenTheMonthFromTheStoredPatrols() {
    View stats = openTab(R.id.tv_statistics, StatisticsFragment.class);
    // today: two patrols of one place
    waitUntil(() -> text(stats, R.id.tv_place_count).equals("2"));
    // This one place is the one both of today's patrols visited.
    assertEquals("1", text(stats, R.id.tv_place_num));

    WebView view = stats.findViewById(R.id.chartView);
    // Robolectric's WebView loads no page, so the client's page-finished callback is called by
    // hand before the drawn options are read.
    shadowOf(view).getWebViewClient().onPageFinished(view, "file:///android_asset/AAChartView.html");
    JsonObject week = chart(view);
    JsonArray days = week.getAsJsonObject("xAxis").getAsJsonArray("categories");
    assertEquals(7, days.size());
    // Categories run oldest first: six days back at index 0, today at index 6.
    assertEquals(day(6), days.get(0).getAsString());
    assertEquals(day(0), days.get(6).getAsString());
    assertEquals("检查场所数", week.getAsJsonArray("series").get(0).getAsJsonObject().get("name").getAsString());
    // Series 0 counts places per day and series 1 counts patrols. The patrol offsets 0,0,1,3,3
    // give 2 patrols today, 1 one day back and 2 three days back, which is [0,0,0,2,0,1,2]. The
    // two patrols today visit one place, hence 1 in the places series.
    assertEquals("[0,0,0,2,0,1,1]", series(week, 0).toString());
    assertEquals("[0,0,0,2,0,1,2]", series(week, 1).toString());

    click(stats.findViewById(R.id.tv_month));
    assertTrue(stats.findViewById(R.id.tv_month).isSelected());
    // The month chart has one category per day from the 1st to today. On the 14th, for example,
    // that is 14 categories.
    waitUntil(() -> chart(view).getAsJsonObject("xAxis").getAsJsonArray("categories").size()
        == LocalDate.now().getDayOfMonth());
    JsonObject month = chart(view);
    // day(dayOfMonth − 1) is the 1st of the month. On the 14th it is 13 days back.
    assertEquals(day(LocalDate.now().getDayOfMonth() - 1),
        month.getAsJsonObject("xAxis").getAsJsonArray("categories").get(0).getAsString());
    int patrols = 0; // those of the officer's patrols (days back) that fall in this month
    for (int back : new int[] {0, 0, 1, 3, 3, 8, 9, 10, 11, 12, 13}) {
      if (LocalDate.now().minusDays(back).getMonth() == LocalDate.now().getMonth()) patrols++;
    }
    // On the 5th, for example, only the offsets 0,0,1,3,3 fall in the month, so series 1 must sum
    // to 5.
    assertEquals(patrols, sum(series(month, 1)));
    // Switching to the month leaves today's figures unchanged.
    assertEquals("2", text(stats, R.id.tv_place_count));

    click(stats.findViewById(R.id.tv_week));
    // Switching back to the week redraws the chart with seven days.
    waitUntil(() -> chart(view).getAsJsonObject("xAxis").getAsJsonArray("categories").size() == 7);
  }
}
