/*
 * Binds the activity's three ImageView fields and clears them on unbind.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class PlacePreviewLoadActivity_ViewBinding implements Unbinder {
  private PlacePreviewLoadActivity target;

  @UiThread
  public PlacePreviewLoadActivity_ViewBinding(PlacePreviewLoadActivity target) {
    // This constructor uses the window's decor view as the search root, so ids anywhere in the
    // activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlacePreviewLoadActivity_ViewBinding(PlacePreviewLoadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not an ImageView.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img_3, "field 'img3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePreviewLoadActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
  }
}
