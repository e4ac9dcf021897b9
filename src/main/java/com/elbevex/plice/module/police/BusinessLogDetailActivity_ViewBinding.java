/*
 * Binds the five TextView fields of BusinessLogDetailActivity to their layout views by id, and
 * nulls them on unbind. The one-argument constructor uses the window's decor view as the search
 * root. A missing or wrongly typed view makes findRequiredViewAsType fail and name the field, so
 * the layout must hold all five ids.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class BusinessLogDetailActivity_ViewBinding implements Unbinder {
    private BusinessLogDetailActivity target;

    public BusinessLogDetailActivity_ViewBinding(BusinessLogDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BusinessLogDetailActivity_ViewBinding(BusinessLogDetailActivity target, View source) {
        this.target = target;

        target.et_type = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'et_type'", TextView.class);
        target.et_status = Utils.findRequiredViewAsType(source, R.id.et_status, "field 'et_status'", TextView.class);
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
        target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessLogDetailActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_type = null;
        target.et_status = null;
        target.et_content = null;
        target.et_address = null;
        target.et_time = null;
    }
}
