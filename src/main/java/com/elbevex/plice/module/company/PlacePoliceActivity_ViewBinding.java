/*
 * Binds PlacePoliceActivity's three layout fields and hooks four clickable views. tv_mine, btn_add
 * and tv_search go to onClick, and img_filter goes to onFilterClick; each handler receives the
 * tapped view, so onClick can branch by id. Every view is required under source. unbind clears the
 * fields, detaches all four listeners and refuses a second call.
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

public class PlacePoliceActivity_ViewBinding implements Unbinder {
  private PlacePoliceActivity target;

  /**
   * The clickable views are held here, not on target, because the activity has no fields for them
   * and unbind needs them to remove the listeners.
   */
  private View tv_mineView;

  private View btn_addView;

  private View tv_searchView;

  private View img_filterView;

  @UiThread
  public PlacePoliceActivity_ViewBinding(PlacePoliceActivity target) {
    // Resolves views from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacePoliceActivity_ViewBinding(final PlacePoliceActivity target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    // One local is reused for the four click targets; each is saved into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_mine, "method 'onClick'");
    tv_mineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets the activity switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    btn_addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tv_searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_filter, "method 'onFilterClick'");
    img_filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePoliceActivity target = this.target;
    // Throws if bindings were already cleared, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;

    // Removing each listener drops the target reference captured by its anonymous listener.
    tv_mineView.setOnClickListener(null);
    tv_mineView = null;
    btn_addView.setOnClickListener(null);
    btn_addView = null;
    tv_searchView.setOnClickListener(null);
    tv_searchView = null;
    img_filterView.setOnClickListener(null);
    img_filterView = null;
  }
}
