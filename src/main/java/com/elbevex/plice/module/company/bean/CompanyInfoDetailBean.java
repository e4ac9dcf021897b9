/*
 * Holds a flat record of company and store details as strings plus one list of strings, exposed
 * only through getters. Nothing is parsed or validated here. Dates, business hours, phone numbers
 * and the province, city and district parts keep whatever format the source supplied, and any
 * field may be null when absent.
 */
package com.elbevex.plice.module.company.bean;

import java.util.List;

/**
 * 场所基本信息（企业 + 门店）
 */
public class CompanyInfoDetailBean {

    /**
     * Strings only; nothing checks that these URL fields are well-formed.
     */
    private String licenseUrl;
    private String idCardFaceUrl;
    private String idCardEmblemUrl;
    private String companyName;
    private String legalName;
    private String legalPhone;
    private String legalIdCard;
    private String uscc;
    private String registerDate;
    private String operatingPeriod;
    private String enterpriseAddress;
    private String placeName;
    private String managerName;
    private String managerPhone;
    private String managerIdCard;
    private String openDate;
    /**
     * Start and end times are separate strings; any comparison or formatting of the two belongs to
     * the caller.
     */
    private String businessStartTime;
    private String businessEndTime;
    /**
     * province, city and district are kept apart and are not joined with placeAddress here.
     */
    private String province;
    private String city;
    private String district;
    private String placeAddress;
    private String orgName;
    private List<String> doorHeadPicList; // 门头照

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public String getIdCardEmblemUrl() {
        return idCardEmblemUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public String getUscc() {
        return uscc;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public String getOperatingPeriod() {
        return operatingPeriod;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public String getManagerIdCard() {
        return managerIdCard;
    }

    public String getOpenDate() {
        return openDate;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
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

    public String getPlaceAddress() {
        return placeAddress;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller show up in this
     * bean; it may be null.
     */
    public List<String> getDoorHeadPicList() {
        return doorHeadPicList;
    }
}
