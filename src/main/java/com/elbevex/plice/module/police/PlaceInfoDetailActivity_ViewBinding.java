/*
 * Looks up the activity's pager and tab strip by id and stores them in its fields, throwing if
 * either is missing. unbind nulls both fields and throws on a second call.
 */
package com.elbevex.plice.module.police;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;

public class PlaceInfoDetailActivity_ViewBinding implements Unbinder {
  private PlaceInfoDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity layout can
   * be found.
   */
  public PlaceInfoDetailActivity_ViewBinding(PlaceInfoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlaceInfoDetailActivity_ViewBinding(PlaceInfoDetailActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    PlaceInfoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_layout = null;
  }
}
