/*
 * Holds one check item of a drug patrol inspection, its text and whether it is ticked, and carries
 * it between components as a Parcelable. writeToParcel writes a string and then a byte, and the
 * constructor has to read them back in that same order.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 禁毒巡检检查项
 */
public class DrugPatrolItemBean implements Parcelable {

    private String optionContent; // 检查项内容
    private boolean selected; // 是否勾选

    public String getOptionContent() {
        return optionContent;
    }

    public boolean isSelected() {
        return selected;
    }

    protected DrugPatrolItemBean(Parcel in) {
        optionContent = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(optionContent);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DrugPatrolItemBean> CREATOR = new Creator<DrugPatrolItemBean>() {
        @Override
        public DrugPatrolItemBean createFromParcel(Parcel in) {
            return new DrugPatrolItemBean(in);
        }

        @Override
        public DrugPatrolItemBean[] newArray(int size) {
            return new DrugPatrolItemBean[size];
        }
    };
}
