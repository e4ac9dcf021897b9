/*
 * Carries one check record, including its nested form data, between Android components through
 * Parcel. writeToParcel and the Parcel constructor must list the fourteen fields in the same order
 * and with matching types: status as an int and formData as a nested Parcelable. CREATOR rebuilds
 * instances on the receiving side, and the getters only read the values.
 */
package com.elbevex.plice.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.elbevex.plice.module.bean.RecordDetailFromDataBean;

/**
 * 检查记录
 */
public class RecordListBean implements Parcelable {

    private String id; // 检查记录id
    private String patrolDate;
    private String placeId;
    private String placeName;
    private String inspectorName; // 检查民警
    private String startTime;
    private String endTime;
    private int status; // 1 检查完成
    private String dayOfWeek;
    private String consumeTime; // 用时
    private RecordDetailFromDataBean formData; // 检查表单
    private String jurySignUrl; // 陪同人签名
    private String inspectorSignUrl; // 检查民警签名
    private String juryPhone; // 陪同人电话

    public RecordListBean() {
    }

    /**
     * Each read mirrors one write in writeToParcel; adding a field means adding it at the same
     * position in both, or every later value lands in the wrong field.
     */
    protected RecordListBean(Parcel in) {
        id = in.readString();
        patrolDate = in.readString();
        placeId = in.readString();
        placeName = in.readString();
        inspectorName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        // Read as an int because it was written with writeInt; reading it any other way would
        // desynchronize the rest.
        status = in.readInt();
        dayOfWeek = in.readString();
        consumeTime = in.readString();
        // The class loader of RecordDetailFromDataBean lets Parcel find that class when it
        // rebuilds the nested object; a null formData round-trips as null.
        formData = in.readParcelable(RecordDetailFromDataBean.class.getClassLoader());
        jurySignUrl = in.readString();
        inspectorSignUrl = in.readString();
        juryPhone = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(patrolDate);
        dest.writeString(placeId);
        dest.writeString(placeName);
        dest.writeString(inspectorName);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeInt(status);
        dest.writeString(dayOfWeek);
        dest.writeString(consumeTime);
        // Passes the caller's flags through to the nested object.
        dest.writeParcelable(formData, flags);
        dest.writeString(jurySignUrl);
        dest.writeString(inspectorSignUrl);
        dest.writeString(juryPhone);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class.
     */
    public static final Creator<RecordListBean> CREATOR = new Creator<RecordListBean>() {
        @Override
        public RecordListBean createFromParcel(Parcel in) {
            return new RecordListBean(in);
        }

        @Override
        public RecordListBean[] newArray(int size) {
            return new RecordListBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getPatrolDate() {
        return patrolDate;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getPlaceName() {
        return placeName;
    }

    public String getInspectorName() {
        return inspectorName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getStatus() {
        return status;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public RecordDetailFromDataBean getFormData() {
        return formData;
    }

    public String getJurySignUrl() {
        return jurySignUrl;
    }

    public String getInspectorSignUrl() {
        return inspectorSignUrl;
    }

    public String getJuryPhone() {
        return juryPhone;
    }
}
