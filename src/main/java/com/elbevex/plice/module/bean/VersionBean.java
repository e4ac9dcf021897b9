/*
 * Wraps the Android version details as one LatestVersionBean, which is null until it is set.
 */
package com.elbevex.plice.module.bean;

public class VersionBean {

    private LatestVersionBean androidInfo;

    public LatestVersionBean getAndroidInfo() {
        return androidInfo;
    }

    public void setAndroidInfo(LatestVersionBean androidInfo) {
        this.androidInfo = androidInfo;
    }
}
