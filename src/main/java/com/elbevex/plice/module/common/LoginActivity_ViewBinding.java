/*
 * Fills LoginActivity's annotated fields from views under a root and routes clicks on btn_login,
 * img_check and btn_forget_psd to its onViewClicked. The constructor sets the fields and attaches
 * debouncing listeners, which collapse rapid repeat clicks. It keeps each clicked view so unbind
 * can later detach its listener. Unbind then clears the activity's fields and may run only once.
 */
package com.elbevex.plice.module.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.tui.TUIImageView;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.view.input.RoundInputLayout;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btnLoginClickView;

  private View imgCheckClickView;

  private View forgetPsdClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", RoundInputLayout.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", RoundInputLayout.class);
    View view;
    // btn_login is looked up once and serves both as the btnLogin field and as the click source. A
    // missing id or a wrong view type makes the lookup throw rather than leave the field null.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", TUITextView.class);
    btnLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_check, "field 'imgCheck' and method 'onViewClicked'");
    target.imgCheck = Utils.castView(view, R.id.img_check, "field 'imgCheck'", TUIImageView.class);
    imgCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_forget_psd, "method 'onViewClicked'");
    forgetPsdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind call fails here, because the first call clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPsd = null;
    target.btnLogin = null;
    target.imgCheck = null;
    target.tvProtocol = null;

    btnLoginClickView.setOnClickListener(null);
    btnLoginClickView = null;
    imgCheckClickView.setOnClickListener(null);
    imgCheckClickView = null;
    forgetPsdClickView.setOnClickListener(null);
    forgetPsdClickView = null;
  }
}
