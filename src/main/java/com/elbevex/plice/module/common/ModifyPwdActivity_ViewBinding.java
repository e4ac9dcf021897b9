/*
 * Binds the views and click handlers of ModifyPwdActivity in ButterKnife's generated form, and
 * undoes that in unbind. The constructor looks up each bound view by id under the source view. The
 * two clickable views both route through debouncing listeners into the single target.onClick,
 * which tells them apart by view id. unbind clears the view fields and the listeners, and it may
 * run only once.
 */
package com.elbevex.plice.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.TitleToolBar;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
  private ModifyPwdActivity target;

  private View tvGetCodeClickView;

  private View confirmClickView;

  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    // The required lookups fail straight away if an id is missing or the view has another type,
    // rather than leaving a null field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etOldPsd = Utils.findRequiredViewAsType(source, R.id.et_old_psd, "field 'etOldPsd'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    View view;
    // tv_get_code is both a bound field and a click target, so it is found once, cast and kept for
    // unbind; btn_confirm only gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.etPhone = null;
    target.etOldPsd = null;
    target.etMsg = null;
    target.tvGetCode = null;
    target.etPsd = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
