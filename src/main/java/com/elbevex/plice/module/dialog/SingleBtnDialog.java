/*
 * Shows a message in a centered dialog with one confirm button that closes it and then notifies an
 * optional listener.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;

/**
 * 单按钮提示框
 */
public class SingleBtnDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Fixed at construction and written into tvContent in onContentViewSet.
     */
    private final String message;
    private OnDialogConfirmListener onDialogConfirmListener;

    public SingleBtnDialog(Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_single_btn;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().setGravity(Gravity.CENTER);
        tvContent.setText(message);
    }

    @OnClick(R.id.btn_confirm)
    void onViewClicked() {
        // The dialog is dismissed before the listener runs, and with no listener set the tap only
        // closes it.
        dismiss();
        if (null != onDialogConfirmListener)
            onDialogConfirmListener.onConfirmClick();
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    public interface OnDialogConfirmListener {

        void onConfirmClick();
    }
}
