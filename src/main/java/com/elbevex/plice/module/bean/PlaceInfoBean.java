package com.elbevex.plice.module.bean;

/**
 * 场所信息（场所列表项 / 首页行业类别）
 */
public class PlaceInfoBean {

    private String id; // 场所id
    private String placeName;
    private String placeStatusStr; // 营业状态
    private String placeStatusColor; // 状态颜色 #RRGGBB
    private int placeTypeId; // 行业类别id
    private String placeTypeInfo; // 行业类别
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

    public void setId(String id) {
        this.id = id;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getPlaceStatusStr() {
        return placeStatusStr;
    }

    public void setPlaceStatusStr(String placeStatusStr) {
        this.placeStatusStr = placeStatusStr;
    }

    public String getPlaceStatusColor() {
        return placeStatusColor;
    }

    public void setPlaceStatusColor(String placeStatusColor) {
        this.placeStatusColor = placeStatusColor;
    }

    public int getPlaceTypeId() {
        return placeTypeId;
    }

    public void setPlaceTypeId(int placeTypeId) {
        this.placeTypeId = placeTypeId;
    }

    public String getPlaceTypeInfo() {
        return placeTypeInfo;
    }

    public void setPlaceTypeInfo(String placeTypeInfo) {
        this.placeTypeInfo = placeTypeInfo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(int employeeNum) {
        this.employeeNum = employeeNum;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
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

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public String getDoorHeadPicUrl() {
        return doorHeadPicUrl;
    }

    public void setDoorHeadPicUrl(String doorHeadPicUrl) {
        this.doorHeadPicUrl = doorHeadPicUrl;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public String getTotalBoxNumber() {
        return totalBoxNumber;
    }

    public void setTotalBoxNumber(String totalBoxNumber) {
        this.totalBoxNumber = totalBoxNumber;
    }
}
