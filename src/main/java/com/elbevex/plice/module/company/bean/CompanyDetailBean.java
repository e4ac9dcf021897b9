/*
 * Groups two nested objects, an info detail and a place detail, with plain getters and setters and
 * no logic of its own; unlike several sibling beans it is not Parcelable.
 */
package com.elbevex.plice.module.company.bean;

public class CompanyDetailBean {

    /**
     * enterpriseInfoRes : {"createTime":"","createUser":"","creditCode":"","enterpriseCode":"","enterpriseIndustry":"","enterpriseLegalName":"","enterpriseName":"","id":0,"licencePic":"","propertyRightCode":"","status":0,"updateTime":""}
     * enterprisePlaceRes : {"address":"","businessEndTime":"","businessStartTime":"","danceFloorNumber":0,"doorHeadPics":["",""],"floorsNumber":"","id":0,"innerStructurePics":["",""],"locationPics":["",""],"lockBoxNumber":0,"managerEmail":"","managerIdCard":"","managerName":"","managerPhone":"","openTime":"","orgName":"","placeAddress":"","placeCode":"","placeName":"","singHallNumber":0,"totalArea":"","totalBoxNumber":0}
     */

    private CompanyInfoDetailBean enterpriseInfoRes;
    private CompanyPlaceDetailBean enterprisePlaceRes;

    public CompanyInfoDetailBean getEnterpriseInfoRes() {
        return enterpriseInfoRes;
    }

    public void setEnterpriseInfoRes(CompanyInfoDetailBean enterpriseInfoRes) {
        this.enterpriseInfoRes = enterpriseInfoRes;
    }

    public CompanyPlaceDetailBean getEnterprisePlaceRes() {
        return enterprisePlaceRes;
    }

    public void setEnterprisePlaceRes(CompanyPlaceDetailBean enterprisePlaceRes) {
        this.enterprisePlaceRes = enterprisePlaceRes;
    }

}
