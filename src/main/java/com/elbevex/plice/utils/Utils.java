package com.elbevex.plice.utils;

import android.app.Application;

import java.util.Objects;

public final class Utils {

    private static Application sApp;

    private Utils() {
        throw new IllegalStateException();
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        Application app = sApp;
        Objects.requireNonNull(app, "should init first !");
        return app;
    }
}
