/*
 * Assigns PublicSecurityDialog's recyclerView from the view with id recycler_content, checked to
 * be a RecyclerView, and nulls it on unbind. A missing view, or one of another type, throws during
 * binding, and a second unbind throws IllegalStateException.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class PublicSecurityDialog_ViewBinding implements Unbinder {
  private PublicSecurityDialog target;

  /**
   * The single-argument form roots the lookup at the dialog window's decor view.
   */
  @UiThread
  public PublicSecurityDialog_ViewBinding(PublicSecurityDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicSecurityDialog_ViewBinding(PublicSecurityDialog target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSecurityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
