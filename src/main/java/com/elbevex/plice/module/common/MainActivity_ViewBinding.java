/*
 * Connects MainActivity's indicator view and button array to the layout. It also sends clicks on
 * the home, contacts, organization and mine buttons to onViewClicked through debouncing listeners.
 * Each clicked view is kept in its own field so unbind can remove the listener. Unbind clears the
 * activity's fields and fails if called twice.
 */
package com.elbevex.plice.module.common;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View homeClickView;

  private View contactsClickView;

  private View organizationClickView;

  private View mineClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the window's decor view, so the content view must have been set first.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.viewMsgIndicator = Utils.findRequiredView(source, R.id.view_msg_indicator, "field 'viewMsgIndicator'");
    View view;
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'onViewClicked'");
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contacts and organization get listeners but no field on the activity, so they act only as
    // click sources.
    view = Utils.findRequiredView(source, R.id.btn_contacts, "method 'onViewClicked'");
    contactsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_organization, "method 'onViewClicked'");
    organizationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mine, "method 'onViewClicked'");
    mineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The array is built with home first and mine second, the index order switchFragment relies
    // on. A missing button, or one that is not a ViewGroup, makes the lookup throw.
    target.btnGroup = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'btnGroup'", ViewGroup.class), Utils.findRequiredViewAsType(source, R.id.btn_mine, "field 'btnGroup'", ViewGroup.class));
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // This check comes first so a repeated unbind stops before touching the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMsgIndicator = null;
    target.btnGroup = null;

    homeClickView.setOnClickListener(null);
    homeClickView = null;
    contactsClickView.setOnClickListener(null);
    contactsClickView = null;
    organizationClickView.setOnClickListener(null);
    organizationClickView = null;
    mineClickView.setOnClickListener(null);
    mineClickView = null;
  }
}
