/*
 * Binds PlaceUserFragment's list and search box from the view the caller passes in, and clears
 * them again on unbind. There is no click wiring and no window-based constructor, so the
 * fragment's inflated view must be supplied.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.tui.TUIEditText;

public class PlaceUserFragment_ViewBinding implements Unbinder {
  private PlaceUserFragment target;

  @UiThread
  public PlaceUserFragment_ViewBinding(PlaceUserFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'mRecyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TUIEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceUserFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.etContent = null;
  }
}
