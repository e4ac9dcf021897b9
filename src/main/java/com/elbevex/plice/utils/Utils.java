/*
 * Holds one Application reference for the whole process. init must run before getApp, which
 * otherwise throws NullPointerException.
 */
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
        return Objects.requireNonNull(sApp, "should init first !");
    }
}
