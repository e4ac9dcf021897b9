/*
 * Settings screen, where onClick sends each row either to another screen or to an account action.
 * Logout and account deletion end the session the same way: they clear user data, call
 * HttpUtils.init, post a login_out event, open the login screen and finish. Logout does this at
 * once and only then tells the server, while deletion first asks for confirmation and waits for
 * the server's success.
 */
package com.elbevex.plice.module.common;

import android.os.Bundle;
import android.view.View;

import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.base.WebActivity;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.contract.CommonContract;
import com.elbevex.plice.module.dialog.ConfirmDialog;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.IntentUtils;

import java.util.HashMap;
import java.util.Map;

public class SetActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
  }

  @Override
  protected int layoutId() {
    return R.layout.activity_set;
  }

  void onClick(View view) {
    switch (view.getId()) {
      case R.id.del_account:
        delAccount();
        break;
      case R.id.log_out:
        logout();
        break;
      case R.id.tv_phone:
        IntentUtils.gotoActivity(this, ModifyPhoneActivity.class,true);
        break;
      case R.id.tv_pwd:
        // The first number is 1 for a personal account and 0 otherwise.
        ModifyPwdActivity.startSelf(this, App.isPersonal() ? 1 : 0, 1);
        break;
      case R.id.tv_user:
        // The agreement and privacy pages open in the shared web screen with a fixed title and
        // page address.
        WebActivity.startSelf(this, "用户协议", "https://h5.company.example/p-agreement.html", false);
        break;
      case R.id.tv_private:
        WebActivity.startSelf(this, "隐私政策", "https://h5.company.example/p-privacy.html", false);
        break;
    }
  }

  private void delAccount() {
    ConfirmDialog dialog = new ConfirmDialog(this, "提示",
            "您确定要注销账号吗？");
    dialog.setOnDialogConfirmListener(new ConfirmDialog.OnDialogConfirmListener() {
      @Override
      public void onConfirmClick() {
        Map<String, Object> params = new HashMap<>();
        HttpUtils.compat()
                .delAccount(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {

                  @Override
                  public void onFinish() {
                    // onFinish hides the loading dialog on both success and failure.
                    dismissLoadingDialog();
                  }

                  @Override
                  public void onSuccess(Object data, String message) {
                    // The local session ends only after the server confirms, so a failed deletion
                    // leaves the user signed in and shows the message as a toast.
                    App.clearUserData();
                    HttpUtils.init();
                    EventHelper.postByTag("login_out");
                    // The login screen opens before this screen finishes.
                    IntentUtils.gotoActivity(SetActivity.this, LoginActivity.class, true);
                    finish();
                  }

                  @Override
                  public void onFailure(Throwable e, String message) {
                    super.onFailure(e, message);
                    showToast(message);
                  }
                });
      }

      @Override
      public void onCancelClick() {
      }
    });
    dialog.show();
  }

  private void logout() {
    // Local session is cleared first; the server logout runs afterwards
    App.clearUserData();
    HttpUtils.init();
    EventHelper.postByTag("login_out");
    IntentUtils.gotoActivity(this, LoginActivity.class, true);

    Map<String, Object> params = new HashMap<>();

    HttpUtils.compat()
            .logout(params)
            .compose(new AsyncCall<>())
            .compose(bindOnDestroy())
            .subscribe(new HttpCallback<Object>() {

              @Override
              public void onFinish() {
                dismissLoadingDialog();
              }

              @Override
              public void onSuccess(Object data, String message) {
              }

              @Override
              public void onFailure(Throwable e, String message) {
                super.onFailure(e, message);
                showToast(message);
              }
            });
    // finish runs right after subscribing rather than in a callback, so the screen closes without
    // waiting for the server's reply.
    finish();
  }
}
