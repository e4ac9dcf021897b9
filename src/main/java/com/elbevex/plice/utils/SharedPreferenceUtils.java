/*
 * Reads and writes string and boolean values in one private preferences file, looked up again on
 * each call through the app context.
 */
package com.elbevex.plice.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferenceUtils {
    private static final String NAME = "plice_preferences";

    private SharedPreferenceUtils() {
        throw new IllegalStateException();
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a failed write is
        // not reported.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
