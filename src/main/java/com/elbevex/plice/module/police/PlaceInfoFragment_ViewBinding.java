/*
 * Binds PlaceInfoFragment's six text fields and three picture grids to views found by id under the
 * given root, throwing at construction if any view is missing or has another type. unbind nulls
 * all nine fields and the target, and throws if called a second time. No click handlers are
 * attached, so there is nothing else to detach.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;

public class PlaceInfoFragment_ViewBinding implements Unbinder {
  private PlaceInfoFragment target;

  /**
   * Every field set here is used without a null check in onViewCreated and loadPageData, so the
   * binding has to exist before those run.
   */
  public PlaceInfoFragment_ViewBinding(PlaceInfoFragment target, View source) {
    this.target = target;

    target.et_place_area = Utils.findRequiredViewAsType(source, R.id.et_place_area, "field 'et_place_area'", TextView.class);
    target.et_place_floor = Utils.findRequiredViewAsType(source, R.id.et_place_floor, "field 'et_place_floor'", TextView.class);
    target.et_place_room_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_num, "field 'et_place_room_num'", TextView.class);
    target.et_place_room_lock_num = Utils.findRequiredViewAsType(source, R.id.et_place_room_lock_num, "field 'et_place_room_lock_num'", TextView.class);
    target.et_place_ktv_num = Utils.findRequiredViewAsType(source, R.id.et_place_ktv_num, "field 'et_place_ktv_num'", TextView.class);
    target.et_place_dance_num = Utils.findRequiredViewAsType(source, R.id.et_place_dance_num, "field 'et_place_dance_num'", TextView.class);
    target.img_place_inner_pic = Utils.findRequiredViewAsType(source, R.id.img_place_inner_pic, "field 'img_place_inner_pic'", DisableRecyclerView.class);
    target.img_place_out_pic = Utils.findRequiredViewAsType(source, R.id.img_place_out_pic, "field 'img_place_out_pic'", DisableRecyclerView.class);
    target.img_door_pic = Utils.findRequiredViewAsType(source, R.id.img_door_pic, "field 'img_door_pic'", DisableRecyclerView.class);
  }

  @Override
  public void unbind() {
    PlaceInfoFragment target = this.target;
    // Nulling the target first makes any later unbind call fail this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_place_area = null;
    target.et_place_floor = null;
    target.et_place_room_num = null;
    target.et_place_room_lock_num = null;
    target.et_place_ktv_num = null;
    target.et_place_dance_num = null;
    target.img_place_inner_pic = null;
    target.img_place_out_pic = null;
    target.img_door_pic = null;
  }
}
