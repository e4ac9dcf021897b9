/*
 * Binds PlaceListActivity's view fields under a root view and routes clicks on three views to the
 * activity's onClick. The status and type labels are stored in fields and also get listeners,
 * while the search icon only gets a listener. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind first clears the activity's six view fields, then
 * detaches and drops these references, and it throws if run a second time.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.view.tui.TUITextView;

public class PlaceListActivity_ViewBinding implements Unbinder {
  private PlaceListActivity target;

  private View view2131296512;

  private View view2131296841;

  private View view2131296853;

  @UiThread
  public PlaceListActivity_ViewBinding(PlaceListActivity target) {
    // The decor view of the activity's window is the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceListActivity_ViewBinding(final PlaceListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    // One lookup serves as both the tvStatus field and the click source. castView fails if the
    // found view is not a TUITextView.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'onClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TUITextView.class);
    view2131296841 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once. All three listeners share the activity's single onClick, which branches on the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TUITextView.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    // The search icon has no activity field, so the binder keeps the only reference it needs for
    // unbind.
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tvStatus = null;
    target.tvType = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;

    // Listeners are detached so the views no longer hold the anonymous listeners, which capture
    // the activity.
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
