/*
 * Drives the place screens of the police module under Robolectric: the place list opened from the
 * dashboard count or a type tile, its organisation and type filters, the risk-level dialog, place
 * search and the box list. The static helpers give a RecyclerView a fixed 1080×20000 layout so
 * that every row of a page is bound, then read data counts from the FasterAdapter and text from
 * the bound rows. Each test calls home() first, because it logs in and clears the update dialog.
 * Waits go through listed(), so a list is both filled and idle before a pull or an assertion. A
 * risk level set in one list still shows when the list is reopened from home, so the level is kept
 * in the data behind both screens.
 */
package com.elbevex.plice.module.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.dialog.PublicSecurityDialog;
import com.elbevex.plice.module.dialog.SelectEmotionDialog;
import com.elbevex.plice.module.dialog.SelectLevelDialog;
import com.elbevex.plice.module.dialog.UpdateDialog;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weigan.loopview.LoopView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Places (list, filters, risk level, search) and the box list. */
public class PlacesTest extends JobTest {

  /** Logs in and waits for the dashboard's figures. */
  public static MainActivity home() {
    MainActivity main = StartAndLoginTest.logIn();
    // The update dialog appears after login. Waiting for it before dismissing matters: dismissing
    // whatever dialog came earlier would leave this one over the dashboard.
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    ShadowDialog.getLatestDialog().dismiss();
    // The place count ending in " 5" means the dashboard figures have arrived. Five places is also
    // the total the list tests expect.
    waitUntil(() -> text(main.findViewById(R.id.tv_place_nun)).endsWith(" 5"));
    return main;
  }

  /**
   * This throws ClassCastException when the view is not a TextView.
   */
  public static String text(View view) {
    return ((TextView) view).getText().toString();
  }

  static RecyclerView list(Activity activity) {
    RecyclerView list = activity.findViewById(R.id.recycler_content);
    // 20000 px is tall enough for a full page of rows. Without this explicit layout, unbound
    // positions give findViewHolderForAdapterPosition a null holder.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 20000);
    return list;
  }

  public static int count(Activity activity) {
    // getListSize counts data items only. getItemCount also counts the empty view, which is why it
    // reads 1 for an empty list.
    return ((FasterAdapter<?>) list(activity).getAdapter()).getListSize();
  }

  public static View item(Activity activity, int position) {
    // The list is laid out again on each call, so the holder reflects the latest data. A position
    // with no bound row throws NullPointerException here.
    return list(activity).findViewHolderForAdapterPosition(position).itemView;
  }

  static String title(Activity activity) {
    TitleToolBar bar = activity.findViewById(R.id.title);
    // The first TextView child of the toolbar is taken as its title. The method returns null when
    // the toolbar has none.
    for (int i = 0; i < bar.getChildCount(); i++) {
      if (bar.getChildAt(i) instanceof TextView) return text(bar.getChildAt(i));
    }
    return null;
  }

  /** Pulls the list up for its next page and waits for the answer. */
  public static void loadMore(Activity activity) {
    SmartRefreshLayout layout = activity.findViewById(R.id.swipe_layout);
    // autoLoadMore returns false when the layout will not start a load, for example when it is not
    // at rest, and the assertion then fails.
    assertTrue(layout.autoLoadMore());
    // Waiting for Loading first matters: a wait for None alone could pass before the load had
    // begun.
    waitUntil(() -> layout.getState() == RefreshState.Loading);
    waitUntil(() -> layout.getState() == RefreshState.None);
  }

  /** The list shows n items and its refresh layout is at rest (a pull starts only from rest). */
  public static java.util.function.BooleanSupplier listed(Activity activity, int n) {
    SmartRefreshLayout layout = activity.findViewById(R.id.swipe_layout);
    // The lambda is evaluated again on each poll, so it sees the current count and state.
    return () -> count(activity) == n && layout.getState() == RefreshState.None;
  }

  /** The load-more footer's text: empty once the last page has come ("" is the screens' empty content). */
  public static String footer(Activity activity) {
    return text(((android.view.ViewGroup) activity.findViewById(R.id.common_footer)).getChildAt(0));
  }


  static int levelColor(Activity activity, int position) {
    // GradientDrawable.getColor gives a ColorStateList. Its default colour is the solid fill that
    // marks the row's risk level.
    return ((GradientDrawable) item(activity, position).findViewById(R.id.view_level).getBackground())
        .getColor().getDefaultColor();
  }

  /** The place dossier the activity started last, by its id. */
  static String dossierOf(Activity activity) {
    // getNextStartedActivity removes the intent from the shadow's queue, so a second call returns
    // the next start or null.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(PlaceInfoDetailActivity.class.getName(), intent.getComponent().getClassName());
    return intent.getStringExtra("extra_id");
  }

