/*
 * Binds PlaceDrugFragment's four view fields to views found by id under the given root, throwing
 * at once if a required view is missing or has another type. It also routes clicks on the two
 * header views to the fragment's onClick. unbind reverses all of this by clearing the fields and
 * both click listeners, and a second call throws.
 */
package com.elbevex.plice.module.police;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.tui.TUITextView;

public class PlaceDrugFragment_ViewBinding implements Unbinder {
  private PlaceDrugFragment target;

  /**
   * Kept here so unbind can still remove the click listener after the fragment's own field has
   * been nulled.
   */
  private View tvLogView;

  private View tvPersonView;

  public PlaceDrugFragment_ViewBinding(final PlaceDrugFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_log, "field 'tv_log' and method 'onClick'");
    target.tv_log = Utils.castView(view, R.id.tv_log, "field 'tv_log'", TUITextView.class);
    tvLogView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tv_person' and method 'onClick'");
    target.tv_person = Utils.castView(view, R.id.tv_person, "field 'tv_person'", TUITextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlaceDrugFragment target = this.target;
    // Guards against a second unbind. The target is nulled before the fields, so the binding
    // already reads as cleared if a later step throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
    target.tv_log = null;
    target.tv_person = null;

    tvLogView.setOnClickListener(null);
    tvLogView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
  }
}
