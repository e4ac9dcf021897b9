/*
 * Binds five UserInfoActivity views by id and routes taps on ll_head and tv_skill to one
 * onClick(View) method, then clears all of it in unbind. Both listeners pass the tapped view, so
 * onClick must tell the two apart by the view it receives.
 */
package com.elbevex.plice.module.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.widget.view.shapeimage.ShapeRoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * headClickView and skillClickView are held only so unbind can detach their listeners, which
   * each capture target.
   */
  private View headClickView;

  private View skillClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view is not the stated type.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ShapeRoundImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvPoliceNumber = Utils.findRequiredViewAsType(source, R.id.tv_police_number, "field 'tvPoliceNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onClick'");
    headClickView = view;
    // Debounced: a repeat tap arriving just after the previous one is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_skill, "method 'onClick'");
    skillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.tvUserName = null;
    target.tvPhone = null;
    target.tvLevel = null;
    target.tvPoliceNumber = null;

    // Detaching the listeners releases their hold on the activity.
    headClickView.setOnClickListener(null);
    headClickView = null;
    skillClickView.setOnClickListener(null);
    skillClickView = null;
  }
}
