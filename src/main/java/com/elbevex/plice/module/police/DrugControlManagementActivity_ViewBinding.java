/*
 * Binds the fragment's two DisableRecyclerView lists and its empty-text view from a given root
 * view, and nulls them on unbind. There is only the two-argument constructor, so the caller must
 * pass the root view to search. A missing or wrongly typed view makes findRequiredViewAsType fail
 * and name the field.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;

public class DrugControlManagementActivity_ViewBinding implements Unbinder {
    private DrugControlManagementActivity target;

    public DrugControlManagementActivity_ViewBinding(DrugControlManagementActivity target, View source) {
        this.target = target;

        target.recycler_content1 = Utils.findRequiredViewAsType(source, R.id.recycler_content1, "field 'recycler_content1'", DisableRecyclerView.class);
        target.recycler_content2 = Utils.findRequiredViewAsType(source, R.id.recycler_content2, "field 'recycler_content2'", DisableRecyclerView.class);
        target.tv_epmty = Utils.findRequiredViewAsType(source, R.id.tv_epmty, "field 'tv_epmty'", TextView.class);
    }

    @Override
    public void unbind() {
        DrugControlManagementActivity target = this.target;
        // A repeated unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_content1 = null;
        target.recycler_content2 = null;
        target.tv_epmty = null;
    }
}
