// Stand-in for com.alibaba.sdk.android.push.CloudPushService of the Aliyun mobile push SDK (not served by Maven Central).
package com.alibaba.sdk.android.push;

/**
 * The push channel of this device: its device id and the aliases bound to it.
 */
public interface CloudPushService {
    /**
     * The id of this device in the push service.
     */
    String getDeviceId();

    /**
     * Binds an alias to this device; the result goes to the callback.
     */
    void addAlias(String alias, CommonCallback callback);
}
