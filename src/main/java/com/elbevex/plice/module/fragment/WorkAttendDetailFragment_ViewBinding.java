/*
 * Binds the fragment's recyclerView field to the recycler_content view under the given root,
 * throwing if that view is missing; unbind clears the field and may run only once.
 */
package com.elbevex.plice.module.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class WorkAttendDetailFragment_ViewBinding implements Unbinder {
  private WorkAttendDetailFragment target;

  public WorkAttendDetailFragment_ViewBinding(WorkAttendDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WorkAttendDetailFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
