/*
 * Binds the activity's viewpager field to the R.id.viewpager view through ButterKnife and clears
 * it again on unbind; the one-argument constructor searches the whole window's decor view.
 */
package com.elbevex.plice.module.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.CatchViewPager;

public class PhotoAlbumPreviewActivity_ViewBinding implements Unbinder {
  private PhotoAlbumPreviewActivity target;

  public PhotoAlbumPreviewActivity_ViewBinding(PhotoAlbumPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoAlbumPreviewActivity_ViewBinding(PhotoAlbumPreviewActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, or if that view is not a CatchViewPager.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CatchViewPager.class);
  }

  @Override
  public void unbind() {
    PhotoAlbumPreviewActivity target = this.target;
    // A second unbind fails here instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
  }
}
