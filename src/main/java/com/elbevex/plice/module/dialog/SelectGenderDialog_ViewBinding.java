/*
 * Attaches debouncing click listeners to SelectGenderDialog's man, women and cancel views. Each
 * forwards the clicked view to onViewClicked, which tells them apart by id. No dialog fields are
 * assigned; the views are held here only so unbind can detach their listeners. unbind works once
 * and throws IllegalStateException if repeated.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class SelectGenderDialog_ViewBinding implements Unbinder {
  private SelectGenderDialog target;

  private View manView;

  private View womenView;

  private View cancelView;

  @UiThread
  public SelectGenderDialog_ViewBinding(SelectGenderDialog target) {
    // The single-argument form roots every lookup at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectGenderDialog_ViewBinding(final SelectGenderDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btn_man is missing under source, naming onViewClicked in the message.
    view = Utils.findRequiredView(source, R.id.btn_man, "method 'onViewClicked'");
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view passed on is the clicked one, so its id selects the branch in onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_women, "method 'onViewClicked'");
    womenView = view;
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
    // Clearing the target marks the binding as used, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners stops later clicks from reaching the dialog after unbind.
    manView.setOnClickListener(null);
    manView = null;
    womenView.setOnClickListener(null);
    womenView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
