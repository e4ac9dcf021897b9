/*
 * Describes the newest available version of the app: a force flag, numeric and display versions, a
 * review version, a download address, a description and a size. It only stores these values;
 * nothing here compares them with any other version.
 */
package com.elbevex.plice.module.bean;

public class LatestVersionBean {
    /**
     * force : true
     * reviewVersion : integer
     * updateUrl : string
     * version : integer
     * versionDesc : string
     * versionSize : string
     * versionStr : string
     */

    private boolean force;
    private int reviewVersion;
    private String updateUrl;
    /**
     * version is an int and versionStr a separate string; they are set independently, so nothing
     * keeps them in agreement.
     */
    private int version;
    private String versionDesc;
    /**
     * Held as text, so any unit in it stays as given.
     */
    private String versionSize;
    private String versionStr;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public int getReviewVersion() {
        return reviewVersion;
    }

    public void setReviewVersion(int reviewVersion) {
        this.reviewVersion = reviewVersion;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
