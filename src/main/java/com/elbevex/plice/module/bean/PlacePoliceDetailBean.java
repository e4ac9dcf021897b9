/*
 * Holds the detail of one alarm or case record as a flat set of fields with a getter and setter
 * each. Several numeric codes sit beside a matching text field, and two pairs of fields hold a
 * reported value beside an actual one. No method links, converts or checks any of them. Whatever
 * sets the fields must keep each pair consistent.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

/**
 * Only the implicit default constructor exists, so every field starts at the Java default until
 * set: false for booleans, 0 for ints and null for strings and lists.
 */
public class PlacePoliceDetailBean {

    /**
     * actualCasualties is kept apart from casualties, and neither setter touches the other, so the
     * two may differ.
     */
    private boolean actualCasualties;

    /**
     * actualPhotoList and alarmPhotoList are held by reference, so the getter returns the same
     * list object the setter received and later changes to that list show here.
     */
    private List<String> actualPhotoList;

    private String alarmDesc;

    private List<String> alarmPhotoList;

    /**
     * alarmType holds a numeric code and alarmTypeInfo holds its text; setAlarmType does not
     * update alarmTypeInfo, so change both together.
     */
    private int alarmType;

    private boolean casualties;

    private String orgName;

    private boolean onsite;

    private String managerPhone;

    private String managerName;

    /**
     * status is paired with statusInfo in the same way, and neither setter updates the other.
     */
    private int status;

    private String treatmentRemark;

    /**
     * treatmentResult is paired with treatmentResultInfo, and the two are set independently.
     */
    private int treatmentResult;

    /**
     * treatmentTime, handlingTime, createTime and caseTime are plain strings stored as given, with
     * no parsing or format check in this class.
     */
    private String treatmentTime;

    /**
     * urgencyType is paired with urgencyTypeInfo and, like the other code and text pairs, is set
     * independently.
     */
    private int urgencyType;

    private String alarmTypeInfo;

    private String statusInfo;

    private String urgencyTypeInfo;

    private String treatmentResultInfo;

    private String placeName;

    private String placeAddress;

    private String handlingTime;

    private String handlingResult;

    private String createTime;

    private String caseTime;

    private String caseId;

    private String caseDsc;

    private String handlingName;

    /**
     * editable is only stored; no setter here reads it, so every field can still be changed
     * whatever its value.
     */
    private boolean editable;

    private String placeId;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    /**
     * Uses the is prefix that bean conventions expect for a boolean getter, as isActualCasualties,
     * isCasualties and isOnsite do.
     */
    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public String getHandlingName() {
        return handlingName;
    }

    public void setHandlingName(String handlingName) {
        this.handlingName = handlingName;
    }

    public String getCaseDsc() {
        return caseDsc;
    }

    public void setCaseDsc(String caseDsc) {
        this.caseDsc = caseDsc;
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getCaseTime() {
        return caseTime;
    }

    public void setCaseTime(String caseTime) {
        this.caseTime = caseTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHandlingResult() {
        return handlingResult;
    }

    public void setHandlingResult(String handlingResult) {
        this.handlingResult = handlingResult;
    }

    public String getHandlingTime() {
        return handlingTime;
    }

    public void setHandlingTime(String handlingTime) {
        this.handlingTime = handlingTime;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getTreatmentResultInfo() {
        return treatmentResultInfo;
    }

    public void setTreatmentResultInfo(String treatmentResultInfo) {
        this.treatmentResultInfo = treatmentResultInfo;
    }

    public String getAlarmTypeInfo() {
        return alarmTypeInfo;
    }

    public void setAlarmTypeInfo(String alarmTypeInfo) {
        this.alarmTypeInfo = alarmTypeInfo;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getUrgencyTypeInfo() {
        return urgencyTypeInfo;
    }

    public void setUrgencyTypeInfo(String urgencyTypeInfo) {
        this.urgencyTypeInfo = urgencyTypeInfo;
    }

    public boolean isActualCasualties() {
        return actualCasualties;
    }

    /**
     * Does not change casualties, so a record can state one value here and a different value
     * there.
     */
    public void setActualCasualties(boolean actualCasualties) {
        this.actualCasualties = actualCasualties;
    }

    public List<String> getActualPhotoList() {
        return actualPhotoList;
    }

    public void setActualPhotoList(List<String> actualPhotoList) {
        this.actualPhotoList = actualPhotoList;
    }

    public String getAlarmDesc() {
        return alarmDesc;
    }

    public void setAlarmDesc(String alarmDesc) {
        this.alarmDesc = alarmDesc;
    }

    public List<String> getAlarmPhotoList() {
        return alarmPhotoList;
    }

    public void setAlarmPhotoList(List<String> alarmPhotoList) {
        this.alarmPhotoList = alarmPhotoList;
    }

    public int getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(int alarmType) {
        this.alarmType = alarmType;
    }

    public boolean isCasualties() {
        return casualties;
    }

    public void setCasualties(boolean casualties) {
        this.casualties = casualties;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public boolean isOnsite() {
        return onsite;
    }

    public void setOnsite(boolean onsite) {
        this.onsite = onsite;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public void setManagerPhone(String managerPhone) {
        this.managerPhone = managerPhone;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; no range is checked here, and statusInfo keeps its old text.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTreatmentRemark() {
        return treatmentRemark;
    }

    public void setTreatmentRemark(String treatmentRemark) {
        this.treatmentRemark = treatmentRemark;
    }

    public int getTreatmentResult() {
        return treatmentResult;
    }

    public void setTreatmentResult(int treatmentResult) {
        this.treatmentResult = treatmentResult;
    }

    public String getTreatmentTime() {
        return treatmentTime;
    }

    public void setTreatmentTime(String treatmentTime) {
        this.treatmentTime = treatmentTime;
    }

    public int getUrgencyType() {
        return urgencyType;
    }

    public void setUrgencyType(int urgencyType) {
        this.urgencyType = urgencyType;
    }
}
