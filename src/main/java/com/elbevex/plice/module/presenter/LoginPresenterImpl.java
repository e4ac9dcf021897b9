/*
 * Logs a user in through the login service and, on success, makes that user the app's current
 * session. login first checks connectivity. It then sends the account name, an MD5 hash of the
 * password, the device id, the given type and platform type 2. The response is copied into a new
 * App.user, which replaces any stored user in the local database. After that the token and HTTP
 * setup run again and a "login_in" event is posted. Finally the device id is registered as a push
 * alias.
 */
package com.elbevex.plice.module.presenter;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elbevex.plice.App;
import com.elbevex.plice.db.DaoManager;
import com.elbevex.plice.db.entry.User;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.BaseUserBean;
import com.elbevex.plice.module.contract.LoginContract;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.MD5Util;
import com.elbevex.plice.utils.NetworkUtils;
import com.elbevex.plice.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenterImpl extends LoginContract.Presenter {

    @Override
    public void login(final String phone, final String password, final int type) {
        // Without a connection no request is made, and only a toast is shown.
        if (NetworkUtils.isConnected()) {
            mView.showLoadingDialog(null);
            Map<String, Object> params = new HashMap<>();
            params.put("userName", phone);
            // The password is sent as its MD5 hash, not in plain form.
            params.put("password", MD5Util.MD5(password));
            params.put("deviceId", App.DEVICE_ID);
            params.put("type", type);
            params.put("platformType", 2);
            HttpUtils.login().loginC(params)
                    .compose(new AsyncCall<>())
                    .compose(mView.bindOnDestroy())
                    .subscribe(new HttpCallback<BaseUserBean>() {
                        @Override
                        public void onFinish() {
                            mView.dismissLoadingDialog();
                        }

                        @Override
                        public void onSuccess(BaseUserBean userDetailsBean, String message) {
                            // If mView is null the response is dropped, and no user data is saved.
                            if (null == mView) return;
                            //保存用户名；密码不留存，清掉以前存下的
                            SharedPreferenceUtils.putString("user_login_phone", phone);
                            SharedPreferenceUtils.putString("user_login_pwd", "");
                            mView.dismissLoadingDialog();
                            App.user = new User();
                            // A fixed id of 1, together with deleteAll below, leaves the user
                            // table holding just this user.
                            App.user.setId(1L);
                            App.user.setUserType(userDetailsBean.getUserType());
                            App.user.setKey(userDetailsBean.getToken());
                            App.user.setPk(userDetailsBean.getPk());
                            App.user.setRegistered(userDetailsBean.isRegistered());
                            App.user.setNickname(userDetailsBean.getPlaceName());
                            DaoManager.getInstance().getUserDao().deleteAll();
                            DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                            // Both calls come after App.user holds the new key; moving them above
                            // the setters would run them before the key is set.
                            App.initToken();
                            HttpUtils.init();
                            mView.showToast("登录成功");
                            EventHelper.postByTag("login_in");

                            CloudPushService pushService = PushServiceFactory.getCloudPushService();
                            // Both results of the alias call are ignored, so a failed push
                            // registration does not change the login outcome.
                            pushService.addAlias(App.DEVICE_ID, new CommonCallback() {
                                @Override
                                public void onSuccess(String response) {

                                }

                                @Override
                                public void onFailed(String errorCode, String errorMessage) {

                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Runs the base error handling first, then hides the loading dialog
                            // and shows the error message if the view still exists.
                            super.onError(e);
                            if (null == mView) return;
                            mView.dismissLoadingDialog();
                            mView.showErrorToast(e.getMessage());
                        }
                    });
        } else {
            mView.showToast("请检查你的网络");
        }
    }
}
