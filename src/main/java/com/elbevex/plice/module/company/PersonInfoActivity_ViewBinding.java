/*
 * Connects PersonInfoActivity's annotated fields to views in its layout and wires the phone
 * field's click to onClick. The constructor looks up each id under source, and ButterKnife's Utils
 * throws if a view is missing or has the wrong type. unbind clears the same fields and the click
 * listener, and it may be called only once.
 */
package com.elbevex.plice.module.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.tui.TUITextView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private PersonInfoActivity target;

  /**
   * Kept apart from target.et_phone so that unbind can still detach the listener after clearing
   * the activity's field.
   */
  private View et_phoneView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    target.img_sd_front = Utils.findRequiredViewAsType(source, R.id.img_sd_front, "field 'img_sd_front'", ImageView.class);
    target.img_sd_back = Utils.findRequiredViewAsType(source, R.id.img_sd_back, "field 'img_sd_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
    // The phone view is looked up once and serves both as the field and as the click target, so
    // the error description names both.
    View view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onClick'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", TextView.class);
    et_phoneView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", TextView.class);
    target.et_part = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'et_part'", TUITextView.class);
    target.et_user_type = Utils.findRequiredViewAsType(source, R.id.et_user_type, "field 'et_user_type'", TextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", TextView.class);
    target.et_job_num = Utils.findRequiredViewAsType(source, R.id.et_job_num, "field 'et_job_num'", TextView.class);
    target.et_job_time = Utils.findRequiredViewAsType(source, R.id.et_job_time, "field 'et_job_time'", TextView.class);
    target.et_place_name = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'et_place_name'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", DisableRecyclerView.class);
    target.tv_empty_certs = Utils.findRequiredViewAsType(source, R.id.tv_empty_certs, "field 'tv_empty_certs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_sd_front = null;
    target.img_sd_back = null;
    target.et_name = null;
    target.et_sex = null;
    target.et_phone = null;
    target.et_id_card = null;
    target.et_address = null;
    target.et_address_detail = null;
    target.et_part = null;
    target.et_user_type = null;
    target.et_position = null;
    target.et_nickname = null;
    target.et_job_num = null;
    target.et_job_time = null;
    target.et_place_name = null;
    target.recyclerView = null;
    target.tv_empty_certs = null;

    // Detaching the listener drops the reference to target that the anonymous click listener
    // holds.
    et_phoneView.setOnClickListener(null);
    et_phoneView = null;
  }
}
