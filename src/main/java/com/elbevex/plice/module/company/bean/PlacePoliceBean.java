package com.elbevex.plice.module.company.bean;

/**
 * 案件
 */
public class PlacePoliceBean {

    private String caseId;
    private String createTime;
    private String placeName;
    private String caseDsc; // 案情描述

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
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

    public String getCaseDsc() {
        return caseDsc;
    }

    public void setCaseDsc(String caseDsc) {
        this.caseDsc = caseDsc;
    }
}
