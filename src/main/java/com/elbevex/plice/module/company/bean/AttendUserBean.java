/*
 * Holds one place name plus two user lists, one grouped by department and one of users without a
 * department, and passes them between Android components as a Parcel. The Parcel constructor reads
 * fields in exactly the order writeToParcel writes them. CREATOR is how the platform rebuilds
 * instances from a Parcel.
 */
package com.elbevex.plice.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AttendUserBean implements Parcelable {

    /**
     * placeName :
     * list : [{"deptId":"","deptName":"","list":[{"name":"","phone":"","userId":""},{"name":"","phone":"","userId":""}]}]
     * noDeptList : [{"name":"","phone":"","userId":""}]
     */

    private String placeName;
    private List<WorkAttendanceUserBean> list;
    private List<WorkAttendanceUserInfoBean> noDeptList;

    public AttendUserBean() {
    }

    /**
     * Reads placeName, then the department list, then the no-department list, and must mirror
     * writeToParcel step for step. A Parcel holds no field names, so any reordering shifts every
     * later read. A list written as null comes back as null.
     */
    protected AttendUserBean(Parcel in) {
        placeName = in.readString();
        list = in.createTypedArrayList(WorkAttendanceUserBean.CREATOR);
        noDeptList = in.createTypedArrayList(WorkAttendanceUserInfoBean.CREATOR);
    }

    public static final Creator<AttendUserBean> CREATOR = new Creator<AttendUserBean>() {
        @Override
        public AttendUserBean createFromParcel(Parcel in) {
            return new AttendUserBean(in);
        }

        @Override
        public AttendUserBean[] newArray(int size) {
            return new AttendUserBean[size];
        }
    };

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public List<WorkAttendanceUserBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceUserBean> list) {
        this.list = list;
    }

    public List<WorkAttendanceUserInfoBean> getNoDeptList() {
        return noDeptList;
    }

    public void setNoDeptList(List<WorkAttendanceUserInfoBean> noDeptList) {
        this.noDeptList = noDeptList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(placeName);
        dest.writeTypedList(list);
        dest.writeTypedList(noDeptList);
    }
}
