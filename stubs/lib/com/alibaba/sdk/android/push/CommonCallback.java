// Stand-in for com.alibaba.sdk.android.push.CommonCallback of the Aliyun mobile push SDK (not served by Maven Central).
package com.alibaba.sdk.android.push;

/**
 * Result of a push service call.
 */
public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
