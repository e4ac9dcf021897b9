/*
 * Runs one screen for two flows chosen by the extra_mode extra: mode 0 resets a forgotten
 * password, and mode 1 changes it for the logged-in user. onClick validates the fields first.
 * getCode then asks for an SMS code and, on success, startCountCode locks the button for a
 * countdown. modifyPwd submits the phone, the code and the new password. The mode and type read in
 * onContentViewSet decide which fields show, which endpoints are called and which parameters are
 * sent. Passwords are always sent as MD5 hashes.
 */
package com.elbevex.plice.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.Response;
import com.elbevex.plice.module.contract.CommonContract;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.MD5Util;
import com.elbevex.plice.view.TitleToolBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 忘记密码(mode 0) / 修改密码(mode 1)
 */
public class ModifyPwdActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.title)
    TitleToolBar title;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_old_psd)
    EditText etOldPsd;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_psd)
    EditText etPsd;

    /**
     * Sent to the server only in the forgotten-password flow; it defaults to 1 when the extra is
     * absent.
     */
    private int type;
    /**
     * 0 is forgotten password and 1 is change password, with a default of 0. Later branches test
     * only for 1, so any other value behaves like 0.
     */
    private int mode;

    public static void startSelf(Activity activity, int type, int mode) {
        // The extras are read back in onContentViewSet under these same keys, so both sides must
        // keep the key strings in step.
        activity.startActivity(new Intent(activity, ModifyPwdActivity.class).putExtra("extra_type", type).putExtra("extra_mode", mode));
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("extra_type", 1);
        mode = getIntent().getIntExtra("extra_mode", 0);
        // In mode 1 the phone comes from App.user, which must be set, and the field is locked. The
        // old-password field appears because this flow sends it with the code request.
        if (mode == 1) {
            title.setTitle("修改密码");
            etPhone.setText(App.user.getPhone());
            etPhone.setEnabled(false);
            etOldPsd.setVisibility(View.VISIBLE);
        } else {
            title.setTitle("忘记密码");
            etOldPsd.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_get_code, R.id.btn_confirm})
    void onClick(View v) {
        // All four fields are read on every click. In mode 0 the hidden old-password field is
        // still read but never checked or sent.
        String phone = etPhone.getText().toString();
        String oldPsd = etOldPsd.getText().toString();
        String code = etMsg.getText().toString();
        String psd = etPsd.getText().toString();
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Checks run in order and stop at the first failure with a toast; for example, a
                // 10-digit phone shows the wrong-phone message and no request is sent. The old
                // password must be 6 to 18 characters, and only in mode 1.
                if (phone.equals("")) {
                    showToast("请输入手机号");
                    return;
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                } else if (mode == 1 && !(oldPsd.length() >= 6 && oldPsd.length() <= 18)) {
                    showToast("请输入正确的原密码");
                    return;
                }
                getCode(phone, oldPsd);
                break;
            case R.id.btn_confirm:
                // Confirm needs an 11-digit phone, a 6-character code and a new password of 6 to
                // 18 characters. For example, a valid phone and code with a 5-character password
                // stop at the last check.
                if (phone.equals("") || code.equals("")) {
                    showToast("请输入手机号和验证码");
                    return;
                } else if (phone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                } else if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                } else if (!(psd.length() >= 6 && psd.length() <= 18)) {
                    showToast("请输入6-18位新密码");
                    return;
                }
                modifyPwd(phone, code, psd);
                break;
            default:
                break;
        }
    }

    private void getCode(String phone, String oldPsd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        Observable<Response<Object>> call;
        // Mode 1 sends the MD5 of the old password along with the phone; mode 0 sends the type
        // instead and uses the forgot endpoint.
        if (mode == 1) {
            params.put("oldPassword", MD5Util.MD5(oldPsd));
            call = HttpUtils.create().modifyPWDGetCode(params);
        } else {
            params.put("type", type);
            call = HttpUtils.create().forgetPWDGetCode(params);
        }
        // The dialog opens before subscribing and closes in onFinish. AsyncCall runs the request
        // on the io scheduler and delivers the callbacks on the main thread, so the views can be
        // touched here.
        showLoadingDialog(null);
        call.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onSuccess(Object data, String msg) {
                                   // Only a successful code request starts the countdown, so after
                                   // a failure the button stays usable for a retry.
                                   startCountCode();
                               }

                               @Override
                               public void onFailure(Throwable t, String msg) {
                                   super.onFailure(t, msg);
                                   showToast(msg);
                               }
                           }
                );
    }

    public void startCountCode() {
        // interval(0, 1 s) emits 0 at once and then one value per second, and take(61) keeps ticks
        // 0 to 60. The label therefore reads 60s down to 0s before completion; for example, tick
        // 15 shows 45s.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        tvGetCode.setEnabled(false);
                    }
                })
                .subscribe(new Consumer<Long>() {
                               @Override
                               public void accept(Long aLong) throws Exception {
                                   tvGetCode.setText(60 - aLong + "s");
                                   tvGetCode.setEnabled(false);
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                // Runs on completion after the 61st tick, putting back the
                                // original label and making the button clickable again.
                                tvGetCode.setText("获取验证码");
                                tvGetCode.setEnabled(true);
                            }
                        });
    }

    private void modifyPwd(final String phone, String code, final String psd) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        // Only the MD5 of the new password is sent. Mode 0 also adds the type and calls the forgot
        // endpoint, while mode 1 calls the modify endpoint.
        params.put("password", MD5Util.MD5(psd));
        Observable<Response<Object>> call;
        if (mode == 1) {
            call = HttpUtils.create().modifyPWD(params);
        } else {
            params.put("type", type);
            call = HttpUtils.create().forgetPWD(params);
        }
        showLoadingDialog(null);
        call.compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onSuccess(Object data, String msg) {
                                   showToast("修改成功");
                                   // After a change in mode 1 the user data is cleared, HttpUtils
                                   // is initialised again, a login_out event is posted and
                                   // LoginActivity is opened before this screen finishes. Mode 0
                                   // only closes the screen.
                                   if (mode == 1) {
                                       App.clearUserData();
                                       HttpUtils.init();
                                       EventHelper.postByTag("login_out");
                                       IntentUtils.gotoActivity(ModifyPwdActivity.this, LoginActivity.class, true);
                                   }
                                   finish();
                               }

                               @Override
                               public void onFailure(Throwable t, String msg) {
                                   super.onFailure(t, msg);
                                   showToast(msg);
                               }
                           }
                );
    }
}
