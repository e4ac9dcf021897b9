/*
 * Reads the system status bar height in pixels from the framework's status_bar_height dimension,
 * giving 0 when that resource is not found.
 */
package com.elbevex.plice.widget.statusbar;

import android.content.Context;
import android.content.res.Resources;

public final class StatusBarHelper {

    private StatusBarHelper() {
        throw new IllegalStateException();
    }

    /**
     * 系统状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }
}
