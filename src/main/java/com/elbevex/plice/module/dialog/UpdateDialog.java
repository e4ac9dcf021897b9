/*
 * Shows a centered update prompt built from a LatestVersionBean. The constructor copies the
 * version text, description and download URL out of the bean. onContentViewSet writes those values
 * into the views from the dialog_update layout and picks which buttons to show. When the bean is
 * marked as forced, no cancel button is shown. Tapping update hands the URL to whichever app
 * handles a VIEW intent and leaves the dialog open.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.module.bean.LatestVersionBean;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.Utils;
import com.elbevex.plice.view.tui.TUITextView;

/**
 * 更新版本弹窗
 */
public class UpdateDialog extends BaseDialog {
    private String versionName;
    private String description;
    private String url;

    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_version)
    TUITextView tv_version;

    @BindView(R.id.btn_force)
    TUITextView btn_force;
    @BindView(R.id.btn_cancel)
    TUITextView btn_cancel;

    /**
     * Version, description and URL are read from the bean once in the constructor, while isForce
     * is read from this kept reference only when the views are filled.
     */
    private LatestVersionBean bean;
    public UpdateDialog(@NonNull Context context, LatestVersionBean bean) {
        super(context);
        this.versionName = bean.getVersionStr();
        this.description = bean.getVersionDesc();
        this.url = bean.getUpdateUrl();
        this.bean = bean;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void onContentViewSet() {
        getWindow().setGravity(Gravity.CENTER);
        tv_version.setText(versionName);
        // The text is set first, then the row is collapsed when the version is null or empty, so
        // no blank line is left in the dialog.
        if(versionName == null || versionName.equals("")){
            tv_version.setVisibility(View.GONE);
        }
        tvDescription.setText(description);
        btn_force.setVisibility(View.VISIBLE);
        if(bean.isForce()){
            //强制更新不显示取消按钮
            btn_cancel.setVisibility(View.GONE);
        }else{
            btn_cancel.setVisibility(View.VISIBLE);
        }
    }



    @OnClick({R.id.btn_cancel, R.id.btn_force})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_force:
                openUpdateUrl();
                break;
        }
    }


    private void openUpdateUrl() {
        //打开浏览器
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The intent is started from the application context rather than an Activity, and Android
        // requires FLAG_ACTIVITY_NEW_TASK in that case.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.startSafeActivity(Utils.getApp(), intent);
    }
}
