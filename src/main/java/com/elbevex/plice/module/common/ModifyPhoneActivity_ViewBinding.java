/*
 * Binds ModifyPhoneActivity's views by id under a root and sends clicks on tv_national,
 * tv_get_code and btn_login to its onClick. A view that is both a field and a click source is
 * found once and then cast. Every click view is kept so unbind can detach its listener. Unbind
 * clears the five fields and throws if run twice.
 */
package com.elbevex.plice.module.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View nationalClickView;

  private View tvGetCodeClickView;

  private View loginClickView;

  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Uses the window's decor view as root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    View view;
    // Looked up as a plain View first, so one object serves as the click source and, after the
    // cast, as the TextView field. A missing id or another view type throws.
    view = Utils.findRequiredView(source, R.id.tv_national, "field 'tvNational' and method 'onClick'");
    target.tvNational = Utils.castView(view, R.id.tv_national, "field 'tvNational'", TextView.class);
    nationalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etMsg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'etMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_login gets a listener but no field on this activity.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // Nulling target here makes any later unbind fail the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvNational = null;
    target.etPhone = null;
    target.etMsg = null;
    target.tvGetCode = null;

    nationalClickView.setOnClickListener(null);
    nationalClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
