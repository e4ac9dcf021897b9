package com.elbevex.plice.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.module.fragment.IndexFragment;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;


import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The notices behind the home screen's bell, invitations, the unread badge. */
public class MessagesTest extends JobTest {


  private static View home(MainActivity main) {
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof IndexFragment) return f.getView();
    }
    throw new AssertionError("no IndexFragment");
  }

  @SuppressWarnings("unchecked")
  private static FasterAdapter<MsgNoticeBase.MsgNoticeBean> list(MsgNoticeActivity notices) {
    return (FasterAdapter<MsgNoticeBase.MsgNoticeBean>)
        ((RecyclerView) notices.findViewById(R.id.recycler_content)).getAdapter();
  }

  /**
   * RecyclerView binds holders only near visible positions, so it scrolls first and waits for the
   * holder to exist.
   */
  private static View item(MsgNoticeActivity notices, int position) {
    RecyclerView recycler = notices.findViewById(R.id.recycler_content);
    recycler.scrollToPosition(position);
    waitUntil(() -> recycler.findViewHolderForAdapterPosition(position) != null);
    return recycler.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private static MsgNoticeActivity openNotices(MainActivity main) {
    TextView badge = home(main).findViewById(R.id.tv_notice_num);
    // The unread badge shows 2 before the list is opened.
    waitUntil(() -> "2".equals(badge.getText().toString()));
    assertEquals(View.VISIBLE, badge.getVisibility());
    click(home(main).findViewById(R.id.img_notice));
    return next(main, MsgNoticeActivity.class);
  }

  @Test
  public void theBellListsTheNoticesAndAnInvitationCanBeAccepted() {
    MainActivity main = StartAndLoginTest.logIn();
    MsgNoticeActivity notices = openNotices(main);
    waitUntil(() -> list(notices).getListSize() == 10);
    View first = item(notices, 0);
    assertEquals("企业邀请", text(first, R.id.tv_title));
    assertEquals("周强", text(first, R.id.tv_content));
    assertEquals("平安市星光文化娱乐有限公司", text(first, R.id.tv_detail));
    TextView badge = home(main).findViewById(R.id.tv_notice_num);
    // Opening the list marks the notices read, so the badge hides.
    waitUntil(() -> badge.getVisibility() == View.GONE);

    click(first);
    Dialog invite = ShadowDialog.getLatestDialog();
    assertTrue(invite.isShowing());
    // The message text is looked up through the dialog window's decor view.
    assertEquals("周强邀请您加入企业,平安市星光文化娱乐有限公司,您是否同意", text(invite.getWindow().getDecorView(), R.id.tv_content));
    click(invite.findViewById(R.id.tv_confirm));
    waitUntil(() -> "加入成功！".equals(lastToast()));
    assertFalse(invite.isShowing());
  }

  @Test
  public void noticesArePagedAndOnlyInvitationsOpenTheDialog() {
    MsgNoticeActivity notices = openNotices(StartAndLoginTest.logIn());
    SmartRefreshLayout swipe = notices.findViewById(R.id.swipe_layout);
    waitUntil(() -> list(notices).getListSize() == 10);
    assertEquals("系统通知", list(notices).getListItem(2).getSubtitle());

    // There are 11 notices. The first page holds 10 and the second adds one.
    swipe.autoLoadMore();
    waitUntil(() -> list(notices).getListSize() == 11);
    assertEquals("系统账号安全提醒", list(notices).getListItem(10).getContent());
    // Waits for the footer to leave its loading state before reading its label.
    waitUntil(() -> !swipe.getState().isFooter);
    TextView footer = (TextView) ((ViewGroup) notices.findViewById(R.id.common_footer)).getChildAt(0);
    assertEquals("上拉加载更多", footer.getText().toString());
    // A load past the end adds nothing and clears the footer text, and later loads are refused.
    swipe.autoLoadMore();
    waitUntil(() -> footer.getText().length() == 0 && !swipe.getState().isFooter);
    assertEquals(11, list(notices).getListSize());
    assertFalse("no more data", swipe.autoLoadMore());

    swipe.autoRefresh();
    // Refresh replaces the list with the first page, 10 items, instead of appending to it.
    waitUntil(() -> list(notices).getListSize() == 10 && !swipe.getState().isHeader);
    // Item 1 is not an invitation, so the latest dialog must still be the one from before the
    // click.
    Dialog before = ShadowDialog.getLatestDialog();
    click(item(notices, 1));
    assertSame(before, ShadowDialog.getLatestDialog());
  }
}
