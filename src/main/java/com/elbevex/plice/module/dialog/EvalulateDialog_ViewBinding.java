/*
 * Connects an EvalulateDialog to its views. It stores the rating bar in the evaluate_star field
 * and sends clicks on the description, submit and close views to one onClick method, which
 * switches on the view id. Debouncing listeners wrap all three views. unbind clears the field and
 * all three listeners once; calling it again throws IllegalStateException.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.TRatingbar;

public class EvalulateDialog_ViewBinding implements Unbinder {
  private EvalulateDialog target;

  /**
   * Held only so unbind can detach this view's click listener; the same applies to the submit and
   * close fields below.
   */
  private View viewTvDesc;

  private View viewTvSubmit;

  private View viewImgClose;

  @UiThread
  public EvalulateDialog_ViewBinding(EvalulateDialog target) {
    // Defaults the search root to the window's decor view, so the rating layout must already be
    // set on the dialog.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvalulateDialog_ViewBinding(final EvalulateDialog target, View source) {
    this.target = target;

    View view;
    // Throws if evaluate_star is missing or is not a TRatingbar, so the dialog's field is assigned
    // whenever binding completes.
    target.evaluate_star = Utils.findRequiredViewAsType(source, R.id.evaluate_star, "field 'evaluate_star'", TRatingbar.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onClick'");
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views share onClick and pass themselves in, so the dialog can tell them apart
        // by id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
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
    EvalulateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so any second unbind fails the null check above.
    this.target = null;

    target.evaluate_star = null;

    // Detaching each listener stops any further clicks from reaching the dialog after unbinding.
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;

  }
}
