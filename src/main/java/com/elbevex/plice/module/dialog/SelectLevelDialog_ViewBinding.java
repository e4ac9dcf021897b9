/*
 * Routes taps on the high, middle, low and cancel buttons of SelectLevelDialog to its single
 * onViewClicked(View) method and detaches them in unbind. Because all four share one handler and
 * pass the tapped view, onViewClicked has to branch on that view. No other dialog fields are
 * bound.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class SelectLevelDialog_ViewBinding implements Unbinder {
  private SelectLevelDialog target;

  /**
   * Each button view is kept only so unbind can clear its listener, which captures target.
   */
  private View highView;

  private View middleView;

  private View lowView;

  private View cancelView;

  @UiThread
  public SelectLevelDialog_ViewBinding(SelectLevelDialog target) {
    // Takes the dialog window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLevelDialog_ViewBinding(final SelectLevelDialog target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.btn_level_high, "method 'onViewClicked'");
    highView = view;
    // Debounced, so a second tap right after the first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_level_middle, "method 'onViewClicked'");
    middleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_level_low, "method 'onViewClicked'");
    lowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unlike the activity bindings, there are no target fields to clear, so only the listeners are
    // detached; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    highView.setOnClickListener(null);
    highView = null;
    middleView.setOnClickListener(null);
    middleView = null;
    lowView.setOnClickListener(null);
    lowView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
