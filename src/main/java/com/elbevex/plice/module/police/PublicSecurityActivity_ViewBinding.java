/*
 * Attaches PublicSecurityActivity to its layout. The constructor finds the title bar, back image,
 * pager, tab strip, three bottom tabs and bottom bar, and stores them in the activity's fields.
 * Clicks from the back image, the three tabs and the QR image all go to the activity's single
 * onClick(View). Each clickable view is also kept in its own field so unbind can detach its
 * listener. unbind then nulls every bound field and may run only once.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.view.tablayout.SmartTabLayout;
import com.elbevex.plice.view.tui.TUILinearLayout;
import com.elbevex.plice.view.tui.TUITextView;

public class PublicSecurityActivity_ViewBinding implements Unbinder {
  private PublicSecurityActivity target;

  private View view2131296489;

  private View view2131296829;

  private View view2131296826;

  private View view2131296840;

  private View view2131296509;

  @UiThread
  public PublicSecurityActivity_ViewBinding(PublicSecurityActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicSecurityActivity_ViewBinding(final PublicSecurityActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TitleToolBar.class);
    // The back image is both a field and a click source, so it is found once, cast for the field,
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    view2131296489 = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread
    // re-enables clicks after the previous one. It passes the clicked view through so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SmartTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tv_scan' and method 'onClick'");
    target.tv_scan = Utils.castView(view, R.id.tv_scan, "field 'tv_scan'", TUITextView.class);
    view2131296829 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClick'");
    target.tv_record = Utils.castView(view, R.id.tv_record, "field 'tv_record'", TUITextView.class);
    view2131296826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_statistics, "field 'tv_statistics' and method 'onClick'");
    target.tv_statistics = Utils.castView(view, R.id.tv_statistics, "field 'tv_statistics'", TUITextView.class);
    view2131296840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_bottom is bound as a field only and gets no click listener.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", TUILinearLayout.class);
    // The QR image has no activity field and is kept here only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.img_qr, "method 'onClick'");
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicSecurityActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.img_back = null;
    target.viewPager = null;
    target.tab_layout = null;
    target.tv_scan = null;
    target.tv_record = null;
    target.tv_statistics = null;
    target.ll_bottom = null;

    // Detaching the listeners stops these views from calling back into the activity after the
    // fields are cleared.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131296829.setOnClickListener(null);
    view2131296829 = null;
    view2131296826.setOnClickListener(null);
    view2131296826 = null;
    view2131296840.setOnClickListener(null);
    view2131296840 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
  }
}
