/*
 * Lets a signed-in user replace their phone number. It shows the current number, sends a
 * verification code to a new one, then submits the new number with that code. Getting a code
 * starts a 60-second countdown on the code button. A successful change clears the stored user,
 * re-initialises HttpUtils, posts "login_out" so MainActivity closes, and opens the login screen.
 * Both requests are checked locally before any network call.
 */
package com.elbevex.plice.module.common;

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
import com.elbevex.plice.module.contract.CommonContract;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.IntentUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ModifyPhoneActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_national)
    TextView tvNational;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    protected int layoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Reads App.user, so a user must already be loaded when this screen opens.
        tvPhone.setText(App.user.getPhone());
    }

    @OnClick({R.id.tv_national, R.id.tv_get_code, R.id.btn_login})
    void onClick(View v) {
        // Both fields are read on every click, before the id is known, so the code field is read
        // even when only a code is being requested.
        String newPhone = etPhone.getText().toString();
        String code = etMsg.getText().toString();
        switch (v.getId()) {
            case R.id.tv_national:

                break;
            case R.id.btn_login:
                // The checks stop at the first failure: either field empty, then a phone length
                // other than 11 characters, then a code length other than 6. For example, a
                // 10-digit phone with a 6-digit code fails on the phone check.
                if (newPhone.equals("") || code.equals("")) {
                    showToast("请输入手机号和验证码");
                    return;
                } else if (newPhone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                } else if (code.length() != 6) {
                    showToast("请输入正确的验证码");
                    return;
                }
                modifyPhone(newPhone, code);
                break;
            case R.id.tv_get_code:
                // Requesting a code needs only the phone, under the same 11-character rule.
                if (newPhone.equals("")) {
                    showToast("请输入手机号");
                    return;
                } else if (newPhone.length() != 11) {
                    showToast("请输入正确的手机号");
                    return;
                }
                getCode(newPhone);
                break;
            default:
                break;
        }
    }

    private void getCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        HttpUtils.create()
                .modifyPhoneGetCode(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onSuccess(Object data, String msg) {
                                   // The countdown starts only after the server accepts the
                                   // request; on failure the button stays usable.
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
        // interval(0, 1s) emits 0 at once and then one value each second. take(61) keeps 0 to 60,
        // so the label counts down from 60s to 0s over about 60 seconds before completion resets
        // it.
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
                                   // Subtraction runs before concatenation: tick 0 gives 60 - 0 =
                                   // 60 and the text "60s", and tick 60 gives "0s".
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
                                // Runs on completion after tick 60, restoring the label and
                                // re-enabling the button.
                                tvGetCode.setText("获取验证码");
                                tvGetCode.setEnabled(true);
                            }
                        });
    }

    private void modifyPhone(String phone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        HttpUtils.create()
                .modifyPhone(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onSuccess(Object data, String msg) {
                                   showToast("修改成功");
                                   // After success the local session is dropped. User data is
                                   // cleared, HttpUtils is reset and "login_out" is posted so
                                   // MainActivity finishes. The login screen is then opened and
                                   // this one is finished.
                                   App.clearUserData();
                                   HttpUtils.init();
                                   EventHelper.postByTag("login_out");
                                   IntentUtils.gotoActivity(ModifyPhoneActivity.this, LoginActivity.class, true);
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
