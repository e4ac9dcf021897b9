/*
 * Holds one submitted record: template and place ids, a duration in seconds and a list of
 * RecordDetailListBean items. It can be sent in an Android Parcel, with each item written through
 * its own Parcelable code. The constructor that takes a Parcel must read fields in the same order
 * writeToParcel writes them.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordDetailFromDataBean implements Parcelable {

    private String templateId;

    private long consumeTimeSec;

    private String placeId;

    private List<RecordDetailListBean> itemList;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public List<RecordDetailListBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<RecordDetailListBean> itemList) {
        this.itemList = itemList;
    }

    public long getConsumeTimeSec() {
        return consumeTimeSec;
    }

    public void setConsumeTimeSec(long consumeTimeSec) {
        this.consumeTimeSec = consumeTimeSec;
    }

    @Override
    public String toString() {
        return "RecordDetailFromDataBean{" +
                "templateId='" + templateId + '\'' +
                ", consumeTimeSec=" + consumeTimeSec +
                ", placeId='" + placeId + '\'' +
                ", itemList=" + itemList +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here writes file descriptors into the parcel.
        return 0;
    }

    public RecordDetailFromDataBean() {
    }

    /**
     * Reads in write order: string, long, string, then the typed list. A swapped or added field
     * has to move in both methods, or later values are read from the wrong position.
     */
    protected RecordDetailFromDataBean(Parcel in) {
        templateId = in.readString();
        consumeTimeSec = in.readLong();
        placeId = in.readString();
        // Rebuilds each element with RecordDetailListBean.CREATOR; when a null list was written,
        // this gives null back.
        itemList = in.createTypedArrayList(RecordDetailListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(templateId);
        dest.writeLong(consumeTimeSec);
        dest.writeString(placeId);
        // Writes a count followed by each element's own writeToParcel output, or a null marker if
        // itemList is null.
        dest.writeTypedList(itemList);
    }

    /**
     * Android finds this static field by the name CREATOR when it unparcels this type, so the name
     * and the static modifier are both required.
     */
    public static final Creator<RecordDetailFromDataBean> CREATOR = new Creator<RecordDetailFromDataBean>() {
        @Override
        public RecordDetailFromDataBean createFromParcel(Parcel in) {
            return new RecordDetailFromDataBean(in);
        }

        @Override
        public RecordDetailFromDataBean[] newArray(int size) {
            return new RecordDetailFromDataBean[size];
        }
    };
}
