/*
 * Connects a SingleBtnDialog to its layout: the constructor looks up the content text view and the
 * confirm button under the given root and sends confirm clicks to the dialog's onViewClicked.
 * unbind undoes this once, clearing the field and the button's listener.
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

public class SingleBtnDialog_ViewBinding implements Unbinder {
  private SingleBtnDialog target;

  private View viewBtnConfirm;

  @UiThread
  public SingleBtnDialog_ViewBinding(SingleBtnDialog target) {
    // Uses the dialog window's decor view as the root, so the layout must already be on the window
    // or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleBtnDialog_ViewBinding(final SingleBtnDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    // Debounced, so a quick second tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleBtnDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;

  }
}
