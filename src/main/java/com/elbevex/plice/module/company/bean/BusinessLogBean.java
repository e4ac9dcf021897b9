/*
 * Carries one business log event: description, time, id and status as strings, numeric codes for
 * event, location and urgency, and matching descriptive strings. It can be sent between Android
 * components as a Parcel, where the Parcel constructor and writeToParcel must agree on the order
 * of all fifteen fields. toString renders every field as text.
 */
package com.elbevex.plice.module.company.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BusinessLogBean implements Parcelable {

    /**
     * eventDesc :
     * eventLocationType : 0
     * eventTime : 0
     * eventType : 0
     * id :
     * status :
     * urgencyType : 0
     * businessLogEventType -  经营日志事件类型
     * businessLogLocationType -经营日志位置类型
     * businessLogUrgencyType - 经营日志隐患类型
     * urgencyTypeInfo - 隐患类型描述
     * eventTypeInfo - 事件类型信息
     * businessLogEventTypeInfo - 经营日志事件类型信息
     * businessLogUrgencyTypeInfo -经营日志隐患类型描述
     * businessLogLocationTypeInfo - 经营日志位置类型描述
     */

    private String eventDesc;
    /**
     * Location, event and urgency codes are plain ints that default to 0 when never set, so an
     * unset code cannot be told apart from a real code of 0.
     */
    private int eventLocationType;
    /**
     * eventTime is kept as a String, so no parsing or time-zone handling happens in this class.
     */
    private String eventTime;
    private int eventType;
    private String id;
    private String status;
    private int urgencyType;

    /**
     * A second set of type codes, separate from eventType, eventLocationType and urgencyType;
     * nothing in this class links the two sets, so each must be set on its own.
     */
    private int businessLogEventType;
    private int businessLogLocationType;
    private int businessLogUrgencyType;

    /**
     * Descriptive texts are stored independently and are not derived from the int codes here, so
     * changing a code does not update its text.
     */
    private String urgencyTypeInfo;
    private String eventTypeInfo;
    private String businessLogEventTypeInfo;
    private String businessLogUrgencyTypeInfo;
    private String businessLogLocationTypeInfo;

    /**
     * Reads in the fixed order written by writeToParcel: description, location code, time, event
     * code, id, status, urgency code, the three businessLog codes, then the five info strings.
     * Adding a field means adding a read and a write at the same position in both methods, or
     * every later value comes from the wrong slot.
     */
    protected BusinessLogBean(Parcel in) {
        eventDesc = in.readString();
        eventLocationType = in.readInt();
        eventTime = in.readString();
        eventType = in.readInt();
        id = in.readString();
        status = in.readString();
        urgencyType = in.readInt();
        businessLogEventType = in.readInt();
        businessLogLocationType = in.readInt();
        businessLogUrgencyType = in.readInt();
        urgencyTypeInfo = in.readString();
        eventTypeInfo = in.readString();
        businessLogEventTypeInfo = in.readString();
        businessLogUrgencyTypeInfo = in.readString();
        businessLogLocationTypeInfo = in.readString();

    }

    /**
     * The platform uses this to rebuild instances from a Parcel and to size arrays of them; it
     * must stay public, static and named CREATOR for Parcelable to find it.
     */
    public static final Creator<BusinessLogBean> CREATOR = new Creator<BusinessLogBean>() {
        @Override
        public BusinessLogBean createFromParcel(Parcel in) {
            return new BusinessLogBean(in);
        }

        @Override
        public BusinessLogBean[] newArray(int size) {
            return new BusinessLogBean[size];
        }
    };

    public String getEventTypeInfo() {
        return eventTypeInfo;
    }

    public void setEventTypeInfo(String eventTypeInfo) {
        this.eventTypeInfo = eventTypeInfo;
    }

    public String getBusinessLogEventTypeInfo() {
        return businessLogEventTypeInfo;
    }

    public void setBusinessLogEventTypeInfo(String businessLogEventTypeInfo) {
        this.businessLogEventTypeInfo = businessLogEventTypeInfo;
    }

    public String getBusinessLogUrgencyTypeInfo() {
        return businessLogUrgencyTypeInfo;
    }

    public void setBusinessLogUrgencyTypeInfo(String businessLogUrgencyTypeInfo) {
        this.businessLogUrgencyTypeInfo = businessLogUrgencyTypeInfo;
    }

    public String getBusinessLogLocationTypeInfo() {
        return businessLogLocationTypeInfo;
    }

    public void setBusinessLogLocationTypeInfo(String businessLogLocationTypeInfo) {
        this.businessLogLocationTypeInfo = businessLogLocationTypeInfo;
    }

    public String getUrgencyTypeInfo() {
        return urgencyTypeInfo;
    }

    public void setUrgencyTypeInfo(String urgencyTypeInfo) {
        this.urgencyTypeInfo = urgencyTypeInfo;
    }

    public int getBusinessLogEventType() {
        return businessLogEventType;
    }

    public void setBusinessLogEventType(int businessLogEventType) {
        this.businessLogEventType = businessLogEventType;
    }

    public int getBusinessLogLocationType() {
        return businessLogLocationType;
    }

    public void setBusinessLogLocationType(int businessLogLocationType) {
        this.businessLogLocationType = businessLogLocationType;
    }

    public int getBusinessLogUrgencyType() {
        return businessLogUrgencyType;
    }

    public void setBusinessLogUrgencyType(int businessLogUrgencyType) {
        this.businessLogUrgencyType = businessLogUrgencyType;
    }

    /**
     * Leaves every String null and every int 0.
     */
    public BusinessLogBean() {
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not needed because every field is a String or an int; the write order
     * here is the contract the Parcel constructor reads back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(eventDesc);
        parcel.writeInt(eventLocationType);
        parcel.writeString(eventTime);
        parcel.writeInt(eventType);
        parcel.writeString(id);
        parcel.writeString(status);
        parcel.writeInt(urgencyType);
        parcel.writeInt(businessLogEventType);
        parcel.writeInt(businessLogLocationType);
        parcel.writeInt(businessLogUrgencyType);
        parcel.writeString(urgencyTypeInfo);
        parcel.writeString(eventTypeInfo);
        parcel.writeString(businessLogEventTypeInfo);
        parcel.writeString(businessLogUrgencyTypeInfo);
        parcel.writeString(businessLogLocationTypeInfo);
    }

    public String getEventDesc() {
        return eventDesc;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public int getEventLocationType() {
        return eventLocationType;
    }

    public void setEventLocationType(int eventLocationType) {
        this.eventLocationType = eventLocationType;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getUrgencyType() {
        return urgencyType;
    }

    public void setUrgencyType(int urgencyType) {
        this.urgencyType = urgencyType;
    }

    /**
     * A null string shows up as the text null inside the quotes, for example eventDesc='null', so
     * an unset field and the literal word null look the same here.
     */
    @Override
    public String toString() {
        return "BusinessLogBean{" +
                "eventDesc='" + eventDesc + '\'' +
                ", eventLocationType=" + eventLocationType +
                ", eventTime='" + eventTime + '\'' +
                ", eventType=" + eventType +
                ", id='" + id + '\'' +
                ", status='" + status + '\'' +
                ", urgencyType=" + urgencyType +
                ", businessLogEventType=" + businessLogEventType +
                ", businessLogLocationType=" + businessLogLocationType +
                ", businessLogUrgencyType=" + businessLogUrgencyType +
                ", urgencyTypeInfo='" + urgencyTypeInfo + '\'' +
                ", eventTypeInfo='" + eventTypeInfo + '\'' +
                ", businessLogEventTypeInfo='" + businessLogEventTypeInfo + '\'' +
                ", businessLogUrgencyTypeInfo='" + businessLogUrgencyTypeInfo + '\'' +
                ", businessLogLocationTypeInfo='" + businessLogLocationTypeInfo + '\'' +
                '}';
    }
}
