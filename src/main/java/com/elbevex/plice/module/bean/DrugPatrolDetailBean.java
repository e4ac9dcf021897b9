/*
 * Holds the result of one drug patrol and can pass between Android components as a Parcelable. Its
 * fields are a normal flag, signature and image references, a remark, an update flag and a list of
 * checked items. writeToParcel writes the eight fields in a fixed order, with each boolean as one
 * byte, and the Parcel constructor reads them back in the same order. CREATOR hands that
 * constructor to the platform.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DrugPatrolDetailBean implements Parcelable {
    /**
     * managerSignUrl : ?????
     * normal : true
     * options : []
     * patrolSignUrl : big_18140668207399424
     * remark : null
     * screensaver : big_18140668210774016
     * ssWsNeedUpdate : true
     * warningSign : big_18140668210544640
     */

    private String managerSignUrl;
    private boolean normal;
    private String patrolSignUrl;
    private String remark;
    private String screensaver;
    private boolean ssWsNeedUpdate;
    private String warningSign;
    /**
     * Declared as ArrayList because the Parcel constructor fills it with createTypedArrayList; the
     * getter still hands it out as a List.
     */
    private ArrayList<DrugPatrolItemBean> options;

    public DrugPatrolDetailBean() {
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. Two strings read out of
     * order would swap values, and a misplaced byte read would shift every field after it.
     */
    protected DrugPatrolDetailBean(Parcel in) {
        this.managerSignUrl = in.readString();
        // Any non-zero byte reads as true; writeToParcel only ever writes 1 or 0.
        this.normal = in.readByte() != 0;
        this.patrolSignUrl = in.readString();
        this.remark = in.readString();
        this.screensaver = in.readString();
        this.ssWsNeedUpdate = in.readByte() != 0;
        this.warningSign = in.readString();
        // Built with DrugPatrolItemBean.CREATOR, so each item must be a Parcelable written by
        // writeTypedList. A null list written there reads back as null.
        this.options = in.createTypedArrayList(DrugPatrolItemBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.managerSignUrl);
        // true becomes 1 and false becomes 0, matching the != 0 test on reading.
        parcel.writeByte(normal ? (byte) 1 : (byte) 0);
        parcel.writeString(this.patrolSignUrl);
        parcel.writeString(this.remark);
        parcel.writeString(this.screensaver);
        parcel.writeByte(this.ssWsNeedUpdate ? (byte) 1 : (byte) 0);
        parcel.writeString(this.warningSign);
        parcel.writeTypedList(this.options);
    }

    public static final Creator<DrugPatrolDetailBean> CREATOR = new Creator<DrugPatrolDetailBean>() {
        @Override
        public DrugPatrolDetailBean createFromParcel(Parcel in) {
            return new DrugPatrolDetailBean(in);
        }

        @Override
        public DrugPatrolDetailBean[] newArray(int size) {
            return new DrugPatrolDetailBean[size];
        }
    };

    public String getManagerSignUrl() {
        return managerSignUrl;
    }

    public void setManagerSignUrl(String managerSignUrl) {
        this.managerSignUrl = managerSignUrl;
    }

    public boolean isNormal() {
        return normal;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }

    public List<DrugPatrolItemBean> getOptions() {
        return options;
    }

    public void setOptions(ArrayList<DrugPatrolItemBean> options) {
        this.options = options;
    }

    public String getPatrolSignUrl() {
        return patrolSignUrl;
    }

    public void setPatrolSignUrl(String patrolSignUrl) {
        this.patrolSignUrl = patrolSignUrl;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getScreensaver() {
        return screensaver;
    }

    public void setScreensaver(String screensaver) {
        this.screensaver = screensaver;
    }

    public boolean isSsWsNeedUpdate() {
        return ssWsNeedUpdate;
    }

    public void setSsWsNeedUpdate(boolean ssWsNeedUpdate) {
        this.ssWsNeedUpdate = ssWsNeedUpdate;
    }

    public String getWarningSign() {
        return warningSign;
    }

    public void setWarningSign(String warningSign) {
        this.warningSign = warningSign;
    }

    @Override
    public int describeContents() {
        // 0 means no contents such as file descriptors need special handling.
        return 0;
    }

    @Override
    public String toString() {
        return "DrugPatrolDetailBean{" +
                "managerSignUrl='" + managerSignUrl + '\'' +
                ", normal=" + normal +
                ", options=" + options +
                ", patrolSignUrl='" + patrolSignUrl + '\'' +
                ", remark='" + remark + '\'' +
                ", screensaver='" + screensaver + '\'' +
                ", ssWsNeedUpdate=" + ssWsNeedUpdate +
                ", warningSign='" + warningSign + '\'' +
                '}';
    }
}
