/*
 * Connects PlaceBaseFragment's annotated fields to views in the inflated layout and later
 * disconnects them. The constructor looks up each view by id and assigns it to the fragment field
 * of the same name. ButterKnife's findRequired methods throw if a view is missing or has the wrong
 * type. The two phone views also get click listeners that forward to the fragment's onClick.
 * unbind reverses all of this: it nulls every field, removes the two listeners and marks the
 * binding as released, so it can run only once.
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

public class PlaceBaseFragment_ViewBinding implements Unbinder {
    /**
     * A null value here means unbind has already run.
     */
    private PlaceBaseFragment target;

    /**
     * These two keep the phone views that carry click listeners, so that unbind can detach those
     * listeners after the fragment fields are cleared.
     */
    private View view7f0900ce;
    private View view7f0900fb;

    public PlaceBaseFragment_ViewBinding(final PlaceBaseFragment target, View source) {
        this.target = target;

        target.img_skill = Utils.findRequiredViewAsType(source, R.id.img_skill, "field 'img_skill'", ImageView.class);
        target.img_id_card_front = Utils.findRequiredViewAsType(source, R.id.img_id_card_front, "field 'img_id_card_front'", ImageView.class);
        target.img_id_card_back = Utils.findRequiredViewAsType(source, R.id.img_id_card_back, "field 'img_id_card_back'", ImageView.class);

        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", TextView.class);
        target.et_company_boss = Utils.findRequiredViewAsType(source, R.id.et_company_boss, "field 'et_company_boss'", TextView.class);
        // The view is first fetched as a plain View so the same reference can be cast into the
        // field and also given the listener. The description string names both uses so that a
        // lookup error points at either one.
        view7f0900ce = Utils.findRequiredView(source, R.id.et_boss_phone, "field 'et_boss_phone' and method 'onClick'");
        target.et_boss_phone = Utils.castView(view7f0900ce, R.id.et_boss_phone, "field 'et_boss_phone'", TextView.class);
        // DebouncingOnClickListener drops rapid repeat taps and then passes the tapped view to the
        // fragment's onClick, whose switch on the view id picks the matching phone field.
        view7f0900ce.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.et_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_boss_id_card, "field 'et_boss_id_card'", TextView.class);
        target.et_boss_code = Utils.findRequiredViewAsType(source, R.id.et_boss_code, "field 'et_boss_code'", TextView.class);
        target.et_company_start_time = Utils.findRequiredViewAsType(source, R.id.et_company_start_time, "field 'et_company_start_time'", TextView.class);
        target.et_company_end_time = Utils.findRequiredViewAsType(source, R.id.et_company_end_time, "field 'et_company_end_time'", TextView.class);
        target.et_company_address = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'et_company_address'", TextView.class);

        target.et_store_name = Utils.findRequiredViewAsType(source, R.id.et_store_name, "field 'et_store_name'", TextView.class);
        target.et_store_boss = Utils.findRequiredViewAsType(source, R.id.et_store_boss, "field 'et_store_boss'", TextView.class);
        view7f0900fb = Utils.findRequiredView(source, R.id.et_store_boss_phone, "field 'et_store_boss_phone' and method 'onClick'");
        target.et_store_boss_phone = Utils.castView(view7f0900fb, R.id.et_store_boss_phone, "field 'et_store_boss_phone'", TextView.class);
        // Both phone views call the same onClick; only the view id passed in tells them apart.
        view7f0900fb.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.et_store_boss_id_card = Utils.findRequiredViewAsType(source, R.id.et_store_boss_id_card, "field 'et_store_boss_id_card'", TextView.class);
        target.et_store_open_day = Utils.findRequiredViewAsType(source, R.id.et_store_open_day, "field 'et_store_open_day'", TextView.class);
        target.et_store_open_time = Utils.findRequiredViewAsType(source, R.id.et_store_open_time, "field 'et_store_open_time'", TextView.class);
        target.et_store_address = Utils.findRequiredViewAsType(source, R.id.et_store_address, "field 'et_store_address'", TextView.class);

        target.et_store_detail_address = Utils.findRequiredViewAsType(source, R.id.et_store_detail_address, "field 'et_store_detail_address'", TextView.class);
        target.et_store_manager_part = Utils.findRequiredViewAsType(source, R.id.et_store_manager_part, "field 'et_store_manager_part'", TextView.class);
        target.img_door_pic = Utils.findRequiredViewAsType(source, R.id.img_door_pic, "field 'img_door_pic'", DisableRecyclerView.class);
    }

    @Override
    public void unbind() {
        PlaceBaseFragment target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_skill = null;
        target.img_id_card_front = null;
        target.img_id_card_back = null;

        target.et_company_name = null;
        target.et_company_boss = null;
        target.et_boss_phone = null;
        target.et_boss_id_card = null;
        target.et_boss_code = null;
        target.et_company_start_time = null;
        target.et_company_end_time = null;
        target.et_company_address = null;

        target.et_store_name = null;
        target.et_store_boss = null;
        target.et_store_boss_phone = null;
        target.et_store_boss_id_card = null;
        target.et_store_open_day = null;
        target.et_store_open_time = null;
        target.et_store_address = null;
        target.et_store_detail_address = null;
        target.et_store_manager_part = null;

        target.img_door_pic = null;

        // The anonymous listeners hold the final target parameter, so removing them stops the
        // views from keeping the fragment reachable after unbind.
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
    }
}
