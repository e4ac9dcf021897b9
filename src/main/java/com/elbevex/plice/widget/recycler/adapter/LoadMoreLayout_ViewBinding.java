/*
 * ButterKnife binding for LoadMoreLayout. The constructor looks up the progress bar and tip text
 * by id in source and assigns them to the target's fields, failing if a view is missing or has the
 * wrong type. unbind clears those fields.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class LoadMoreLayout_ViewBinding implements Unbinder {
  private LoadMoreLayout target;

  public LoadMoreLayout_ViewBinding(LoadMoreLayout target) {
    // Uses the layout itself as the view tree to search.
    this(target, target);
  }

  public LoadMoreLayout_ViewBinding(LoadMoreLayout target, View source) {
    this.target = target;

    target.pullProgressbar = Utils.findRequiredViewAsType(source, R.id.pull_progressbar, "field 'pullProgressbar'", ProgressBar.class);
    target.pullTip = Utils.findRequiredViewAsType(source, R.id.pull_tip, "field 'pullTip'", TextView.class);
  }

  @Override
  public void unbind() {
    LoadMoreLayout target = this.target;
    // A second call throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullProgressbar = null;
    target.pullTip = null;
  }
}
