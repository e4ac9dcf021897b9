/*
 * Drives the alarm list reached from the dashboard: openAlarms starts from PlacesTest.home, checks
 * the dashboard's red badge and taps through to PoliceJudgeActivity. The search and pickOrg
 * helpers apply the keyword and organisation filters, and the second test chains them so each
 * result builds on the filters already set. The last test opens the alarm detail directly with an
 * id that has no alarm.
 */
package com.elbevex.plice.module.common;

import static com.elbevex.plice.module.police.PlacesTest.count;
import static com.elbevex.plice.module.police.PlacesTest.footer;
import static com.elbevex.plice.module.police.PlacesTest.home;
import static com.elbevex.plice.module.police.PlacesTest.item;
import static com.elbevex.plice.module.police.PlacesTest.listed;
import static com.elbevex.plice.module.police.PlacesTest.loadMore;
import static com.elbevex.plice.module.police.PlacesTest.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.police.PlacePreviewLoadActivity;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The alarms list from the dashboard, its keyword and organisation filters, an alarm's detail. */
public class AlarmsTest extends JobTest {

  private static PoliceJudgeActivity openAlarms() {
    MainActivity main = home();
    assertEquals("13", text(main.findViewById(R.id.tv_red_num)));
    click(main, R.id.rl_police_judge);
    return next(main, PoliceJudgeActivity.class);
  }

  /** Types the keyword and presses the keyboard's action key (the one the field asks the keyboard for). */
  private static void search(PoliceJudgeActivity alarms, String keyword) {
    TextView field = alarms.findViewById(R.id.tv_search);
    field.setText(keyword);
    // Masking with IME_MASK_ACTION drops the flag bits from the field's IME options and leaves
    // only the action id that an editor-action listener compares against.
    field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
  }

  private static void pickOrg(PoliceJudgeActivity alarms, int position) {
    click(alarms, R.id.img_filter);
    Dialog orgs = ShadowDialog.getLatestDialog();
    ((LoopView) orgs.findViewById(R.id.loop_view)).setInitPosition(position);
    click(orgs.findViewById(R.id.btn_confirm));
  }

  @Test
  public void alarmsArePagedNewestFirstAndOpenTheirDetail() {
    PoliceJudgeActivity alarms = openAlarms();
    waitUntil(listed(alarms, 10));
    View first = item(alarms, 0);
    assertEquals("重点人员出现", text(first.findViewById(R.id.tv_name)));
    assertEquals("告警地点：星光KTV", text(first.findViewById(R.id.tv_alertPlace)));
    // Ten rows plus a second page of three gives 13, and a further load adds nothing and shows the
    // end-of-data footer.
    loadMore(alarms);
    assertEquals(13, count(alarms));
    loadMore(alarms);
    assertEquals(13, count(alarms));
    assertEquals("没有更多数据了", footer(alarms));

    click(item(alarms, 0));
    PlacePreviewLoadActivity detail = next(alarms, PlacePreviewLoadActivity.class);
    waitUntil(() -> text(detail.findViewById(R.id.tv_name)).equals("重点人员出现"));
    assertEquals("星光KTV", text(detail.findViewById(R.id.tv_address)));
    assertEquals("城关派出所", text(detail.findViewById(R.id.tv_position)));
    // The time is checked by comparing the two screens against each other, with the row adding its
    // label in front of the detail's value.
    assertEquals(text(first.findViewById(R.id.tv_alertTime)), "告警时间：" + text(detail.findViewById(R.id.tv_time)));
  }

  @Test
  public void keywordAndOrganisationNarrowTheAlarms() {
    PoliceJudgeActivity alarms = openAlarms();
    waitUntil(listed(alarms, 10));
    search(alarms, "重点人员");
    // The filters narrow in steps: 10 rows, then 2 for the keyword, then 1 once the organisation
    // is also set.
    waitUntil(listed(alarms, 2));
    pickOrg(alarms, 1); // 城关, 新区, 开发区
    waitUntil(listed(alarms, 1));
    assertEquals("告警地点：极速网咖", text(item(alarms, 0).findViewById(R.id.tv_alertPlace)));
    search(alarms, "星光");
    waitUntil(listed(alarms, 0));
    // Clearing the keyword keeps the organisation filter, so the count returns to 1 rather than
    // 10.
    search(alarms, "");
    waitUntil(listed(alarms, 1));
    pickOrg(alarms, 2);
    waitUntil(listed(alarms, 9));
  }

  @Test
  public void anUnknownAlarmIsReported() {
    home();
    // The detail reads the alarm id from the "extra_id" extra, and "A9999" matches no alarm.
    Intent intent = new Intent(app(), PlacePreviewLoadActivity.class).putExtra("extra_id", "A9999");
    Robolectric.buildActivity(PlacePreviewLoadActivity.class, intent).setup();
    waitUntil(() -> "预警不存在".equals(lastToast()));
  }
}
