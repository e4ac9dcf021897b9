/*
 * Connects PersonalBaseInfoActivity's view fields to its layout and routes clicks on
 * tv_search_more to the activity's onClick. unbind undoes both. The one-argument constructor
 * searches the window's decor view. Each typed lookup uses Utils.findRequiredViewAsType, which
 * throws an error naming the field when the id is missing or the type differs. As in the other
 * binding, unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.NewMonthPager;

public class PersonalBaseInfoActivity_ViewBinding implements Unbinder {
  private PersonalBaseInfoActivity target;

  /**
   * Keeps the tv_search_more view so unbind can remove the click listener it was given.
   */
  private View view2131296831;

  public PersonalBaseInfoActivity_ViewBinding(PersonalBaseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listener below can call it.
   */
  public PersonalBaseInfoActivity_ViewBinding(final PersonalBaseInfoActivity target, View source) {
    this.target = target;

    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", TextView.class);
    target.img_sd_front = Utils.findRequiredViewAsType(source, R.id.img_sd_front, "field 'img_sd_front'", ImageView.class);
    target.img_sd_back = Utils.findRequiredViewAsType(source, R.id.img_sd_back, "field 'img_sd_back'", ImageView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Several ids differ from field names: calendar_view feeds monthPager, and tv_empty_data feeds
    // emptyData.
    target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", NewMonthPager.class);
    target.llStart2 = Utils.findRequiredViewAsType(source, R.id.ll_start_2, "field 'llStart2'", LinearLayout.class);
    target.llStart3 = Utils.findRequiredViewAsType(source, R.id.ll_start_3, "field 'llStart3'", LinearLayout.class);
    target.tv_start_is_open = Utils.findRequiredViewAsType(source, R.id.tv_start_is_open, "field 'tv_start_is_open'", TextView.class);
    target.tv_start_place = Utils.findRequiredViewAsType(source, R.id.tv_start_place, "field 'tv_start_place'", TextView.class);
    target.tv_not_start = Utils.findRequiredViewAsType(source, R.id.tv_not_start, "field 'tv_not_start'", TextView.class);
    target.llEnd2 = Utils.findRequiredViewAsType(source, R.id.ll_end_2, "field 'llEnd2'", LinearLayout.class);
    target.tv_end_is_open = Utils.findRequiredViewAsType(source, R.id.tv_end_is_open, "field 'tv_end_is_open'", TextView.class);
    target.tv_end_place = Utils.findRequiredViewAsType(source, R.id.tv_end_place, "field 'tv_end_place'", TextView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.tv_empty_data, "field 'emptyData'", TextView.class);
    target.ll_data_container = Utils.findRequiredViewAsType(source, R.id.ll_data_container, "field 'll_data_container'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", DisableRecyclerView.class);
    target.tv_empty_certs = Utils.findRequiredViewAsType(source, R.id.tv_empty_certs, "field 'tv_empty_certs'", TextView.class);
    // Looked up without a type check, since only a click listener is attached to it.
    view2131296831 = Utils.findRequiredView(source, R.id.tv_search_more, "method 'onClick'");
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // doClick.
    view2131296831.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalBaseInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_id_card = null;
    target.img_sd_front = null;
    target.img_sd_back = null;
    target.tv_time = null;
    target.monthPager = null;
    target.llStart2 = null;
    target.llStart3 = null;
    target.tv_start_is_open = null;
    target.tv_start_place = null;
    target.tv_not_start = null;
    target.llEnd2 = null;
    target.tv_end_is_open = null;
    target.tv_end_place = null;
    target.emptyData = null;
    target.ll_data_container = null;
    target.recyclerView = null;
    target.tv_empty_certs = null;

    // Removing the listener drops the listener's reference to the activity.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
  }
}
