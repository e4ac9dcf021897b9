/*
 * Holds the signed-in session in static fields. onCreate restores the last stored User from the
 * database, derives TOKEN from its key, sets up HTTP and push, and then records the push device
 * id. TOKEN changes only when initToken is called, so it follows user only after that call;
 * clearUserData drops both the in-memory and the stored user.
 */
package com.elbevex.plice;

import android.app.Application;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.elbevex.plice.db.DaoManager;
import com.elbevex.plice.db.entry.User;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.utils.Utils;

import java.util.List;

public class App extends Application {

    /**
     * 当前登录的用户，未登录为null
     */
    public static User user;
    /**
     * 请求头里的token
     */
    public static String TOKEN;
    /**
     * 推送的设备id，登录时上传，同时作为推送别名
     */
    public static String DEVICE_ID;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the first database access, since DaoManager.getInstance takes its
        // Application from Utils.getApp.
        Utils.init(this);
        // 恢复上次登录保存的用户
        List<User> users = DaoManager.getInstance().getUserDao().loadAll();
        // 登录时写入id为1的记录，首页刷新资料后以服务端id写入，后者在最后
        user = users.isEmpty() ? null : users.get(users.size() - 1);
        initToken();
        HttpUtils.init();
        PushServiceFactory.init(this);
        DEVICE_ID = PushServiceFactory.getCloudPushService().getDeviceId();
    }

    public static void initToken() {
        TOKEN = user == null ? null : user.getKey();
    }

    public static void clearUserData() {
        // TOKEN stays: the server's logout that follows carries it, and each log-in sets it anew
        user = null;
        DaoManager.getInstance().getUserDao().deleteAll();
    }

    /**
     * 个人用户（登录类型1）
     */
    public static boolean isPersonal() {
        return user != null && "1".equals(user.getUserType());
    }
}
