/*
 * Carries six place-related strings and moves them between Android components through Parcel.
 * writeToParcel and the Parcel constructor write and read the fields in the same fixed order, and
 * CREATOR rebuilds instances on the receiving side. The getters expose the values read-only.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 扫码开始检查时返回的场所信息
 */
public class PatrolBean implements Parcelable {

    private String id;
    private String orgName; // 管辖单位
    private String placeName; // 场所名称
    private String placeAddress; // 场所地址
    private String managerName; // 负责人
    private String managerPhone; // 负责人电话

    public PatrolBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes; swapping two lines in one method but
     * not the other would shift every later field into the wrong slot. Null strings survive the
     * round trip because Parcel.writeString accepts null.
     */
    protected PatrolBean(Parcel in) {
        id = in.readString();
        orgName = in.readString();
        placeName = in.readString();
        placeAddress = in.readString();
        managerName = in.readString();
        managerPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(orgName);
        dest.writeString(placeName);
        dest.writeString(placeAddress);
        dest.writeString(managerName);
        dest.writeString(managerPhone);
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are in the flattened data.
        return 0;
    }

    public static final Creator<PatrolBean> CREATOR = new Creator<PatrolBean>() {
        @Override
        public PatrolBean createFromParcel(Parcel in) {
            return new PatrolBean(in);
        }

        @Override
        public PatrolBean[] newArray(int size) {
            return new PatrolBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getPlaceAddress() {
        return placeAddress;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }
}
