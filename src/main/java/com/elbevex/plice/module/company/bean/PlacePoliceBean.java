/*
 * Holds one case record as four strings: id, creation time, place name and description, each read
 * through its getter.
 */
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

    public String getCreateTime() {
        return createTime;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getCaseDsc() {
        return caseDsc;
    }
}
