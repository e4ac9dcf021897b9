/*
 * Looks up the place-alarm search screen's refresh layout, list, footer and search box in a view
 * tree and stores them in the activity's fields, and routes clicks on the search button to the
 * activity's onClick; unbind undoes both. The one-argument constructor searches the window's decor
 * view, so it must run after the activity's content view is set, or the required lookups throw. A
 * binding can be unbound only once.
 */
package com.elbevex.plice.module.company;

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
import com.elbevex.plice.view.tui.TUIEditText;

public class PlacePoliceSearchActivity_ViewBinding implements Unbinder {
  private PlacePoliceSearchActivity target;

  /**
   * Holds the search button so unbind can detach its listener, since the activity keeps no field
   * for that view.
   */
  private View view2131296830;

  @UiThread
  public PlacePoliceSearchActivity_ViewBinding(PlacePoliceSearchActivity target) {
    // getDecorView is the root of the whole window, so every id below is searched across the full
    // screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacePoliceSearchActivity_ViewBinding(final PlacePoliceSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TUIEditText.class);
    // Only the click handler is wired here, through a debouncing listener that drops repeat taps
    // arriving before it re-enables itself on the main thread, then forwards the clicked view to
    // target.onClick.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131296830 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePoliceSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.etSearch = null;

    view2131296830.setOnClickListener(null);
    view2131296830 = null;
  }
}
