/*
 * Binds the alert list fragment's refresh layout, list and footer from its view, and clears them
 * on unbind.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.CommonFooter;

public class PlacePreviewLoadFragment_ViewBinding implements Unbinder {
  private PlacePreviewLoadFragment target;

  @UiThread
  public PlacePreviewLoadFragment_ViewBinding(PlacePreviewLoadFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view's type differs. The quoted
    // field name labels that error.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlacePreviewLoadFragment target = this.target;
    // Unbinding twice fails here because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.recyclerView = null;
    target.commonFooter = null;
  }
}
