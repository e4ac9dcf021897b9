/*
 * Connects the fragment's annotated fields to views in the given layout, and sends taps on the
 * previous, next and day-detail views to the fragment's onClick. Every lookup is required, so a
 * layout without one of these ids fails during construction. The three clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears each bound field and
 * listener, and it may run only once per binding.
 */
package com.elbevex.plice.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.view.SportProgressView;

public class WorkAttendTotalItemFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null after that marks the binding as already cleared.
   */
  private WorkAttendTotalItemFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners; img_last and img_next have
   * no field in the fragment.
   */
  private View tvDayDetailView;
  private View imgLastView;
  private View imgNextView;

  @UiThread
  public WorkAttendTotalItemFragment_ViewBinding(final WorkAttendTotalItemFragment target,
      View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tv_select_time'", TextView.class);
    target.llContainerWeek = Utils.findRequiredViewAsType(source, R.id.ll_container_week, "field 'llContainerWeek'", LinearLayout.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.llContainerDay = Utils.findRequiredViewAsType(source, R.id.ll_container_day, "field 'llContainerDay'", LinearLayout.class);
    target.sportProgressView = Utils.findRequiredViewAsType(source, R.id.sportProgressView, "field 'sportProgressView'", SportProgressView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // tv_day_detail is both a bound field and a click source, so it is looked up once and then
    // cast, and the same view serves both uses.
    view = Utils.findRequiredView(source, R.id.tv_day_detail, "field 'tv_day_detail' and method 'onClick'");
    target.tv_day_detail = Utils.castView(view, R.id.tv_day_detail, "field 'tv_day_detail'", TextView.class);
    tvDayDetailView = view;
    // The debounced listener forwards to the fragment's single onClick, which then branches on the
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_day_hour = Utils.findRequiredViewAsType(source, R.id.tv_day_hour, "field 'tv_day_hour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_last, "method 'onClick'");
    imgLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onClick'");
    imgNextView = view;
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
    WorkAttendTotalItemFragment target = this.target;
    // A second unbind throws instead of running again, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
    target.tv_select_time = null;
    target.llContainerWeek = null;
    target.tv_work_time = null;
    target.llContainerDay = null;
    target.sportProgressView = null;
    target.tv_number = null;
    target.tv_day_detail = null;
    target.tv_day_hour = null;

    // Removing the listeners drops their hold on the fragment, which each of them captured as
    // target.
    tvDayDetailView.setOnClickListener(null);
    tvDayDetailView = null;
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
