/*
 * Starts the window's decor view at 80% scale and fully transparent, then animates it to full size
 * and opacity over 200 ms; a null window is ignored.
 */
package com.elbevex.plice.utils;

import android.view.View;
import android.view.Window;

public final class DialogUtils {

    private DialogUtils() {
        throw new IllegalStateException();
    }

    /**
     * 弹窗从中心放大淡入
     */
    public static void animByCenter(Window window) {
        if (window == null) return;
        View view = window.getDecorView();
        view.setScaleX(0.8f);
        view.setScaleY(0.8f);
        view.setAlpha(0f);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();
    }
}
