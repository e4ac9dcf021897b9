/*
 * Holds an id, realName and deptName and passes them through Parcel so they can travel between
 * Android components.
 */
package com.elbevex.plice.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工
 */
public class WorkAttendanceUserInfoBean implements Parcelable {

    private String id;
    private String realName;
    private String deptName;

    public WorkAttendanceUserInfoBean() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them; the two methods must change
     * together.
     */
    protected WorkAttendanceUserInfoBean(Parcel in) {
        id = in.readString();
        realName = in.readString();
        deptName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(realName);
        dest.writeString(deptName);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are in the parcel.
        return 0;
    }

    /**
     * Android finds this field by its exact name CREATOR when rebuilding instances, including
     * arrays through newArray.
     */
    public static final Creator<WorkAttendanceUserInfoBean> CREATOR = new Creator<WorkAttendanceUserInfoBean>() {
        @Override
        public WorkAttendanceUserInfoBean createFromParcel(Parcel in) {
            return new WorkAttendanceUserInfoBean(in);
        }

        @Override
        public WorkAttendanceUserInfoBean[] newArray(int size) {
            return new WorkAttendanceUserInfoBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getDeptName() {
        return deptName;
    }
}
