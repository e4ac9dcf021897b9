/*
 * Shows the dialog_evaluate_desc layout and does no further setup once the content view is set.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;

public class EvalulateDescDialog extends BaseDialog {
    public EvalulateDescDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_evaluate_desc;
    }

    @Override
    protected void onContentViewSet() {

    }
}
