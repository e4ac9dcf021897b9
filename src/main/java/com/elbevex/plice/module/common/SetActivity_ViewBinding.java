/*
 * Binds six rows of the settings layout to SetActivity.onClick through ButterKnife debouncing
 * click listeners: phone, password, user agreement, privacy, logout and delete account. Each view
 * is kept in its own field so that unbind can detach it. No view is stored on the activity; it
 * only receives the clicks and tells them apart by view id.
 */
package com.elbevex.plice.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View tvPhoneView;
  private View tvPwdView;
  private View tvUserView;
  private View tvPrivateView;
  private View logOutView;
  private View delAccountView;

  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup, and each result is copied into its own field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws when an id is missing, so all six rows must exist in activity_set.
    view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onClick'");
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd, "method 'onClick'");
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user, "method 'onClick'");
    tvUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
    tvPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.log_out, "method 'onClick'");
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_account, "method 'onClick'");
    delAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is removed before its field is cleared, which drops the listener's hold on the
    // activity.
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvUserView.setOnClickListener(null);
    tvUserView = null;
    tvPrivateView.setOnClickListener(null);
    tvPrivateView = null;
    logOutView.setOnClickListener(null);
    logOutView = null;
    delAccountView.setOnClickListener(null);
    delAccountView = null;
  }
}
