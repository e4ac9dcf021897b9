/*
 * Holds one attendance summary row for a person: name, user id, working hours, an attendance
 * status code and the day, month or week range it covers. All values except attendStatus are
 * strings stored as given. The class is Parcelable, and its Parcel constructor reads the ten
 * fields in exactly the order writeToParcel writes them. That order differs from the order the
 * fields are declared in.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class WorkAttendTotalItemBean implements Parcelable {

    /**
     * The declaration order here does not matter for parcelling; only the order in the Parcel
     * constructor and in writeToParcel does, and it starts with realName.
     */
    private String weekNum;

    private String realName;

    private String personalUserId;

    /**
     * Hours are kept as strings, so any sum or comparison needs the caller to convert them.
     */
    private String userWorkingHours;

    /**
     * The only int field; it is read and written with readInt and writeInt between the string
     * fields.
     */
    private int attendStatus;

    private String avgManHour;

    private String day;

    private String month;

    private String weekDateEnd;

    private String weekDateStart;

    public String getAvgManHour() {
        return avgManHour;
    }

    public void setAvgManHour(String avgManHour) {
        this.avgManHour = avgManHour;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }

    public String getWeekDateEnd() {
        return weekDateEnd;
    }

    public void setWeekDateEnd(String weekDateEnd) {
        this.weekDateEnd = weekDateEnd;
    }

    public String getWeekDateStart() {
        return weekDateStart;
    }

    public void setWeekDateStart(String weekDateStart) {
        this.weekDateStart = weekDateStart;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPersonalUserId() {
        return personalUserId;
    }

    public void setPersonalUserId(String personalUserId) {
        this.personalUserId = personalUserId;
    }

    public String getUserWorkingHours() {
        return userWorkingHours;
    }

    public void setUserWorkingHours(String userWorkingHours) {
        this.userWorkingHours = userWorkingHours;
    }

    public int getAttendStatus() {
        return attendStatus;
    }

    public void setAttendStatus(int attendStatus) {
        this.attendStatus = attendStatus;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public WorkAttendTotalItemBean() {
    }

    /**
     * The read order must match writeToParcel step by step: realName, personalUserId,
     * userWorkingHours, attendStatus, avgManHour, day, month, weekNum, weekDateEnd, weekDateStart.
     * A new field must go into the same position in both methods, or every later value shifts.
     */
    protected WorkAttendTotalItemBean(Parcel in) {
        realName = in.readString();
        personalUserId = in.readString();
        userWorkingHours = in.readString();
        // Reading the int at any other position would misread the following strings, because the
        // parcel carries no field names.
        attendStatus = in.readInt();
        avgManHour = in.readString();
        day = in.readString();
        month = in.readString();
        weekNum = in.readString();
        weekDateEnd = in.readString();
        weekDateStart = in.readString();
    }

    /**
     * Writes all ten fields, so a row survives being passed between Android components, for
     * example inside the lists that WorkAttendanceDetailBean holds.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realName);
        dest.writeString(personalUserId);
        dest.writeString(userWorkingHours);
        dest.writeInt(attendStatus);
        dest.writeString(avgManHour);
        dest.writeString(day);
        dest.writeString(month);
        dest.writeString(weekNum);
        dest.writeString(weekDateEnd);
        dest.writeString(weekDateStart);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild rows and row arrays.
     */
    public static final Creator<WorkAttendTotalItemBean> CREATOR = new Creator<WorkAttendTotalItemBean>() {
        @Override
        public WorkAttendTotalItemBean createFromParcel(Parcel in) {
            return new WorkAttendTotalItemBean(in);
        }

        @Override
        public WorkAttendTotalItemBean[] newArray(int size) {
            return new WorkAttendTotalItemBean[size];
        }
    };
}
