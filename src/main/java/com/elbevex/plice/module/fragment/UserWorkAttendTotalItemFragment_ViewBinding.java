/*
 * Connects the attendance-period fragment to its layout. Three text views are assigned to its
 * fields, and the previous and next arrow views forward their clicks to its onClick. The arrow
 * views are kept in fields so that unbind() can detach their listeners before releasing them.
 */
package com.elbevex.plice.module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class UserWorkAttendTotalItemFragment_ViewBinding implements Unbinder {
  private UserWorkAttendTotalItemFragment target;

  private View imgLastView;
  private View imgNextView;

  public UserWorkAttendTotalItemFragment_ViewBinding(final UserWorkAttendTotalItemFragment target,
      View source) {
    this.target = target;

    // The period label field is filled from the view with id tv_date, so the layout must provide
    // that id rather than one named after the field.
    target.tv_select_time = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_select_time'", TextView.class);
    target.tv_work_time = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tv_work_time'", TextView.class);
    target.tv_work_day = Utils.findRequiredViewAsType(source, R.id.tv_work_day, "field 'tv_work_day'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_last, "method 'onClick'");
    imgLastView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has posted its
    // re-enable. A fast double tap therefore moves the period once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "method 'onClick'");
    imgNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UserWorkAttendTotalItemFragment target = this.target;
    // Calling unbind() a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select_time = null;
    target.tv_work_time = null;
    target.tv_work_day = null;

    // The listeners are removed so the arrow views no longer reach the fragment through the
    // anonymous listener classes.
    imgLastView.setOnClickListener(null);
    imgLastView = null;
    imgNextView.setOnClickListener(null);
    imgNextView = null;
  }
}
