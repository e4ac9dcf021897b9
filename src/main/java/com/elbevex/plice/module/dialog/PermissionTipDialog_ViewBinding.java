/*
 * Binds PermissionTipDialog's title, content and both button fields, but attaches a click listener
 * only to the second button, which forwards to onViewClicked. unbind nulls all four fields and
 * detaches that one listener. A repeated unbind throws IllegalStateException.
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

public class PermissionTipDialog_ViewBinding implements Unbinder {
  private PermissionTipDialog target;

  private View btnFunction2View;

  @UiThread
  public PermissionTipDialog_ViewBinding(PermissionTipDialog target) {
    // The single-argument form roots every lookup at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionTipDialog_ViewBinding(final PermissionTipDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // btnFunction1 is bound as a field only; the dialog hides it and handles no clicks from it.
    target.btnFunction1 = Utils.findRequiredViewAsType(source, R.id.btn_function_1, "field 'btnFunction1'", TextView.class);
    // The same looked-up view becomes both the field and the click source; the description names
    // both for the missing-view error.
    view = Utils.findRequiredView(source, R.id.btn_function_2, "field 'btnFunction2' and method 'onViewClicked'");
    target.btnFunction2 = Utils.castView(view, R.id.btn_function_2, "field 'btnFunction2'", TextView.class);
    btnFunction2View = view;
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
    PermissionTipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.btnFunction1 = null;
    target.btnFunction2 = null;

    // Only the second button had a listener, so only that one is detached.
    btnFunction2View.setOnClickListener(null);
    btnFunction2View = null;
  }
}
