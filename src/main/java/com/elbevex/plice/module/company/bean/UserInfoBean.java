package com.elbevex.plice.module.company.bean;

import com.elbevex.plice.module.bean.ClockInfoBean;

import java.util.List;

/**
 * 用户 / 人员信息
 */
public class UserInfoBean {

    private Long id;
    private String avatar;
    private String realName;
    private String phone;
    private String userLevel;
    private String userNo; // 警号
    private int gender; // 0 男
    private String idCard;
    private String idCardFace; // 身份证正面
    private String idCardEmblem; // 身份证反面
    private List<String> certificateList; // 证书图片
    private String province;
    private String city;
    private String district;
    private String address;
    private String placeName;
    private String deptName;
    private String position;
    private String stageName; // 昵称
    private String workNo; // 工号
    private int employeeType; // 1 正式
    private String entryDate;
    private List<String> attendList;
    private ClockInfoBean dayAttendInfoRes; // 考勤

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public void setIdCardFace(String idCardFace) {
        this.idCardFace = idCardFace;
    }

    public String getIdCardEmblem() {
        return idCardEmblem;
    }

    public void setIdCardEmblem(String idCardEmblem) {
        this.idCardEmblem = idCardEmblem;
    }

    public List<String> getCertificateList() {
        return certificateList;
    }

    public void setCertificateList(List<String> certificateList) {
        this.certificateList = certificateList;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    public int getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(int employeeType) {
        this.employeeType = employeeType;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public List<String> getAttendList() {
        return attendList;
    }

    public void setAttendList(List<String> attendList) {
        this.attendList = attendList;
    }

    public ClockInfoBean getDayAttendInfoRes() {
        return dayAttendInfoRes;
    }

    public void setDayAttendInfoRes(ClockInfoBean dayAttendInfoRes) {
        this.dayAttendInfoRes = dayAttendInfoRes;
    }
}
