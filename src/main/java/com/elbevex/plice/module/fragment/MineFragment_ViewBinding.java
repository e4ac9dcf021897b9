/*
 * Connects MineFragment's annotated fields and its onClick method to views found under the given
 * root view, and undoes that link in unbind. The constructor looks up each required view and
 * stores field targets directly on the fragment. It also keeps the three clickable views here so
 * their listeners can be removed later. unbind may run only once: it clears the target first, then
 * nulls each fragment field and detaches each listener.
 */
package com.elbevex.plice.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.widget.view.shapeimage.ShapeRoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View llUserInfoView;
  private View tvSetInfoView;
  private View tvDescView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ShapeRoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_police_number = Utils.findRequiredViewAsType(source, R.id.tv_police_number, "field 'tv_police_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onClick'");
    llUserInfoView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after an accepted click, so one quick double tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_info, "method 'onClick'");
    tvSetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_desc, "method 'onClick'");
    tvDescView = view;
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
    MineFragment target = this.target;
    // A second call finds target null and throws, so the nulling and listener removal below cannot
    // run on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tv_level = null;
    target.tv_police_number = null;

    // Removing the listeners releases the anonymous classes, which hold the fragment, so the views
    // no longer keep it reachable.
    llUserInfoView.setOnClickListener(null);
    llUserInfoView = null;
    tvSetInfoView.setOnClickListener(null);
    tvSetInfoView = null;
    tvDescView.setOnClickListener(null);
    tvDescView = null;
  }
}
