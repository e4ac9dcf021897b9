/*
 * Assigns the attendance tab container's pager and tab strip from its layout, and clears both
 * fields again in unbind().
 */
package com.elbevex.plice.module.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;

public class WorkAttendTotalFragment_ViewBinding implements Unbinder {
  private WorkAttendTotalFragment target;

  public WorkAttendTotalFragment_ViewBinding(WorkAttendTotalFragment target, View source) {
    this.target = target;

    // The layout must contain ids viewpager1 and tab_layout1 with these view types, or the lookup
    // throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager1, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout1, "field 'tab_layout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    WorkAttendTotalFragment target = this.target;
    // A second unbind() call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
  }
}
