/*
 * Connects PoliceJudgeActivity's four view fields to their layout views and sends clicks on the
 * filter image to the activity's onClick through a ButterKnife debouncing listener. unbind clears
 * those fields and detaches the listener again.
 */
package com.elbevex.plice.module.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.tui.TUIEditText;

public class PoliceJudgeActivity_ViewBinding implements Unbinder {
  private PoliceJudgeActivity target;

  /**
   * Kept so that unbind can remove the click listener, since the activity holds no field for this
   * view.
   */
  private View imgFilterView;

  public PoliceJudgeActivity_ViewBinding(PoliceJudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PoliceJudgeActivity_ViewBinding(final PoliceJudgeActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TUIEditText.class);
    // Throws if the layout lacks img_filter; the description names the bound method in that error.
    imgFilterView = Utils.findRequiredView(source, R.id.img_filter, "method 'onClick'");
    imgFilterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PoliceJudgeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_search = null;

    // Removing the listener drops its reference to the activity, so the view can no longer call
    // onClick after unbind.
    imgFilterView.setOnClickListener(null);
    imgFilterView = null;
  }
}
