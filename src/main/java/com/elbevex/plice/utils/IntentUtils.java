/*
 * Starts screens and system pages. External intents go through startSafeActivity, which picks the
 * flags for the given context and logs instead of crashing when no app can handle the intent.
 */
package com.elbevex.plice.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.elbevex.plice.R;

public final class IntentUtils {

    private IntentUtils() {
        throw new IllegalStateException();
    }

    /**
     * 打开页面
     *
     * @param anim 是否使用从右进入的切换动画
     */
    public static void gotoActivity(Activity activity, Class<? extends Activity> cls, boolean anim) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, cls));
        if (anim) {
            // Must follow startActivity directly to apply to that transition.
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * 有能处理的页面才打开
     */
    public static void startSafeActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task; the flag is added
            // to the caller's own intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("IntentUtils", "no activity for", intent);
        }
    }

    /**
     * 打开本应用的系统设置页（权限设置）
     */
    public static void toSetting() {
        Context context = Utils.getApp();
        // The package URI points the settings screen at this app.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        startSafeActivity(context, intent);
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        if (activity == null || EmptyUtils.isEmpty(phone)) return;
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed.
        startSafeActivity(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