  @Test
  public void placeCountOpensTheListWhereARiskLevelIsSetAndSearchFindsPlaces() {
    MainActivity main = home();
    click(main, R.id.tv_place_nun);
    PlaceListActivity places = next(main, PlaceListActivity.class);
    waitUntil(listed(places, 5));
    // The title carries the total count, which matches the five places on the dashboard.
    assertEquals("场所总数(5)", title(places));
    assertEquals("管辖区域", text(places.findViewById(R.id.tv_status)));
    assertEquals("星光KTV", text(item(places, 0).findViewById(R.id.tv_name)));
    assertEquals("管辖单位：城关派出所", text(item(places, 0).findViewById(R.id.tv_department)));
    // Row 2 is checked before the change so that the later colour comparison shows a real switch.
    assertEquals(0xFF94EE51, levelColor(places, 2)); // 极速网咖: low risk

    // A tap on the level area, rather than on the row, opens the level picker.
    click(item(places, 2).findViewById(R.id.ll_level));
    Dialog levels = ShadowDialog.getLatestDialog();
    assertTrue(levels instanceof SelectLevelDialog);
    click(levels.findViewById(R.id.btn_level_high));
    waitUntil(() -> !levels.isShowing());
    // After the high level is chosen, the same row shows the other colour without the list being
    // reloaded.
    assertEquals(0xFFEE5151, levelColor(places, 2));

    click(item(places, 2));
    // A tap elsewhere on the row opens the dossier. Row 2 carries id "3".
    assertEquals("3", dossierOf(places));

    click(main, R.id.tv_place_nun);
    PlaceListActivity again = next(main, PlaceListActivity.class);
    waitUntil(listed(again, 5));
    // The list reopened from home still shows the high level, so the choice was stored and not
    // only drawn.
    assertEquals(0xFFEE5151, levelColor(again, 2));

    click(again, R.id.img_search);
    PlaceSearchActivity search = next(again, PlaceSearchActivity.class);
    ((TextView) search.findViewById(R.id.et_content)).setText("KTV");
    // Typing alone starts the search, with no submit step. The wait covers the asynchronous
    // answer.
    waitUntil(() -> count(search) == 2);
    assertEquals("金曲KTV", text(item(search, 1).findViewById(R.id.tv_name)));
    click(item(search, 1));
    assertEquals("5", dossierOf(search));
  }

  @Test
  public void searchMatchesNameOrAddressAndTellsWhenNothingIsFound() {
    home();
    // The search screen is built directly. home() is still needed for the login.
    PlaceSearchActivity search = Robolectric.buildActivity(PlaceSearchActivity.class).setup().get();
    TextView box = search.findViewById(R.id.et_content);
    TextView desc = search.findViewById(R.id.tv_desc);
    box.setText("滨江路");
    waitUntil(() -> count(search) == 1);
    // The hit's name does not contain the query, so the query matched its address.
    assertEquals("悦海洗浴中心", text(item(search, 0).findViewById(R.id.tv_name)));
    assertEquals(View.GONE, desc.getVisibility());

    box.setText("火星");
    waitUntil(() -> desc.getVisibility() == View.VISIBLE);
    assertEquals("没有查询到您要查询的信息", text(desc));
    // The earlier results are cleared when a search finds nothing.
    assertEquals(0, count(search)); // the earlier results are gone
    box.setText("  ");
    // Blank input shows the prompt at once, without a wait.
    assertEquals("输入你想要搜索的场所", text(desc));
  }

  @Test
  public void typeTileAndFiltersNarrowTheListAndItsLastPageEndsLoading() {
    MainActivity main = home();
    RecyclerView tiles = main.findViewById(R.id.recycler_content);
    // The dashboard's tile grid gets its own 2000 px layout so that tile 0 has a bound view.
    tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    tiles.layout(0, 0, 1080, 2000);
    click(tiles.findViewHolderForAdapterPosition(0).itemView); // KTV
    PlaceListActivity places = next(main, PlaceListActivity.class);
    // Only the two KTV places are listed.
    waitUntil(listed(places, 2));
    assertEquals("KTV", text(places.findViewById(R.id.tv_type)));

    click(places, R.id.tv_status);
    Dialog orgs = ShadowDialog.getLatestDialog();
    assertTrue(orgs instanceof SelectEmotionDialog);
    ((LoopView) orgs.findViewById(R.id.loop_view)).setInitPosition(3); // 全部, 城关, 新区, 开发区
    click(orgs.findViewById(R.id.btn_confirm));
    // The label is updated as soon as the picker is confirmed, before the list reloads. That is
    // why it is checked before the wait.
    assertEquals("开发区派出所", text(places.findViewById(R.id.tv_status)));
    waitUntil(listed(places, 1));
    assertEquals("金曲KTV", text(item(places, 0).findViewById(R.id.tv_name)));

    click(places, R.id.tv_type);
    Dialog types = ShadowDialog.getLatestDialog();
    assertTrue(types instanceof PublicSecurityDialog);
    RecyclerView typeList = types.findViewById(R.id.recycler_content);
    typeList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    typeList.layout(0, 0, 1080, 2000);
    click(typeList.findViewHolderForAdapterPosition(2).itemView); // 网吧
    // Together, the type filter and the organisation filter match no place.
    waitUntil(listed(places, 0));
    assertEquals(1, list(places).getAdapter().getItemCount()); // the empty view

    click(places, R.id.tv_status);
    ((LoopView) ShadowDialog.getLatestDialog().findViewById(R.id.loop_view)).setInitPosition(0);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
    waitUntil(listed(places, 1));
    assertEquals("极速网咖", text(item(places, 0).findViewById(R.id.tv_name)));

    assertEquals("上拉加载更多", footer(places));
    loadMore(places);
    assertEquals(1, count(places));
    // The load brings nothing new: the count stays at 1 and the footer empties, which marks the
    // last page.
    assertEquals("", footer(places));
  }

  @Test
  public void boxListShowsEachPlacesBoxesAndOpensTheDossier() {
    home();
    BoxListActivity boxes = Robolectric.buildActivity(BoxListActivity.class).setup().get();
    waitUntil(listed(boxes, 5));
    // The title gives the box total across all places, not the five rows listed.
    assertEquals("总包厢数(52)", title(boxes));
    assertEquals("24", text(item(boxes, 0).findViewById(R.id.tv_num)));
    click(item(boxes, 3));
    assertEquals("4", dossierOf(boxes));
    loadMore(boxes);
    // Loading more adds no rows, and the footer shows that the list is complete.
    assertEquals(5, count(boxes));
    assertEquals("", footer(boxes));
  }
}
