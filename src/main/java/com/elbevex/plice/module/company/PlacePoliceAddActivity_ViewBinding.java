/*
 * Connects PlacePoliceAddActivity's annotated fields to views in its layout and sends clicks on
 * five of them to its onClick. The constructor looks up each id under a root view, fails if a view
 * is missing or has the wrong type, and attaches the listeners. unbind reverses all of this and
 * may run only once per binding.
 */
package com.elbevex.plice.module.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.TitleToolBar;

public class PlacePoliceAddActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and uses that state to reject a second call.
     */
    private PlacePoliceAddActivity target;

    /**
     * The five clickable views are kept so unbind can detach their listeners after the activity's
     * own fields have been cleared.
     */
    private View viewTvPlaceName;
    private View viewTvTime;
    private View viewTvControllerTime;
    private View viewEtManagerPhone;
    private View viewBtnAdd;

    @UiThread
    public PlacePoliceAddActivity_ViewBinding(PlacePoliceAddActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlacePoliceAddActivity_ViewBinding(final PlacePoliceAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the description string in the error.
        // castView then checks that the view is a TextView before it is assigned.
        view = Utils.findRequiredView(source, R.id.tv_place_name, "field 'tv_place_name' and method 'onClick'");
        target.tv_place_name = Utils.castView(view, R.id.tv_place_name, "field 'tv_place_name'", TextView.class);
        viewTvPlaceName = view;
        // Every listener forwards to the same onClick, which branches on the view id. The
        // debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onClick'");
        target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
        viewTvTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and type-checked in a single call.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_controller_time, "field 'tv_controller_time' and method 'onClick'");
        target.tv_controller_time = Utils.castView(view, R.id.tv_controller_time, "field 'tv_controller_time'", TextView.class);
        viewTvControllerTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_controller_result = Utils.findRequiredViewAsType(source, R.id.et_controller_result, "field 'et_controller_result'", EditText.class);
        target.et_police = Utils.findRequiredViewAsType(source, R.id.et_police, "field 'et_police'", EditText.class);
        target.et_manager_name = Utils.findRequiredViewAsType(source, R.id.et_manager_name, "field 'et_manager_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_manager_phone, "field 'et_manager_phone' and method 'onClick'");
        target.et_manager_phone = Utils.castView(view, R.id.et_manager_phone, "field 'et_manager_phone'", TextView.class);
        viewEtManagerPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
        // The button is cast to FrameLayout, matching the activity's field type.
        target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", FrameLayout.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlacePoliceAddActivity target = this.target;
        // A second unbind throws instead of failing on the already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked cleared before any field is touched.
        this.target = null;

        target.tv_place_name = null;
        target.tv_time = null;
        target.et_content = null;
        target.tv_controller_time = null;
        target.et_controller_result = null;
        target.et_police = null;
        target.et_manager_name = null;
        target.et_manager_phone = null;
        target.et_address = null;
        target.btn_add = null;
        target.title = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        viewTvPlaceName.setOnClickListener(null);
        viewTvPlaceName = null;
        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvControllerTime.setOnClickListener(null);
        viewTvControllerTime = null;
        viewEtManagerPhone.setOnClickListener(null);
        viewEtManagerPhone = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
    }
}
