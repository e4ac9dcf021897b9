package com.elbevex.plice.module.company.bean;

import java.util.List;

/**
 * 场所基本信息（企业 + 门店）
 */
public class CompanyInfoDetailBean {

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
    private String businessStartTime;
    private String businessEndTime;
    private String province;
    private String city;
    private String district;
    private String placeAddress;
    private String orgName;
    private List<String> doorHeadPicList; // 门头照

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public void setLicenseUrl(String licenseUrl) {
        this.licenseUrl = licenseUrl;
    }

    public String getIdCardFaceUrl() {
        return idCardFaceUrl;
    }

    public void setIdCardFaceUrl(String idCardFaceUrl) {
        this.idCardFaceUrl = idCardFaceUrl;
    }

    public String getIdCardEmblemUrl() {
        return idCardEmblemUrl;
    }

    public void setIdCardEmblemUrl(String idCardEmblemUrl) {
        this.idCardEmblemUrl = idCardEmblemUrl;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public void setLegalIdCard(String legalIdCard) {
        this.legalIdCard = legalIdCard;
    }

    public String getUscc() {
        return uscc;
    }

    public void setUscc(String uscc) {
        this.uscc = uscc;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getOperatingPeriod() {
        return operatingPeriod;
    }

    public void setOperatingPeriod(String operatingPeriod) {
        this.operatingPeriod = operatingPeriod;
    }

    public String getEnterpriseAddress() {
        return enterpriseAddress;
    }

    public void setEnterpriseAddress(String enterpriseAddress) {
        this.enterpriseAddress = enterpriseAddress;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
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

    public String getManagerIdCard() {
        return managerIdCard;
    }

    public void setManagerIdCard(String managerIdCard) {
        this.managerIdCard = managerIdCard;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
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

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public List<String> getDoorHeadPicList() {
        return doorHeadPicList;
    }

    public void setDoorHeadPicList(List<String> doorHeadPicList) {
        this.doorHeadPicList = doorHeadPicList;
    }
}
