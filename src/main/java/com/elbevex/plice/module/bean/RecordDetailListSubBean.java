/*
 * Holds the middle level of a record detail tree: a sub item name and its list of
 * RecordDetailListInfoBean entries. It is written to a Parcel as the name followed by the typed
 * list and read back in that order. It sits between RecordDetailListBean, which holds a list of
 * these, and the info entries below.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordDetailListSubBean implements Parcelable {

    /**
     * subItemName : 店员上岗
     * infoList : [{"info":"有无在岗","problem":false,"remark":""},{"info":"店员数量","problem":null,"remark":""},{"info":"工作状态","status":0,"remark":""}]
     */

    private String subItemName;
    /**
     * Held by reference; an empty list and a null list stay distinct through parcelling.
     */
    private List<RecordDetailListInfoBean> infoList;

    public String getSubItemName() {
        return subItemName;
    }

    public void setSubItemName(String subItemName) {
        this.subItemName = subItemName;
    }

    public List<RecordDetailListInfoBean> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<RecordDetailListInfoBean> infoList) {
        this.infoList = infoList;
    }

    @Override
    public String toString() {
        return "RecordDetailListSubBean{" +
                "subItemName='" + subItemName + '\'' +
                ", infoList=" + infoList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RecordDetailListSubBean() {
    }

    /**
     * Reads the name before the list, the same order writeToParcel uses.
     */
    protected RecordDetailListSubBean(Parcel in) {
        subItemName = in.readString();
        // Each entry is rebuilt by RecordDetailListInfoBean.CREATOR, which reads a string, a byte
        // and a string.
        infoList = in.createTypedArrayList(RecordDetailListInfoBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subItemName);
        // Writes the entry count, then each entry's fields, or a null marker when infoList is
        // null.
        dest.writeTypedList(infoList);
    }

    /**
     * Used by RecordDetailListBean to rebuild each element of its subItemList.
     */
    public static final Creator<RecordDetailListSubBean> CREATOR = new Creator<RecordDetailListSubBean>() {
        @Override
        public RecordDetailListSubBean createFromParcel(Parcel in) {
            return new RecordDetailListSubBean(in);
        }

        @Override
        public RecordDetailListSubBean[] newArray(int size) {
            return new RecordDetailListSubBean[size];
        }
    };
}
