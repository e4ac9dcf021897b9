/*
 * Exercises the case centre in PlacePoliceActivity: paging, filtering by place type, the officer's
 * own cases, search, adding a case through the place picker, and viewing or editing a case. The
 * helpers reach each screen's list through its RecyclerView's FasterAdapter; dsc reads a case's
 * description from the adapter's items, so checks do not depend on row views. tapRow lays the list
 * out before tapping, and pickTime drives the date dialog and then the time dialog it opens.
 * openCases logs in and waits for the first ten cases, which every test starts from.
 */
package com.elbevex.plice.module.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.company.bean.PlacePoliceBean;
import com.elbevex.plice.module.police.PublicSecuritySearchActivity;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The case centre — list, type filter, mine, search, add through the place picker, view and edit. */
public class CasesTest extends JobTest {


  @SuppressWarnings("unchecked")
  private static FasterAdapter<Object> adapter(Activity a) {
    // The cast assumes every list on these screens uses FasterAdapter, which getListItem and
    // getListSize need.
    return (FasterAdapter<Object>) ((RecyclerView) a.findViewById(R.id.recycler_content)).getAdapter();
  }

  private static String dsc(Activity a, int position) {
    return ((PlacePoliceBean) adapter(a).getListItem(position)).getCaseDsc();
  }

  /** Taps the list's row, as laid out on the screen. */
  private static void tapRow(RecyclerView list, int position) {
    // Until the list has been measured and laid out it has no bound view holders, so
    // findViewHolderForAdapterPosition would return null; a 1080x1920 layout binds only the rows
    // that fit in that height.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
    click(list.findViewHolderForAdapterPosition(position).itemView);
  }

  private static void tapRow(Activity a, int position) {
    tapRow((RecyclerView) a.findViewById(R.id.recycler_content), position);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  private static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
  }

  /** Picks a date and time through the date picker the field opens. */
  private static void pickTime(Activity a, int id, int year, int month, int day, int hour, int minute) {
    click(a, id);
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePickerDialog months count from zero, so month 5 is passed as 4.
    date.updateDate(year, month - 1, day);
    click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    // Confirming the date opens the time dialog, which is then the latest dialog.
    TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
    time.updateTime(hour, minute);
    click(time.getButton(DialogInterface.BUTTON_POSITIVE));
  }

  private static PlacePoliceActivity openCases() {
    MainActivity main = StartAndLoginTest.logIn();
    click(main, R.id.ll_center);
    PlacePoliceActivity cases = next(main, PlacePoliceActivity.class);
    waitUntil(() -> adapter(cases).getListSize() == 10); // the first page of eleven
    return cases;
  }

