/*
 * Wires a LeaveDialog's confirm and cancel views to its onClick and onClickCancel handlers, and
 * undoes that wiring on unbind. The constructor finds each view under a root view and attaches a
 * debouncing click listener that forwards to the dialog. It keeps each view so unbind can detach
 * it, and unbind may run only once.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class LeaveDialog_ViewBinding implements Unbinder {
  private LeaveDialog target;

  private View confirmView;

  private View cancelView;

  /**
   * Uses the dialog window's decor view as the search root, so views anywhere in the dialog's
   * content are found.
   */
  @UiThread
  public LeaveDialog_ViewBinding(LeaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveDialog_ViewBinding(final LeaveDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the text names the
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so one tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here instead of touching listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
