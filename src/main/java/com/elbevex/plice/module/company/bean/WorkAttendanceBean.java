/*
 * Describes one attendance setup: method and type codes, start and end times, a group and place
 * name, a distance, a status code, coordinates as strings, and a nested user selection. It travels
 * between Android components as a Parcel. The Parcel constructor reads back in the same order
 * writeToParcel writes, with the nested AttendUserBean placed in the middle of that sequence.
 */
package com.elbevex.plice.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkAttendanceBean implements Parcelable {

    /**
     * attendMethod : 0
     * attendType : 0
     * endTime :
     * groupName :
     * id :
     * startTime :
     */

    private int attendMethod;
    private int attendType;
    private String endTime;
    private String groupName;
    private String id;
    private String startTime;
    private String attendancePlaceName;
    /**
     * distance is a whole int, so any fractional value must be rounded before it is set; distance
     * and status both default to 0.
     */
    private int distance;
    private int status;
    /**
     * Coordinates are Strings, so they must be parsed before any distance math; null stays null
     * through a Parcel round trip.
     */
    private String latitude;
    private String longitude;
    private AttendUserBean attendUser;

    /**
     * attendUser is read seventh, right after startTime, matching its position in writeToParcel.
     * The class loader of AttendUserBean lets readParcelable find its CREATOR, and a null
     * attendUser comes back as null. Moving this read without moving the write shifts
     * attendancePlaceName and every later field.
     */
    protected WorkAttendanceBean(Parcel in) {
        attendMethod = in.readInt();
        attendType = in.readInt();
        endTime = in.readString();
        groupName = in.readString();
        id = in.readString();
        startTime = in.readString();
        attendUser = in.readParcelable(AttendUserBean.class.getClassLoader());
        attendancePlaceName = in.readString();
        distance = in.readInt();
        status = in.readInt();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Rebuilds instances through the protected Parcel constructor and sizes arrays of them for the
     * platform.
     */
    public static final Creator< WorkAttendanceBean> CREATOR = new Creator< WorkAttendanceBean>() {
        @Override
        public WorkAttendanceBean createFromParcel(Parcel in) {
            return new WorkAttendanceBean(in);
        }

        @Override
        public WorkAttendanceBean[] newArray(int size) {
            return new WorkAttendanceBean[size];
        }
    };

    public int getAttendMethod() {
        return attendMethod;
    }

    public void setAttendMethod(int attendMethod) {
        this.attendMethod = attendMethod;
    }

    public int getAttendType() {
        return attendType;
    }

    public void setAttendType(int attendType) {
        this.attendType = attendType;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }


    public AttendUserBean getAttendUser() {
        return attendUser;
    }

    public void setAttendUser(AttendUserBean attendUser) {
        this.attendUser = attendUser;
    }

    public String getAttendancePlaceName() {
        return attendancePlaceName;
    }

    public void setAttendancePlaceName(String attendancePlaceName) {
        this.attendancePlaceName = attendancePlaceName;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Leaves the strings and attendUser null and the ints 0.
     */
    public WorkAttendanceBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to the nested AttendUserBean so it is written with the same flags as this
     * object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attendMethod);
        dest.writeInt(attendType);
        dest.writeString(endTime);
        dest.writeString(groupName);
        dest.writeString(id);
        dest.writeString(startTime);
        dest.writeParcelable(attendUser,flags);
        dest.writeString(attendancePlaceName);
        dest.writeInt(distance);
        dest.writeInt(status);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
