/*
 * Centered single-button notice that shows a title and message supplied by the caller. It reuses
 * the two-button permission layout with the first button hidden. A show listener registered in the
 * constructor applies the texts. The only visible button dismisses the dialog, and no callback is
 * offered.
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

public class PermissionTipDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_function_1)
    TextView btnFunction1;
    @BindView(R.id.btn_function_2)
    TextView btnFunction2;

    /**
     * Title and content are captured here and written into the text views on every show.
     */
    public PermissionTipDialog(@NonNull Context context, String title, String content) {
        super(context);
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
        // GONE removes the first button from the layout, so it takes no space and cannot be
        // clicked.
        btnFunction1.setVisibility(View.GONE);
        btnFunction2.setVisibility(View.VISIBLE);
        btnFunction2.setText("好的");
        btnFunction2.setTextColor(ContextCompat.getColor(getContext(),R.color.baseColorDark));
    }

    @OnClick({R.id.btn_function_2})
    public void onViewClicked(View view) {
        // Only btn_function_2 is routed here; a click from any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_function_2:
                dismiss();
                break;
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.dialog_permission_layout;
    }

}
