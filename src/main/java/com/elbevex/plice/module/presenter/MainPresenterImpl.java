/*
 * Asks the server for the latest Android version and shows an update dialog when it is newer. The
 * request runs only when a connection exists and sends an empty parameter map. Errors go to a
 * consumer that does nothing.
 */
package com.elbevex.plice.module.presenter;

import android.content.Context;

import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.LatestVersionBean;
import com.elbevex.plice.module.bean.Response;
import com.elbevex.plice.module.bean.VersionBean;
import com.elbevex.plice.module.contract.MainContract;
import com.elbevex.plice.module.dialog.UpdateDialog;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.NetworkUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class MainPresenterImpl extends MainContract.Presenter {

    @Override
    public void checkUpdate(final Context context) {
        if (NetworkUtils.isConnected()) {
            HashMap<String, Object> map = new HashMap<>();
            HttpUtils.create().getLatestVersion(map)
                    .compose(new AsyncCall<Response<VersionBean>>())
                    .compose(mView.bindOnDestroy())
                    .subscribe(new Consumer<Response<VersionBean>>() {
                        @Override
                        public void accept(Response<VersionBean> response) {
                            LatestVersionBean versionBean = response.getData().getAndroidInfo();
                            // Only a version number above 7 shows the dialog: 8 does, 7 does not.
                            if (versionBean.getVersion() > 7) {
                                UpdateDialog dialog = new UpdateDialog(context, versionBean);
                                // For a forced update the dialog is made non-cancelable, so the
                                // user cannot dismiss it by cancelling.
                                if (versionBean.isForce()) {
                                    dialog.setCancelable(false);
                                }
                                dialog.show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // 检查更新失败不影响使用，下次启动再查
                        }
                    });
        }
    }
}
