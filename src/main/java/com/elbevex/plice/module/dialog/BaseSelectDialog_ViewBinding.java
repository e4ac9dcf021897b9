/*
 * Connects a BaseSelectDialog to its views. It finds the wheel and both buttons in the given view
 * tree, stores the wheel in the dialog's loopView field, and sends clicks on cancel and confirm to
 * onViewClicked through debouncing listeners. unbind undoes this once by clearing the field and
 * both listeners; a second call throws IllegalStateException.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.weigan.loopview.LoopView;
import com.elbevex.plice.R;

public class BaseSelectDialog_ViewBinding implements Unbinder {
  private BaseSelectDialog target;

  /**
   * Kept only so unbind can detach this button's click listener.
   */
  private View viewBtnCancel;

  private View viewBtnConfirm;

  @UiThread
  public BaseSelectDialog_ViewBinding(BaseSelectDialog target) {
    // With no source view given, lookups search the window's decor view, so the dialog's content
    // view must already be set or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseSelectDialog_ViewBinding(final BaseSelectDialog target, View source) {
    this.target = target;

    View view;
    // A missing view with this id, or one that is not a LoopView, makes this lookup throw instead
    // of leaving the field null.
    target.loopView = Utils.findRequiredViewAsType(source, R.id.loop_view, "field 'loopView'", LoopView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    BaseSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.loopView = null;

    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

  }
}
