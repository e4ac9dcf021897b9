/*
 * Binds the day-statistics fragment's views from its inflated layout and releases them again. The
 * constructor looks up twelve views by resource id and assigns each one to a field of the target
 * fragment, and unbind() sets those fields back to null. The constructor has to run after the
 * layout is inflated. unbind() can be called only once, because a second call throws.
 */
package com.elbevex.plice.module.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ldf.calendar.view.MonthPager;
import com.elbevex.plice.R;

public class UserWorkAttendTotalItemDayFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value here marks the bindings as already
   * cleared.
   */
  private UserWorkAttendTotalItemDayFragment target;

  /**
   * Every lookup is required. A missing id, or a view of another type, makes Butter Knife's Utils
   * throw an IllegalStateException that names the field from the quoted description. Note that
   * some ids are spelled differently from their fields, for example ll_start_2 is assigned to
   * llStart2.
   */
  public UserWorkAttendTotalItemDayFragment_ViewBinding(UserWorkAttendTotalItemDayFragment target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.monthPager, "field 'monthPager'", MonthPager.class);
    target.llStart2 = Utils.findRequiredViewAsType(source, R.id.ll_start_2, "field 'llStart2'", LinearLayout.class);
    target.llStart3 = Utils.findRequiredViewAsType(source, R.id.ll_start_3, "field 'llStart3'", LinearLayout.class);
    target.tv_start_is_open = Utils.findRequiredViewAsType(source, R.id.tv_start_is_open, "field 'tv_start_is_open'", TextView.class);
    target.tv_start_place = Utils.findRequiredViewAsType(source, R.id.tv_start_place, "field 'tv_start_place'", TextView.class);
    target.tv_not_start = Utils.findRequiredViewAsType(source, R.id.tv_not_start, "field 'tv_not_start'", TextView.class);
    target.llEnd2 = Utils.findRequiredViewAsType(source, R.id.ll_end_2, "field 'llEnd2'", LinearLayout.class);
    target.tv_end_is_open = Utils.findRequiredViewAsType(source, R.id.tv_end_is_open, "field 'tv_end_is_open'", TextView.class);
    target.tv_end_place = Utils.findRequiredViewAsType(source, R.id.tv_end_place, "field 'tv_end_place'", TextView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_data, "field 'emptyData'", TextView.class);
    target.ll_data_container = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'll_data_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UserWorkAttendTotalItemDayFragment target = this.target;
    // The null check makes unbind() non-repeatable: the first call clears target, so any later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped before the fields are cleared, so this binding no longer
    // keeps the fragment reachable.
    this.target = null;

    // Nulling the view fields lets the old views be collected while the fragment instance itself
    // lives on.
    target.tv_date = null;
    target.monthPager = null;
    target.llStart2 = null;
    target.llStart3 = null;
    target.tv_start_is_open = null;
    target.tv_start_place = null;
    target.tv_not_start = null;
    target.llEnd2 = null;
    target.tv_end_is_open = null;
    target.tv_end_place = null;
    target.emptyData = null;
    target.ll_data_container = null;
  }
}
