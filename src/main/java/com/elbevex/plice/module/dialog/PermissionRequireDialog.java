/*
 * Centered two-button dialog that shows a title and message supplied by the caller; the first
 * button cancels and the second leads to settings. The constructor registers a show listener that
 * writes the texts. onContentViewSet makes both buttons visible and gives them their labels and
 * colors. Each click dismisses the dialog and then notifies the optional OnFunctionListener.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class PermissionRequireDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_function_1)
    TextView btnFunction1;
    @BindView(R.id.btn_function_2)
    TextView btnFunction2;

    public PermissionRequireDialog(@NonNull Context context, String title, String content) {
        super(context);
        // The texts are written in onShow rather than here, so they are applied again each time
        // the dialog is shown; title and content are captured from the constructor arguments.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                tvTitle.setText(title);
                tvContent.setText(content);
            }
        });
    }

    @Override
    protected void onContentViewSet() {
        getWindow().setGravity(Gravity.CENTER);
        // The layout is shared with PermissionTipDialog, which hides the first button, so this
        // dialog sets both buttons visible explicitly.
        btnFunction1.setVisibility(View.VISIBLE);
        btnFunction2.setVisibility(View.VISIBLE);
        btnFunction1.setText("取消");
        btnFunction2.setText("去设置");
        // Colors come from resources: dark_919191 for the first button and baseColorDark for the
        // second.
        btnFunction1.setTextColor(ContextCompat.getColor(getContext(),R.color.dark_919191));
        btnFunction2.setTextColor(ContextCompat.getColor(getContext(),R.color.baseColorDark));
    }

    @OnClick({R.id.btn_function_1, R.id.btn_function_2})
    public void onViewClicked(View view) {
        // In both cases dismiss runs before the callback. With no listener set, a click only
        // closes the dialog.
        switch (view.getId()) {
            case R.id.btn_function_1:
                dismiss();
                if (onFunctionListener != null)
                    onFunctionListener.onCancelClick();
                break;
            case R.id.btn_function_2:
                dismiss();
                if (onFunctionListener != null)
                    onFunctionListener.onSettingClick();
                break;
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_permission_layout;
    }

    /**
     * Optional; while it is null, button clicks only close the dialog.
     */
    private OnFunctionListener onFunctionListener;

    public void setOnFunctionListener(OnFunctionListener onFunctionListener) {
        this.onFunctionListener = onFunctionListener;
    }

    /**
     * Callbacks for the two buttons; each one is called after the dialog has been dismissed.
     */
    public interface OnFunctionListener {
        void onCancelClick();

        void onSettingClick();
    }
}
