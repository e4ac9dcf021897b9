package com.elbevex.plice.module.bean;

/**
 * 场所预警
 */
public class PlacePreviewLoadBean {

    private String alertId;
    private String alertName;
    private String alertTime;
    private String createTime;
    private String placeName;
    private String orgName;
    private String imageUrl; // 抓拍图
    private String catchPatImageUrl; // 抓拍人像
    private String bgImageUrl; // 背景图

    public String getAlertId() {
        return alertId;
    }

    public void setAlertId(String alertId) {
        this.alertId = alertId;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCatchPatImageUrl() {
        return catchPatImageUrl;
    }

    public void setCatchPatImageUrl(String catchPatImageUrl) {
        this.catchPatImageUrl = catchPatImageUrl;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }
}
