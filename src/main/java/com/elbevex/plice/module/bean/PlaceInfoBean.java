/*
 * Describes a place with text fields, three int fields and mostly read-only getters; only
 * placeLevel has a setter, so it is the one value callers can change after the bean is built. Int
 * fields read 0 when never set, which is outside the 1 to 3 range the placeLevel comment gives.
 */
package com.elbevex.plice.module.bean;

/**
 * 场所信息（场所列表项 / 首页行业类别）
 */
public class PlaceInfoBean {

    private String id; // 场所id
    private String placeName;
    private String placeStatusStr; // 营业状态
    /**
     * Kept as the raw color string; nothing here parses it, so callers must handle a null or
     * malformed value before turning it into a color.
     */
    private String placeStatusColor; // 状态颜色 #RRGGBB
    private int placeTypeId; // 行业类别id
    private String placeTypeInfo; // 行业类别
    /**
     * A String rather than a number, so a count such as 12 stays as text.
     */
    private String num; // 首页：该类别场所数量
    private int employeeNum; // 员工人数
    private String orgName; // 管辖单位
    private String placeAddress;
    private int placeLevel; // 风险等级 1高 2中 3低
    private String placeCode; // 场所码
    private String doorHeadPicUrl; // 门头照
    private String managerName;
    private String managerPhone;
    private String totalBoxNumber; // 包厢数

    public String getId() {
        return id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceStatusStr() {
        return placeStatusStr;
    }

    public String getPlaceStatusColor() {
        return placeStatusColor;
    }

    public int getPlaceTypeId() {
        return placeTypeId;
    }

    public String getPlaceTypeInfo() {
        return placeTypeInfo;
    }

    public String getNum() {
        return num;
    }

    public int getEmployeeNum() {
        return employeeNum;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public int getPlaceLevel() {
        return placeLevel;
    }

    public void setPlaceLevel(int placeLevel) {
        this.placeLevel = placeLevel;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public String getDoorHeadPicUrl() {
        return doorHeadPicUrl;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getTotalBoxNumber() {
        return totalBoxNumber;
    }
}
