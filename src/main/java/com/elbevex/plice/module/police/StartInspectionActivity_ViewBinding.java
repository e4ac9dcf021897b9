/*
 * Binds the five place-detail text views of StartInspectionActivity and routes btn_start clicks to
 * its no-argument onClick. unbind nulls those fields, removes the button's listener, and throws if
 * called a second time.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class StartInspectionActivity_ViewBinding implements Unbinder {
  private StartInspectionActivity target;

  private View btnStartView;

  public StartInspectionActivity_ViewBinding(StartInspectionActivity target) {
    // Searches the window's decor view, so the content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public StartInspectionActivity_ViewBinding(final StartInspectionActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", TextView.class);
    target.et_last_time = Utils.findRequiredViewAsType(source, R.id.et_last_time, "field 'et_last_time'", TextView.class);
    target.et_user = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'et_user'", TextView.class);
    // The button is looked up only for its listener; btnStartView keeps it so unbind can detach
    // that listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    btnStartView = view;
    // target.onClick takes no view argument, since btn_start is the only click target bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StartInspectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_address = null;
    target.et_address_detail = null;
    target.et_last_time = null;
    target.et_user = null;

    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
