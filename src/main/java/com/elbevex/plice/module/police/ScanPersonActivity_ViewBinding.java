/*
 * Connects ScanPersonActivity's layout to its fields and click methods. The constructor looks up
 * each view by id, checks its type and assigns it straight into the activity's package-private
 * fields. It also attaches debounced click listeners: the phone view calls onClick and the
 * total-time view calls onClick1. unbind sets every field back to null and removes both listeners.
 * A second unbind throws.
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
import com.elbevex.plice.view.tui.TUITextView;

public class ScanPersonActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it can clear the activity's fields; unbind sets it to null, and that null
   * is how a repeated unbind is detected.
   */
  private ScanPersonActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View etPhoneView;

  private View tvAllTimeView;

  public ScanPersonActivity_ViewBinding(ScanPersonActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ScanPersonActivity_ViewBinding(final ScanPersonActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when an id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.img_sd_front = Utils.findRequiredViewAsType(source, R.id.img_sd_front, "field 'img_sd_front'", ImageView.class);
    target.img_sd_back = Utils.findRequiredViewAsType(source, R.id.img_sd_back, "field 'img_sd_back'", ImageView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", TextView.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
    // The phone view is looked up once and used both as the et_phone field and as a click target;
    // the description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.et_phone, "field 'et_phone' and method 'onClick'");
    target.et_phone = Utils.castView(view, R.id.et_phone, "field 'et_phone'", TextView.class);
    etPhoneView = view;
    // Debouncing drops repeated clicks that arrive in quick succession, so a double tap opens the
    // dialer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.et_address_detail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'et_address_detail'", TextView.class);
    target.et_part = Utils.findRequiredViewAsType(source, R.id.et_part, "field 'et_part'", TUITextView.class);
    target.et_position = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'et_position'", TextView.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", TextView.class);
    target.et_job_num = Utils.findRequiredViewAsType(source, R.id.et_job_num, "field 'et_job_num'", TextView.class);
    target.et_place_name = Utils.findRequiredViewAsType(source, R.id.et_place_name, "field 'et_place_name'", TextView.class);
    // The field is named recyclerView, but it binds the view id recycler_content.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", DisableRecyclerView.class);
    target.tv_empty_certs = Utils.findRequiredViewAsType(source, R.id.tv_empty_certs, "field 'tv_empty_certs'", TextView.class);
    target.recycler_content_job = Utils.findRequiredViewAsType(source, R.id.recycler_content_job, "field 'recycler_content_job'", DisableRecyclerView.class);
    // Clicks on the total-time text are routed to onClick1.
    view = Utils.findRequiredView(source, R.id.tv_all_time, "field 'tv_all_time' and method 'onClick1'");
    target.tv_all_time = Utils.castView(view, R.id.tv_all_time, "field 'tv_all_time'", TUITextView.class);
    tvAllTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1();
      }
    });
  }

  @Override
  public void unbind() {
    ScanPersonActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views after unbind.
    target.img_sd_front = null;
    target.img_sd_back = null;
    target.et_name = null;
    target.et_sex = null;
    target.et_phone = null;
    target.et_id_card = null;
    target.et_address = null;
    target.et_address_detail = null;
    target.et_part = null;
    target.et_position = null;
    target.et_nickname = null;
    target.et_job_num = null;
    target.et_place_name = null;
    target.recyclerView = null;
    target.tv_empty_certs = null;
    target.recycler_content_job = null;
    target.tv_all_time = null;

    // The listeners hold the activity, so they are removed from the views before the view
    // references are dropped.
    etPhoneView.setOnClickListener(null);
    etPhoneView = null;
    tvAllTimeView.setOnClickListener(null);
    tvAllTimeView = null;
  }
}
