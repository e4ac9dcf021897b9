/*
 * Carries one payload of place data: two lists of PlacePoliceBean, two lists' worth of counts plus
 * a size limit as ints, and a list of PlaceInfoBean. Each field has a plain getter and setter with
 * no checks, so any field not set stays null for lists and 0 for ints.
 */
package com.elbevex.plice.module.bean;

import com.elbevex.plice.module.company.bean.PlacePoliceBean;

import java.util.List;

public class PlacePoliceBase {

    /**
     * alarmList and caseList hold the same element type, so only the setter that received an item
     * decides which list it belongs to.
     */
    private List<PlacePoliceBean> alarmList; // 联防警报列表

    private List<PlacePoliceBean> caseList; // 案件信息列表

    /**
     * These counts are set apart from the lists and are never derived from their sizes here.
     */
    private int totalBoxNumber; // 震动箱数量

    private int placeNumber; // 商户数量

    private int maxSize; // 商户最大数量

    private List<PlaceInfoBean> placeList; // 商户列表

    public List<PlacePoliceBean> getCaseList() {
        return caseList;
    }

    public void setCaseList(List<PlacePoliceBean> caseList) {
        this.caseList = caseList;
    }

    public int getTotalBoxNumber() {
        return totalBoxNumber;
    }

    public void setTotalBoxNumber(int totalBoxNumber) {
        this.totalBoxNumber = totalBoxNumber;
    }

    public int getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(int placeNumber) {
        this.placeNumber = placeNumber;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public List<PlaceInfoBean> getPlaceList() {
        return placeList;
    }

    public void setPlaceList(List<PlaceInfoBean> placeList) {
        this.placeList = placeList;
    }

    public List<PlacePoliceBean> getAlarmList() {
        return alarmList;
    }

    public void setAlarmList(List<PlacePoliceBean> alarmList) {
        this.alarmList = alarmList;
    }
}
