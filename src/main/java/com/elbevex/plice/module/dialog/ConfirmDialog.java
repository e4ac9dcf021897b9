/*
 * Shows a centred dialog with a title, a subtitle and two buttons; the texts can be given as
 * strings or as string resource ids. Either button dismisses the dialog and then calls the
 * matching method on an optional OnDialogConfirmListener. Each call to show plays a centre
 * animation on the window.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.utils.DialogUtils;

/**
 * <p>
 * 描述：自定义Dialog
 */
public class ConfirmDialog extends BaseDialog {

    /**
     * Neither text view is annotated; ConfirmDialog_ViewBinding assigns both, and onContentViewSet
     * writes the stored texts into them.
     */
    TextView tvTitle;
    TextView tvSubTitle;

    /**
     * Final, so the texts are fixed at construction and shown unchanged every time the content
     * view is set.
     */
    private final String title, subTitle;
    private OnDialogConfirmListener onDialogConfirmListener;

    public ConfirmDialog(Context context, String title, String subTitle) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
    }

    public ConfirmDialog(Context context, @StringRes int title, @StringRes int subTitle) {
        // Both ids are resolved with the given context before delegating, so an unknown id throws
        // here rather than when the dialog is shown.
        this(context, context.getString(title), context.getString(subTitle));
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_common_confirm;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().setGravity(Gravity.CENTER);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the animation is applied to the window once it is being
        // shown.
        DialogUtils.animByCenter(getWindow());
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // On both buttons the dialog is dismissed first and the listener is called
                // afterwards; cancel is reported too, not just confirm.
                dismiss();
                if (null != onDialogConfirmListener)
                    onDialogConfirmListener.onCancelClick();
                break;
            case R.id.btn_confirm:
                dismiss();
                if (null != onDialogConfirmListener)
                    onDialogConfirmListener.onConfirmClick();
                break;
        }
    }

    public void setOnDialogConfirmListener(OnDialogConfirmListener onDialogConfirmListener) {
        this.onDialogConfirmListener = onDialogConfirmListener;
    }

    /**
     * Both methods must be implemented, because there is no default for cancel.
     */
    public interface OnDialogConfirmListener {

        void onConfirmClick();

        void onCancelClick();
    }
}
