/*
 * Connects a ConfirmDialog to its views. It stores the title and subtitle text views in the
 * dialog's fields and sends clicks on the cancel and confirm buttons to onViewClicked, which tells
 * them apart by view id. Debouncing listeners wrap both buttons. unbind clears the fields and
 * detaches both listeners once; a second call throws IllegalStateException.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class ConfirmDialog_ViewBinding implements Unbinder {
  private ConfirmDialog target;

  /**
   * Held only so unbind can detach the cancel button's click listener.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  @UiThread
  public ConfirmDialog_ViewBinding(ConfirmDialog target) {
    // Uses the window's decor view as the search root, which holds the dialog's content once it
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmDialog_ViewBinding(final ConfirmDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not a TextView, so both
    // fields are set once construction succeeds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, because onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a later unbind call fails the check above instead of running twice.
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

  }
}
