/*
 * Binds RecordDetailActivity's views for Butterknife. The constructor looks up each required view
 * by id in the given root, stores it in the activity's field, and hooks the place-info and phone
 * text views to onClick and onClickPhone through debouncing listeners. unbind reverses this by
 * nulling the fields and detaching both listeners. It can run only once, because target is cleared
 * on the first call.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;

public class RecordDetailActivity_ViewBinding implements Unbinder {
  private RecordDetailActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View viewPlaceInfo;

  private View viewPhone;

  public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The view is fetched as a plain View first, so the same reference can be cast to the field
    // type and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_place_info, "field 'tv_place_info' and method 'onClick'");
    target.tv_place_info = Utils.castView(view, R.id.tv_place_info, "field 'tv_place_info'", TextView.class);
    viewPlaceInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", DisableRecyclerView.class);
    target.img_sign1 = Utils.findRequiredViewAsType(source, R.id.img_sign1, "field 'img_sign1'", ImageView.class);
    target.img_sign2 = Utils.findRequiredViewAsType(source, R.id.img_sign2, "field 'img_sign2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onClickPhone'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPhone();
      }
    });
  }

  @Override
  public void unbind() {
    RecordDetailActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_status = null;
    target.tv_time = null;
    target.tv_place_info = null;
    target.tv_week = null;
    target.tv_time1 = null;
    target.recyclerView = null;
    target.img_sign1 = null;
    target.img_sign2 = null;
    target.tv_phone = null;

    viewPlaceInfo.setOnClickListener(null);
    viewPlaceInfo = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
  }
}