  private static void loadMore(Activity a) {
    ((SmartRefreshLayout) a.findViewById(R.id.swipe_layout)).autoLoadMore();
    // Idling the main looper for one second runs the tasks that the load-more schedules within
    // that time.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  @Test
  public void aNewCaseIsAddedThroughThePlacePickerShowsInTheListsAndIsEdited() {
    PlacePoliceActivity cases = openCases();
    assertEquals("包厢内发现未成年人饮酒", dsc(cases, 0)); // newest first

    click(cases, R.id.btn_add);
    PlacePoliceAddActivity add = next(cases, PlacePoliceAddActivity.class);
    // The officer field starts with the logged-in user's name.
    assertEquals("张建国", text(add, R.id.et_police));
    click(add, R.id.tv_place_name);
    PublicSecuritySearchActivity picker = next(add, PublicSecuritySearchActivity.class);
    waitUntil(() -> adapter(picker).getListSize() > 1);
    // Choosing row 1 closes the picker and fills in the place name and address on the add screen.
    tapRow(picker, 1);
    assertTrue(picker.isFinishing());
    assertEquals("夜色酒吧", text(add, R.id.tv_place_name));
    assertFalse(text(add, R.id.et_address).isEmpty());
    pickTime(add, R.id.tv_time, 2024, 5, 7, 22, 30);
    // The chosen date and time are shown with zero seconds, as 2024-05-07 22:30:00.
    assertEquals("2024-05-07 22:30:00", text(add, R.id.tv_time));
    pickTime(add, R.id.tv_controller_time, 2024, 5, 7, 23, 5);
    type(add, R.id.et_content, "酒吧门口聚众斗殴");
    type(add, R.id.et_controller_result, "带回派出所调查");
    click(add, R.id.btn_add);
    waitUntil(add::isFinishing);
    assertEquals("提交成功", lastToast());

    // The case list shows the new case at the top without being reopened.
    waitUntil(() -> "酒吧门口聚众斗殴".equals(dsc(cases, 0)));
    click(cases, R.id.tv_mine);
    PlacePoliceMineActivity mine = next(cases, PlacePoliceMineActivity.class);
    waitUntil(() -> adapter(mine).getListSize() == 3); // the two of the data file and the new one
    assertEquals("酒吧门口聚众斗殴", dsc(mine, 0));

    tapRow(mine, 0);
    PlacePoliceAddActivity view = next(mine, PlacePoliceAddActivity.class);
    waitUntil(() -> "酒吧门口聚众斗殴".equals(text(view, R.id.et_content)));
    assertEquals("夜色酒吧", text(view, R.id.tv_place_name));
    assertEquals("2024-05-07 23:05:00", text(view, R.id.tv_controller_time));
    assertTrue(view.findViewById(R.id.et_content).isEnabled());
    type(view, R.id.et_content, "酒吧门口聚众斗殴，两人受伤");
    click(view, R.id.btn_add);
    waitUntil(view::isFinishing);
    // Once the edit is saved, both the mine list and the main list show the new description.
    waitUntil(() -> "酒吧门口聚众斗殴，两人受伤".equals(dsc(mine, 0)) && "酒吧门口聚众斗殴，两人受伤".equals(dsc(cases, 0)));
  }

  @Test
  public void theListPagesFiltersByPlaceTypeAndTheSearchNeedsAKeyword() {
    PlacePoliceActivity cases = openCases();
    SmartRefreshLayout swipe = cases.findViewById(R.id.swipe_layout);
    loadMore(cases);
    // The second page adds one case to the first ten, giving 11.
    waitUntil(() -> adapter(cases).getListSize() == 11 && !swipe.isLoading());
    assertEquals("未成年人进入包房", dsc(cases, 10)); // the oldest
    loadMore(cases);
    waitUntil(() -> !swipe.isLoading());
    assertEquals(11, adapter(cases).getListSize()); // page 3 is empty: nothing repeated

    click(cases, R.id.img_filter);
    Dialog types = ShadowDialog.getLatestDialog();
    tapRow((RecyclerView) types.findViewById(R.id.recycler_content), 1); // 酒吧
    // Choosing a place type closes the dialog, and the list reloads with that filter applied.
    assertFalse(types.isShowing());
    waitUntil(() -> adapter(cases).getListSize() == 1);
    assertEquals("顾客手机被盗", dsc(cases, 0));

    click(cases, R.id.tv_search);
    PlacePoliceSearchActivity search = next(cases, PlacePoliceSearchActivity.class);
    // Idling for two seconds gives any load started when the screen opens time to run before the
    // list is checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(0, adapter(search).getListSize()); // nothing before a search
    click(search, R.id.tv_search);
    // Searching with an empty keyword only shows this toast.
    assertEquals("请输入搜索内容", lastToast());
    type(search, R.id.et_search, "包厢");
    click(search, R.id.tv_search);
    waitUntil(() -> adapter(search).getListSize() == 2);
    assertEquals("包厢内发现未成年人饮酒", dsc(search, 0));
    assertEquals("顾客酒后在包厢内斗殴，一人轻伤", dsc(search, 1));
  }

  @Test
  public void anotherOfficersCaseIsReadOnlyAndANewCaseNeedsEveryField() {
    PlacePoliceActivity cases = openCases();
    tapRow(cases, 0); // 李明's case
    PlacePoliceAddActivity view = next(cases, PlacePoliceAddActivity.class);
    waitUntil(() -> "包厢内发现未成年人饮酒".equals(text(view, R.id.et_content)));
    assertEquals("李明", text(view, R.id.et_police));
    assertFalse(view.findViewById(R.id.et_content).isEnabled());
    assertFalse(view.findViewById(R.id.tv_place_name).isEnabled());
    // Another officer's case hides the save button, so it cannot be submitted.
    assertEquals(View.GONE, view.findViewById(R.id.btn_add).getVisibility());

    click(cases, R.id.btn_add);
    PlacePoliceAddActivity add = next(cases, PlacePoliceAddActivity.class);
    click(add, R.id.btn_add);
    // An empty form is refused with the required-fields toast, and the screen stays open.
    assertEquals("必填项未填", lastToast());
    type(add, R.id.et_content, "顾客斗殴");
    type(add, R.id.et_controller_result, "已调解");
    pickTime(add, R.id.tv_time, 2024, 5, 7, 22, 30);
    pickTime(add, R.id.tv_controller_time, 2024, 5, 7, 23, 0);
    type(add, R.id.et_police, "");
    click(add, R.id.btn_add);
    assertEquals("必填项未填", lastToast()); // no place picked, no officer
    assertFalse(add.isFinishing());
  }
}
