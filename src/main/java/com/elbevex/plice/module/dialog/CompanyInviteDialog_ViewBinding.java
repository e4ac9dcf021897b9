/*
 * Connects a CompanyInviteDialog to its views. It stores the content text view in the dialog's
 * content field and sends clicks on the confirm and cancel views to onClick and onClickCancel
 * through debouncing listeners. unbind undoes this once by clearing the field and both listeners;
 * calling it again throws IllegalStateException.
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

public class CompanyInviteDialog_ViewBinding implements Unbinder {
  private CompanyInviteDialog target;

  /**
   * Held only so unbind can remove the confirm view's click listener.
   */
  private View viewTvConfirm;

  private View viewTvCancel;

  @UiThread
  public CompanyInviteDialog_ViewBinding(CompanyInviteDialog target) {
    // Without a source view, lookups search the window's decor view, so the dialog's layout must
    // be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInviteDialog_ViewBinding(final CompanyInviteDialog target, View source) {
    this.target = target;

    View view;
    // Throws if tv_content is missing or is not a TextView, so the content field is never left
    // null after binding.
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClickCancel'");
    viewTvCancel = view;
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
    CompanyInviteDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other fields, so a second unbind fails at the check above.
    this.target = null;

    target.content = null;

    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;

  }
}
