/*
 * Shows an invitation to join a company, built from a notice bean. On confirm it notifies an
 * optional listener and then sends the notice's relationId in a noticeInvite request. The dialog
 * is dismissed, with a toast, when that request reports success; cancel dismisses it at once.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.DialogClickListener;
import com.elbevex.plice.widget.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 企业邀请dialog
 */
public class CompanyInviteDialog extends BaseDialog {
    public CompanyInviteDialog(Context context, MsgNoticeBase.MsgNoticeBean bean) {
        super(context);
        this.bean = bean;
    }

    /**
     * Public, and also set through setOnClickListener, which ignores new listeners while one is
     * held.
     */
    public DialogClickListener clickListener;
    MsgNoticeBase.MsgNoticeBean bean;
    /**
     * Assigned by CompanyInviteDialog_ViewBinding and read in onContentViewSet to show the
     * invitation text.
     */
    @BindView(R.id.tv_content)
    TextView content;

    @Override
    protected int layoutId() {
        return R.layout.dialog_company_invite;
    }

    @Override
    protected void onContentViewSet() {
        // Text is the notice content, a fixed phrase, the subtitle, then a closing question:
        // content A and subtitle B give "A邀请您加入企业,B,您是否同意". A null part appears as the word null.
        content.setText(bean.getContent() + "邀请您加入企业," + bean.getSubtitle() + ",您是否同意");
    }

    @OnClick(R.id.tv_confirm)
    void onClick() {
        // The listener runs before the request is sent, so it fires even if joining then fails.
        if (clickListener != null) {
            clickListener.onConFirmClick();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", bean.getRelationId());
        // The request's only parameter is relationId. Inside the callback, this is the anonymous
        // HttpCallback, so dismissal goes through CompanyInviteDialog.this.
        HttpUtils.create()
                .noticeInvite(params)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onSuccess(Object result, String msg) {
                        ToastManager.getInstance().show("加入成功！");
                        CompanyInviteDialog.this.dismiss();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        dismiss();
    }

    public void setOnClickListener(DialogClickListener listener) {
        // Only the first non-null listener takes effect; later calls are ignored while one is
        // held. Writing the public field directly bypasses this check.
        if (clickListener == null)
            this.clickListener = listener;
    }
}
