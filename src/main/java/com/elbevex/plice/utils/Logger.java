/*
 * Writes debug and error lines to the Android log. With extra arguments, the first is the tag and
 * the rest are joined by single spaces, so e("IntentUtils", "no activity for", intent) logs both
 * parts under IntentUtils. With no extra arguments, the lone argument is logged under the plice
 * tag.
 */
package com.elbevex.plice.utils;

import android.util.Log;

/**
 * 日志：Logger.d(tag, 内容...)，只传一个参数时它就是内容
 */
public final class Logger {
    private static final String TAG = "plice";

    private Logger() {
        throw new IllegalStateException();
    }

    public static void d(String tag, Object... args) {
        if (args.length == 0) {
            Log.d(TAG, String.valueOf(tag));
        } else {
            Log.d(tag, join(args));
        }
    }

    public static void e(String tag, Object... args) {
        if (args.length == 0) {
            Log.e(TAG, String.valueOf(tag));
        } else {
            Log.e(tag, join(args));
        }
    }

    private static String join(Object[] args) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) builder.append(' ');
            builder.append(args[i]);
        }
        return builder.toString();
    }
}
