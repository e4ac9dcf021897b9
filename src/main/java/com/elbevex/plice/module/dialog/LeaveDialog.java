/*
 * Confirmation dialog with confirm and cancel views that both close it; only confirm first
 * notifies the registered listener through onConFirmClick.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.utils.DialogClickListener;

import butterknife.OnClick;

public class LeaveDialog extends BaseDialog {
    public LeaveDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_leave;
    }

    @Override
    protected void onContentViewSet() {

    }

    /**
     * The listener runs before dismiss, while the dialog is still showing; with no listener set,
     * confirm just closes the dialog.
     */
    @OnClick(R.id.tv_confirm)
    void onClick(){
        if(clickListener!=null)
            clickListener.onConFirmClick();
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel(){
        dismiss();
    }
    public DialogClickListener clickListener;
    /**
     * Once a listener is stored, later calls are ignored, so the first non-null listener passed in
     * wins.
     */
    public void setOnDialogClickListener(DialogClickListener clickListener){
        if (this.clickListener==null)
            this.clickListener = clickListener;
    }
}
