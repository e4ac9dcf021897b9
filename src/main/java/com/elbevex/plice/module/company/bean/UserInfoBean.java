/*
 * Holds the profile of a user or staff member: identity and police number, ID card images,
 * certificate images, address, place and department, job details and attendance for the day. The
 * class has getters only, with no setters and no constructor, so this code never assigns any field
 * itself. Until something fills them, object fields read as null and the two int fields read as 0.
 * The comments on gender and employeeType give the meaning of 0 and 1.
 */
package com.elbevex.plice.module.company.bean;

import com.elbevex.plice.module.bean.ClockInfoBean;

import java.util.List;

/**
 * 用户 / 人员信息
 */
public class UserInfoBean {

    /**
     * This is a boxed Long, so a missing id reads as null rather than 0.
     */
    private Long id;
    private String avatar;
    private String realName;
    private String phone;
    private String userLevel;
    private String userNo; // 警号
    /**
     * Primitive: an absent value also reads as 0, which is the same as 男.
     */
    private int gender; // 0 男
    private String idCard;
    private String idCardFace; // 身份证正面
    private String idCardEmblem; // 身份证反面
    /**
     * Null when absent, so callers need to check before iterating.
     */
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
    /**
     * Primitive: an absent value reads as 0, which is not the 1 that marks 正式.
     */
    private int employeeType; // 1 正式
    private String entryDate;
    private List<String> attendList;
    /**
     * Null when the day's attendance is not provided.
     */
    private ClockInfoBean dayAttendInfoRes; // 考勤

    public Long getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getUserNo() {
        return userNo;
    }

    public int getGender() {
        return gender;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getIdCardFace() {
        return idCardFace;
    }

    public String getIdCardEmblem() {
        return idCardEmblem;
    }

    public List<String> getCertificateList() {
        // Returns the list itself, not a copy, so a caller's changes show up in this bean.
        return certificateList;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPosition() {
        return position;
    }

    public String getStageName() {
        return stageName;
    }

    public String getWorkNo() {
        return workNo;
    }

    public int getEmployeeType() {
        return employeeType;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public List<String> getAttendList() {
        return attendList;
    }

    public ClockInfoBean getDayAttendInfoRes() {
        return dayAttendInfoRes;
    }
}
