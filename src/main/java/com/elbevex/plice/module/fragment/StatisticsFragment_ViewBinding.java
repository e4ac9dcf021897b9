/*
 * Wires StatisticsFragment's tab views, total labels and chart view from the layout root, and
 * routes taps on the two tabs to the fragment's onClick. The tab views are both fields and click
 * sources. Each is found once, cast to TUITextView, and also kept here so its listener can be
 * detached in unbind. unbind may be called only once, and it nulls every bound field.
 */
package com.elbevex.plice.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartView;
import com.elbevex.plice.R;
import com.elbevex.plice.view.tui.TUITextView;

public class StatisticsFragment_ViewBinding implements Unbinder {
  private StatisticsFragment target;

  private View tvWeekView;
  private View tvMonthView;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same reference can serve the listener. castView then
    // throws if the layout gives this id a different view type.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TUITextView.class);
    tvWeekView = view;
    // The debounced listener passes the tapped view through, and onClick tells the two tabs apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TUITextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_place_num = Utils.findRequiredViewAsType(source, R.id.tv_place_num, "field 'tv_place_num'", TextView.class);
    target.tv_place_count = Utils.findRequiredViewAsType(source, R.id.tv_place_count, "field 'tv_place_count'", TextView.class);
    target.aaChartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'aaChartView'", AAChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // Throws on a repeated call, so a second unbind cannot try to remove listeners from view
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_week = null;
    target.tv_month = null;
    target.tv_place_num = null;
    target.tv_place_count = null;
    target.aaChartView = null;

    // Removing the listeners releases the anonymous classes that reference the fragment.
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
  }
}
