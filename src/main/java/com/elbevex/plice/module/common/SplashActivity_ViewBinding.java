/*
 * Connects SplashActivity's banner and indicator fields to views by id and routes taps on
 * btn_enter to target.onClick(), undoing both in unbind.
 */
package com.elbevex.plice.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.jbanner.JBanner;
import com.elbevex.plice.view.jbanner.PagerIndicatorView;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Kept so unbind can remove the listener, which captures target.
   */
  private View enterClickView;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    target.bannerView_2 = Utils.findRequiredViewAsType(source, R.id.banner_view_2, "field 'bannerView_2'", JBanner.class);
    target.bannerIndicatorView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'", PagerIndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_enter, "method 'onClick'");
    enterClickView = view;
    // DebouncingOnClickListener drops taps that arrive right after another, so a quick double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerView_2 = null;
    target.bannerIndicatorView = null;

    // Removing the listener drops its captured reference to the activity.
    enterClickView.setOnClickListener(null);
    enterClickView = null;
  }
}
