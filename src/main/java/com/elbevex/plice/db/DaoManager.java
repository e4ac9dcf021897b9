/*
 * Lazily opens the plice.db database and keeps one DaoSession per Application, handing out its
 * DAOs. getInstance rebuilds the manager when Utils.getApp returns a different Application.
 */
package com.elbevex.plice.db;

import android.app.Application;

import com.elbevex.plice.utils.Utils;

/**
 * 数据库管理：本地数据库 plice.db
 */
public final class DaoManager {
    private static final String DB_NAME = "plice.db";
    private static volatile DaoManager instance;

    private final Application app;
    private final DaoSession daoSession;

    private DaoManager(Application app) {
        this.app = app;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(app, DB_NAME);
        // The database opens here, on the thread that calls getInstance.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static DaoManager getInstance() {
        Application app = Utils.getApp();
        // 数据库跟随当前的Application
        if (instance == null || instance.app != app) {
            // This is double-checked locking: instance is volatile, so a thread that skips the
            // lock still sees a fully built manager.
            synchronized (DaoManager.class) {
                if (instance == null || instance.app != app) {
                    instance = new DaoManager(app);
                }
            }
        }
        return instance;
    }

    public UserDao getUserDao() {
        return daoSession.getUserDao();
    }
}
