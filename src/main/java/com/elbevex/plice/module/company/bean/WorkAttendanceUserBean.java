/*
 * Represents one department with its id, name, a checked flag and its list of users, and can be
 * written to and read from a Parcel. AttendUserBean rebuilds its department list from these
 * through CREATOR.
 */
package com.elbevex.plice.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkAttendanceUserBean implements Parcelable {

    /**
     * deptName :
     * checked : true
     * deptId :
     * list : [{"id":"","check":true,"name":""},{"id":"","check":true,"name":""}]
     */

    private String deptName;
    /**
     * checked is the only boolean field and is written into the Parcel as a single byte.
     */
    private boolean checked;
    private String deptId;
    private List<WorkAttendanceUserInfoBean> list;

    public WorkAttendanceUserBean() {
    }

    protected WorkAttendanceUserBean(Parcel in) {
        deptName = in.readString();
        // Byte 1 reads back as true and 0 as false; any nonzero byte counts as true.
        checked = in.readByte() != 0;
        deptId = in.readString();
        list = in.createTypedArrayList(WorkAttendanceUserInfoBean.CREATOR);
    }

    public static final Creator<WorkAttendanceUserBean> CREATOR = new Creator<WorkAttendanceUserBean>() {
        @Override
        public WorkAttendanceUserBean createFromParcel(Parcel in) {
            return new WorkAttendanceUserBean(in);
        }

        @Override
        public WorkAttendanceUserBean[] newArray(int size) {
            return new WorkAttendanceUserBean[size];
        }
    };

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public List<WorkAttendanceUserInfoBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceUserInfoBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deptName);
        // Writes 1 for true and 0 for false, the inverse of the read in the Parcel constructor.
        // The order deptName, checked, deptId, list must match that constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(deptId);
        dest.writeTypedList(list);
    }
}
