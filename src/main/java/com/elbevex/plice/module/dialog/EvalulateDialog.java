/*
 * Shows a star rating bar with description, submit and close controls. Description and submit go
 * to an optional DialogClickListener, submit together with the bar's current rating. Close only
 * dismisses, and submitting does not close the dialog itself.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.view.TRatingbar;

public class EvalulateDialog extends BaseDialog {
    public EvalulateDialog(Context context) {
        super(context);
    }

    /**
     * Public, and also set through setOnDialogClickListener, which keeps only the first non-null
     * listener.
     */
    public DialogClickListener clickListener;
    @BindView(R.id.evaluate_star)
    TRatingbar evaluate_star;

    @Override
    protected int layoutId() {
        return R.layout.dialog_evaluate;
    }

    @Override
    protected void onContentViewSet() {
        // The change listener does nothing; the rating is read from the bar only when submit is
        // pressed.
        evaluate_star.setOnRatingListener(new TRatingbar.OnRatingChangeListener() {
            @Override
            public void onRating(int grade) {

            }
        });
    }

    @OnClick({R.id.tv_desc, R.id.tv_submit, R.id.img_close})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_desc:
                if (clickListener != null) {
                    clickListener.showDesc();
                }
                break;
            case R.id.tv_submit:
                if (clickListener != null) {
                    // The dialog stays open after submit; closing it is left to the listener or
                    // the close icon.
                    clickListener.showStar(evaluate_star.getRating());
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }

    public void setOnDialogClickListener(DialogClickListener listener) {
        if (clickListener == null)
            this.clickListener = listener;
    }

    /**
     * A nested interface, distinct from the DialogClickListener in the utils package that
     * CompanyInviteDialog uses.
     */
    public interface DialogClickListener {
        void showDesc();

        void showStar(double stars);
    }

}
