/*
 * Binds four views of MsgNoticeActivity by id into its fields and clears them on unbind.
 */
package com.elbevex.plice.module.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.TitleToolBar;

public class MsgNoticeActivity_ViewBinding implements Unbinder {
  private MsgNoticeActivity target;

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public MsgNoticeActivity_ViewBinding(MsgNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout without
    // these four ids fails at bind time instead of later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  public void unbind() {
    MsgNoticeActivity target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
