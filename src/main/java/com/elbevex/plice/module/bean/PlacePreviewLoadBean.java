/*
 * Holds one alert record: identifiers and names as strings, two separate time strings (alertTime
 * and createTime) and three image URLs. Every field is read-only through its getter, and none is
 * parsed or validated here, so formats are whatever the source supplied.
 */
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

    public String getAlertName() {
        return alertName;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getCatchPatImageUrl() {
        return catchPatImageUrl;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }
}
