/*
 * Shows the login screen: phone and password fields, an agreement checkbox, and a protocol line
 * whose two linked titles open in-app web pages. Tapping login checks the inputs locally and hands
 * them to the presenter. The result comes back as bus events: "login_in" opens MainActivity and
 * closes this screen, and "do_login" only closes it. The checkbox and the login button share one
 * selected state, and that state is what lets login proceed.
 */
package com.elbevex.plice.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.base.WebActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.module.contract.LoginContract;
import com.elbevex.plice.module.presenter.LoginPresenterImpl;
import com.elbevex.plice.utils.SharedPreferenceUtils;
import com.elbevex.plice.utils.SpannableFactory;
import com.elbevex.plice.view.tui.TUIImageView;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.LoginTextPaint;
import com.elbevex.plice.widget.view.input.RoundInputLayout;

public class LoginActivity extends MVPActivity<LoginPresenterImpl> implements LoginContract.View {
    @BindView(R.id.et_phone)
    RoundInputLayout etPhone;
    @BindView(R.id.et_psd)
    RoundInputLayout etPsd;
    @BindView(R.id.btn_login)
    TUITextView btnLogin;
    @BindView(R.id.img_check)
    TUIImageView imgCheck;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @Override
    protected int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Each span opens its page in WebActivity when its part of the text is tapped.
        LoginTextPaint userAgreementSpan = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(LoginActivity.this, "用户协议", "https://h5.company.example/p-agreement.html",false);
            }
        };
        LoginTextPaint privacyPolicySpan = new LoginTextPaint() {
            @Override
            public void onClick(View widget) {
                WebActivity.startSelf(LoginActivity.this, "隐私政策", "https://h5.company.example/p-privacy.html",false);
            }
        };
        // Without LinkMovementMethod the TextView would not pass taps on to the clickable spans
        // built below.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(SpannableFactory.create("我已阅读并同意")
                .append("《用户服务协议》").click(userAgreementSpan)
                .append("和")
                .append("《隐私政策》").click(privacyPolicySpan).build());
        // Both fields are prefilled only when a saved phone exists. If the stored phone is empty,
        // neither field is touched, even when a password is stored.
        if (!SharedPreferenceUtils.getString("user_login_phone","").equals("")){
            etPhone.setContentText(SharedPreferenceUtils.getString("user_login_phone",""));
            etPsd.setContentText(SharedPreferenceUtils.getString("user_login_pwd",""));
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_forget_psd,R.id.img_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                String phone = etPhone.getContentText().toString();
                String psd = etPsd.getContentText().toString();
                // The checks run in this order and stop at the first failure, so a missing
                // agreement is reported before any input problem. The login button's selected
                // state mirrors the checkbox, which the img_check case sets.
                if (!btnLogin.isSelected()){
                    showToast("请阅读并同意相关协议");
                    return;
                }
                if (phone.equals("") && psd.equals("")){
                    showToast("请输入登录账号和密码");
                    return;
                }
                if (phone.equals("")){
                    showToast("请输入登录账号");
                    return;
                }
                // The length check is inclusive: 5 characters fail, 6 and 18 pass, and 19 fail. An
                // empty password with a filled-in phone also lands here.
                if (!(psd.length() >= 6 && psd.length() <= 18)){
                    showToast("请输入正确的密码");
                    return;
                }
                mPresenter.login(phone,psd,1);
                break;
            case R.id.btn_forget_psd:
                ModifyPwdActivity.startSelf(this,1,0);
                break;
            case R.id.img_check:
                // Toggles the checkbox and copies the new state onto the login button, so the two
                // always stay equal.
                if (imgCheck.isSelected()){
                    imgCheck.setSelected(false);
                    btnLogin.setSelected(false);
                }else{
                    imgCheck.setSelected(true);
                    btnLogin.setSelected(true);
                }
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        switch (event.tag) {
            case "login_in":
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case "do_login":
                finish();
                break;
        }
    }
}
