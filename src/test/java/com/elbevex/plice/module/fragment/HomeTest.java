package com.elbevex.plice.module.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.dialog.SelectEmotionDialog;
import com.elbevex.plice.module.dialog.UpdateDialog;
import com.weigan.loopview.LoopView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The main screen, its update prompt and the dashboard with its organisation scope. */
public class HomeTest extends JobTest {

  private static String text(MainActivity main, int id) {
    return ((TextView) main.findViewById(id)).getText().toString();
  }

  @Test
  public void dashboardShowsTheServersFiguresAndReloadsForTheChosenOrganisation() {
    MainActivity main = StartAndLoginTest.logIn();
    // The update prompt is awaited and dismissed first. From then on the organisation picker is
    // recognised by its own type.
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    ShadowDialog.getLatestDialog().dismiss();

    waitUntil(() -> text(main, R.id.tv_place_nun).endsWith(" 5"));
    assertEquals("市公安局治安支队", text(main, R.id.tv_organization));
    assertEquals("张建国", text(main, R.id.tv_user_name));
    RecyclerView tiles = main.findViewById(R.id.recycler_content);
    assertEquals(4, tiles.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, main.findViewById(R.id.rl_police_judge).getVisibility());

    // the organisations arrive a second after the dashboard (DelayCall): until then the tap does nothing
    waitUntil(() -> {
      // The tap sits inside the wait, so it is retried until the organisations have arrived and a
      // tap opens the picker.
      click(main, R.id.tv_position_range);
      return ShadowDialog.getLatestDialog() instanceof SelectEmotionDialog;
    });
    Dialog picker = ShadowDialog.getLatestDialog();
    ((LoopView) picker.findViewById(R.id.loop_view)).setInitPosition(1); // the wheel turned to the first organisation
    click(picker.findViewById(R.id.btn_confirm));
    // The range label changes as soon as the choice is confirmed, while the figures reload
    // asynchronously.
    assertEquals("当前数据范围：城关派出所", text(main, R.id.tv_position_range));
    waitUntil(() -> text(main, R.id.tv_place_nun).endsWith(" 2"));
    assertEquals("城关派出所", text(main, R.id.tv_organization));

    click(main, R.id.btn_organization); // a bar button without a page of its own opens Mine
    assertTrue(main.findViewById(R.id.btn_mine).isSelected());
  }

  @Test
  public void leavingTheHomeScreenWhileItsFiguresLoadDropsTheirAnswer() {
    StartAndLoginTest.logIn();
    // A second MainActivity is built on top of the logged-in one, so the tagged event also reaches
    // it.
    ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
    EventHelper.postByTag("refresh_page"); // the dashboard asks again...
    again.pause().stop().destroy(); // ...and the user leaves before the answer
    // There is no assertion. The test fails only if the late answer throws after destroy, so a
    // real second is spun off for it to arrive.
    long settled = System.currentTimeMillis() + 1000;
    waitUntil(() -> System.currentTimeMillis() > settled);
  }
}
