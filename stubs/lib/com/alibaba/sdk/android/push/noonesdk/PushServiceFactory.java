// Stand-in for com.alibaba.sdk.android.push.noonesdk.PushServiceFactory of the Aliyun mobile push SDK (not served by Maven Central).
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Gives the push service of this device. There is no push server here: the device id is generated once and kept
 * in SharedPreferences, and aliases are kept there too.
 */
public final class PushServiceFactory {
    private static final String PREFS = "cloud_push_service";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_ALIASES = "aliases";

    private static volatile CloudPushService service;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        service = new LocalPushService(context.getApplicationContext());
    }

    public static CloudPushService getCloudPushService() {
        if (service == null) {
            throw new IllegalStateException("PushServiceFactory.init(Context) must be called first");
        }
        return service;
    }

    private static final class LocalPushService implements CloudPushService {
        private final SharedPreferences prefs;

        LocalPushService(Context context) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getDeviceId() {
            String id = prefs.getString(KEY_DEVICE_ID, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(KEY_DEVICE_ID, id).apply();
            }
            return id;
        }

        @Override
        public synchronized void addAlias(String alias, CommonCallback callback) {
            if (alias == null || alias.isEmpty()) {
                if (callback != null) {
                    callback.onFailed("ALIAS_EMPTY", "alias is empty");
                }
                return;
            }
            // Here the alias is only saved locally and the callback runs at once; the real SDK
            // binds the alias on the push server and calls back when the server answers.
            Set<String> aliases = new HashSet<>(prefs.getStringSet(KEY_ALIASES, new HashSet<String>()));
            aliases.add(alias);
            prefs.edit().putStringSet(KEY_ALIASES, aliases).apply();
            if (callback != null) {
                callback.onSuccess(alias);
            }
        }
    }
}
