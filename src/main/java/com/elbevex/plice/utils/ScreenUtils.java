/*
 * Reads the current width in pixels from the app context's display metrics.
 */
package com.elbevex.plice.utils;

public final class ScreenUtils {

    private ScreenUtils() {
        throw new IllegalStateException();
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
