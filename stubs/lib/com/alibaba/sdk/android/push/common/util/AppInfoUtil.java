// Stand-in for com.alibaba.sdk.android.push.common.util.AppInfoUtil of the Aliyun mobile push SDK (not served by Maven Central).
package com.alibaba.sdk.android.push.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    /**
     * The app's versionName from the PackageManager, or "" when it has none.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
