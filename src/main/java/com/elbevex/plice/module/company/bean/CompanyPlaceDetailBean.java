/*
 * Holds the details of one place: manager contact fields, opening and business hours, address and
 * codes, several counts, and six picture lists. It is a plain holder with getters and setters, no
 * validation and no Parcelable support. The picture lists come in two sets with similar names,
 * such as doorHeadPics and doorHeadPicList, kept as separate fields so each pair can hold
 * different contents.
 */
package com.elbevex.plice.module.company.bean;

import java.util.List;

public class CompanyPlaceDetailBean {

    /**
     * address :
     * businessEndTime :
     * businessStartTime :
     * danceFloorNumber : 0
     * doorHeadPics : ["",""]
     * floorsNumber :
     * id : 0
     * innerStructurePics : ["",""]
     * locationPics : ["",""]
     * lockBoxNumber : 0
     * managerEmail :
     * managerIdCard :
     * managerName :
     * managerPhone :
     * openTime :
     * orgName :
     * placeAddress :
     * placeCode :
     * placeName :
     * singHallNumber : 0
     * totalArea :
     * totalBoxNumber : 0
     */

    private String address;
    /**
     * Times are Strings, so ordering or comparing start and end is left to callers.
     */
    private String businessEndTime;
    private String businessStartTime;
    /**
     * Counts are ints that default to 0 when never set, which cannot be told apart from an actual
     * count of 0.
     */
    private int danceFloorNumber;
    /**
     * floorsNumber and totalArea are Strings, unlike the other counts, so they can hold
     * non-numeric text and must be parsed before any arithmetic.
     */
    private String floorsNumber;
    /**
     * id is an int here, whereas several sibling beans use a String id.
     */
    private int id;
    private int lockBoxNumber;
    private String managerEmail;
    /**
     * managerIdCard, managerPhone and managerEmail are plain Strings with no format check in this
     * class.
     */
    private String managerIdCard;
    private String managerName;
    private String managerPhone;
    private String openTime;
    private String orgName;
    private String placeAddress;
    private String placeCode;
    private String placeName;
    private int singHallNumber;
    private String totalArea;
    private int totalBoxNumber;
    /**
     * These three lists start null; each setter stores the reference it is given, so later changes
     * the caller makes to that list show through the getter.
     */
    private List<String> doorHeadPics;
    private List<String> innerStructurePics;
    private List<String> locationPics;

    /**
     * A second set of picture lists with List-suffixed names. Nothing here copies between them and
     * doorHeadPics, innerStructurePics or locationPics, so filling one set leaves the other null.
     */
    private List<String> innerStructurePicList;
    private List<String> locationPicList;
    private List<String> doorHeadPicList;

    public List<String> getInnerStructurePicList() {
        return innerStructurePicList;
    }

    public void setInnerStructurePicList(List<String> innerStructurePicList) {
        this.innerStructurePicList = innerStructurePicList;
    }

    public List<String> getLocationPicList() {
        return locationPicList;
    }

    public void setLocationPicList(List<String> locationPicList) {
        this.locationPicList = locationPicList;
    }

    public List<String> getDoorHeadPicList() {
        return doorHeadPicList;
    }

    public void setDoorHeadPicList(List<String> doorHeadPicList) {
        this.doorHeadPicList = doorHeadPicList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public int getDanceFloorNumber() {
        return danceFloorNumber;
    }

    public void setDanceFloorNumber(int danceFloorNumber) {
        this.danceFloorNumber = danceFloorNumber;
    }

    public List<String> getDoorHeadPics() {
        return doorHeadPics;
    }

    public void setDoorHeadPics(List<String> doorHeadPics) {
        this.doorHeadPics = doorHeadPics;
    }

    public String getFloorsNumber() {
        return floorsNumber;
    }

    public void setFloorsNumber(String floorsNumber) {
        this.floorsNumber = floorsNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getInnerStructurePics() {
        return innerStructurePics;
    }

    public void setInnerStructurePics(List<String> innerStructurePics) {
        this.innerStructurePics = innerStructurePics;
    }

    public List<String> getLocationPics() {
        return locationPics;
    }

    public void setLocationPics(List<String> locationPics) {
        this.locationPics = locationPics;
    }

    public int getLockBoxNumber() {
        return lockBoxNumber;
    }

    public void setLockBoxNumber(int lockBoxNumber) {
        this.lockBoxNumber = lockBoxNumber;
    }

    public String getManagerEmail() {
        return managerEmail;
    }

    public void setManagerEmail(String managerEmail) {
        this.managerEmail = managerEmail;
    }

    public String getManagerIdCard() {
        return managerIdCard;
    }

    public void setManagerIdCard(String managerIdCard) {
        this.managerIdCard = managerIdCard;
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

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public void setPlaceAddress(String placeAddress) {
        this.placeAddress = placeAddress;
    }

    public String getPlaceCode() {
        return placeCode;
    }

    public void setPlaceCode(String placeCode) {
        this.placeCode = placeCode;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public int getSingHallNumber() {
        return singHallNumber;
    }

    public void setSingHallNumber(int singHallNumber) {
        this.singHallNumber = singHallNumber;
    }

    public String getTotalArea() {
        return totalArea;
    }

    public void setTotalArea(String totalArea) {
        this.totalArea = totalArea;
    }

    public int getTotalBoxNumber() {
        return totalBoxNumber;
    }

    public void setTotalBoxNumber(int totalBoxNumber) {
        this.totalBoxNumber = totalBoxNumber;
    }

}
