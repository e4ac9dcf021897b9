/*
 * Holds the leaf entry of a record detail: a text, a problem flag and a remark. It parcels itself
 * as string, byte and string in that order, and its Parcel constructor reads the same sequence
 * back. Parent lists rebuild these entries through CREATOR.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RecordDetailListInfoBean implements Parcelable {

    /**
     * info : 有无在岗
     * problem : false
     * remark :
     */

    private String info;
    /**
     * A primitive boolean, so it is false until set and can never be null.
     */
    private boolean problem;
    private String remark;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public boolean isProblem() {
        return problem;
    }

    public void setProblem(boolean problem) {
        this.problem = problem;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "RecordDetailListInfoBean{" +
                "info='" + info + '\'' +
                ", problem=" + problem +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RecordDetailListInfoBean() {
    }

    protected RecordDetailListInfoBean(Parcel in) {
        info = in.readString();
        // Any nonzero byte reads as true; for example, true is written as 1 and read back as true,
        // and false is written as 0 and read back as false.
        problem = in.readByte() != 0;
        remark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(info);
        // Parcel writes the boolean as one byte, 1 or 0, and the read side relies on that.
        dest.writeByte((byte) (problem ? 1 : 0));
        dest.writeString(remark);
    }

    /**
     * Used by RecordDetailListSubBean to rebuild each element of its infoList.
     */
    public static final Creator<RecordDetailListInfoBean> CREATOR = new Creator<RecordDetailListInfoBean>() {
        @Override
        public RecordDetailListInfoBean createFromParcel(Parcel in) {
            return new RecordDetailListInfoBean(in);
        }

        @Override
        public RecordDetailListInfoBean[] newArray(int size) {
            return new RecordDetailListInfoBean[size];
        }
    };
}
