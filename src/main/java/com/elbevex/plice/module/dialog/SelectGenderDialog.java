/*
 * Full-width bottom sheet with male, female and cancel buttons. Each button dismisses the dialog.
 * The first two then report the choice as a boolean to an optional OnSelectGenderListener, while
 * cancel reports nothing.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.utils.ScreenUtils;

import butterknife.OnClick;

public class SelectGenderDialog extends BaseDialog {
    public SelectGenderDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onContentViewSet() {
        // Screen width plus bottom gravity places the sheet along the bottom edge; the
        // BottomDialog style supplies its window animations.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    @OnClick({R.id.btn_man, R.id.btn_women, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // btn_man maps to true and btn_women to false. dismiss always comes first, and with no
        // listener set the choice is dropped.
        switch (view.getId()) {
            case R.id.btn_man:
                dismiss();
                if (onSelectGenderListener != null)
                    onSelectGenderListener.onSelect(true);
                break;
            case R.id.btn_women:
                dismiss();
                if (onSelectGenderListener != null)
                    onSelectGenderListener.onSelect(false);
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    private OnSelectGenderListener onSelectGenderListener;

    public void setOnSelectGenderListener(OnSelectGenderListener onSelectGenderListener) {
        this.onSelectGenderListener = onSelectGenderListener;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_gender;
    }

    /**
     * isMan is true only when btn_man was clicked.
     */
    public interface OnSelectGenderListener {
        void onSelect(boolean isMan);
    }
}
