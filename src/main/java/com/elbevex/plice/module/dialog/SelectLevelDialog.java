/*
 * Bottom-sheet dialog for choosing a place's risk level. The three level buttons pass 1 for high,
 * 2 for middle and 3 for low to the registered listener, and the cancel button dismisses the
 * dialog.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.utils.ScreenUtils;

/**
 * 选择场所风险等级：1高风险 2中等风险 3低风险
 */
public class SelectLevelDialog extends BaseDialog {

    private DialogClickListener dialogClickListener;

    public SelectLevelDialog(Context context) {
        super(context);
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_level;
    }

    @Override
    protected void onContentViewSet() {
        // The window is widened to the full screen width, pinned to the bottom and given the
        // BottomDialog animation.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    @OnClick({R.id.btn_level_high, R.id.btn_level_middle, R.id.btn_level_low, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_level_high:
                // Picking a level does not dismiss the dialog; closing it is left to the listener.
                selectLevel(1);
                break;
            case R.id.btn_level_middle:
                selectLevel(2);
                break;
            case R.id.btn_level_low:
                selectLevel(3);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private void selectLevel(int level) {
        // With no listener set, a tap on a level does nothing.
        if (dialogClickListener != null)
            dialogClickListener.onSelectLevel(level);
    }

    public void setOnDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public interface DialogClickListener {
        void onSelectLevel(int level);
    }
}
