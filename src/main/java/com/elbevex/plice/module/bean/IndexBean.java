/*
 * Carries the figures for a home screen: counts of alarms, places by state, employees, attendance,
 * messages and boxes; the user's name, avatar and organization; banner and place-type lists; and
 * flags along with the id of a last patrol. Every member is a plain field with a getter and
 * setter. Counts are ints that read 0 until set, and lists and strings read null.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class IndexBean {
    /**
     * alarmNumber : integer          告警
     * anomalyPlaceNumber : integer   异常
     * attendNumber : integer
     * avatar : string
     * bannerList : [BannerBean]
     * employeeNumber : integer
     * inBusinessPlaceNumber : integer
     * msgNumber : integer
     * placeTypeList : [PlaceInfoBean]
     * orgName : string
     * outBusinessPlaceNumber : integer
     * personal7thDayNumber : integer  七天未打卡
     * personalNumber : integer
     * placeNumber : integer
     * realName : string
     * suspensionPlaceNumber : integer
     * totalBoxNumber : integer
     */

    private int alarmNumber;
    private int anomalyPlaceNumber;
    private int attendNumber;
    private String avatar;
    /**
     * unfinished, lastTimePatrolId and show are not in the field listing above; the two flags
     * default to false.
     */
    private boolean unfinished;
    /**
     * Kept as a string; nothing here ties it to the unfinished flag, so the two are set
     * independently.
     */
    private String lastTimePatrolId;
    /**
     * Defaults to false, so a bean that is never given a value reads as not shown.
     */
    private boolean show;
    /**
     * The getters return the same list objects that were set; nothing in this class copies them.
     */
    private List<BannerBean> bannerList;
    private List<PlaceInfoBean> placeTypeList;
    /**
     * employeeNumber here and attendNumber above are independent ints; this class computes no
     * ratio between them.
     */
    private int employeeNumber;
    /**
     * inBusinessPlaceNumber, outBusinessPlaceNumber and suspensionPlaceNumber are stored
     * separately; no method here adds them up or checks them against placeNumber.
     */
    private int inBusinessPlaceNumber;
    private int msgNumber;
    /**
     * Like realName and avatar, a plain string that reads null until it is set.
     */
    private String orgName;
    private int outBusinessPlaceNumber;
    private int personal7thDayNumber;
    private int personalNumber;
    private int placeNumber;
    private String realName;
    private int suspensionPlaceNumber;
    /**
     * An int like the other counts, so a missing value and a real zero look the same.
     */
    private int totalBoxNumber;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<PlaceInfoBean> getPlaceTypeList() {
        return placeTypeList;
    }

    public void setPlaceTypeList(List<PlaceInfoBean> placeTypeList) {
        this.placeTypeList = placeTypeList;
    }

    public String getLastTimePatrolId() {
        return lastTimePatrolId;
    }

    public void setLastTimePatrolId(String lastTimePatrolId) {
        this.lastTimePatrolId = lastTimePatrolId;
    }

    public boolean isUnfinished() {
        return unfinished;
    }

    public void setUnfinished(boolean unfinished) {
        this.unfinished = unfinished;
    }

    public int getAlarmNumber() {
        return alarmNumber;
    }

    public void setAlarmNumber(int alarmNumber) {
        this.alarmNumber = alarmNumber;
    }

    public int getAnomalyPlaceNumber() {
        return anomalyPlaceNumber;
    }

    public void setAnomalyPlaceNumber(int anomalyPlaceNumber) {
        this.anomalyPlaceNumber = anomalyPlaceNumber;
    }

    public int getAttendNumber() {
        return attendNumber;
    }

    public void setAttendNumber(int attendNumber) {
        this.attendNumber = attendNumber;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public int getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(int employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public int getInBusinessPlaceNumber() {
        return inBusinessPlaceNumber;
    }

    public void setInBusinessPlaceNumber(int inBusinessPlaceNumber) {
        this.inBusinessPlaceNumber = inBusinessPlaceNumber;
    }

    public int getMsgNumber() {
        return msgNumber;
    }

    public void setMsgNumber(int msgNumber) {
        this.msgNumber = msgNumber;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public int getOutBusinessPlaceNumber() {
        return outBusinessPlaceNumber;
    }

    public void setOutBusinessPlaceNumber(int outBusinessPlaceNumber) {
        this.outBusinessPlaceNumber = outBusinessPlaceNumber;
    }

    public int getPersonal7thDayNumber() {
        return personal7thDayNumber;
    }

    public void setPersonal7thDayNumber(int personal7thDayNumber) {
        this.personal7thDayNumber = personal7thDayNumber;
    }

    public int getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(int personalNumber) {
        this.personalNumber = personalNumber;
    }

    public int getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(int placeNumber) {
        this.placeNumber = placeNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getSuspensionPlaceNumber() {
        return suspensionPlaceNumber;
    }

    public void setSuspensionPlaceNumber(int suspensionPlaceNumber) {
        this.suspensionPlaceNumber = suspensionPlaceNumber;
    }

    public int getTotalBoxNumber() {
        return totalBoxNumber;
    }

    public void setTotalBoxNumber(int totalBoxNumber) {
        this.totalBoxNumber = totalBoxNumber;
    }
}
