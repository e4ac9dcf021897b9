/*
 * Holds one checked item: a name and a list of RecordDetailListSubBean sub items, each of which
 * holds RecordDetailListInfoBean entries. The three classes form a tree that parcels itself
 * recursively, with each level writing its children through writeTypedList and reading them back
 * with the child's CREATOR. Each level's Parcel constructor reads the same order its writeToParcel
 * writes.
 */
package com.elbevex.plice.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecordDetailListBean implements Parcelable {


    /**
     * itemName : 大吧台基础情况检查
     * subItemList : [{"subItemName":"店员上岗","infoList":[{"info":"有无在岗","problem":false,"remark":""},{"info":"店员数量","problem":null,"remark":""},{"info":"工作状态","status":0,"remark":""}]},{"subItemName":"防汛情况","infoList":[]},{"subItemName":"店内人员情况","infoList":[]},{"subItemName":"消防安全","infoList":[]}]
     */

    private String itemName;
    /**
     * Defaults to null when nothing sets it, and writeToParcel sends null as a null marker.
     */
    private List<RecordDetailListSubBean> subItemList;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public List<RecordDetailListSubBean> getSubItemList() {
        return subItemList;
    }

    public void setSubItemList(List<RecordDetailListSubBean> subItemList) {
        this.subItemList = subItemList;
    }

    @Override
    public String toString() {
        return "RecordDetailListBean{" +
                "itemName='" + itemName + '\'' +
                ", subItemList=" + subItemList +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RecordDetailListBean() {
    }

    /**
     * Reads itemName first and then the sub item list, matching writeToParcel; changing either
     * order alone misreads the parcel.
     */
    protected RecordDetailListBean(Parcel in) {
        itemName = in.readString();
        // Uses RecordDetailListSubBean.CREATOR, so each sub item reads its own fields and then its
        // info list.
        subItemList = in.createTypedArrayList(RecordDetailListSubBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemName);
        // Each sub item writes its own name and infoList in turn, so the whole subtree ends up in
        // this one parcel.
        dest.writeTypedList(subItemList);
    }

    /**
     * Required under this name so that parent lists can rebuild elements through
     * createTypedArrayList.
     */
    public static final Creator<RecordDetailListBean> CREATOR = new Creator<RecordDetailListBean>() {
        @Override
        public RecordDetailListBean createFromParcel(Parcel in) {
            return new RecordDetailListBean(in);
        }

        @Override
        public RecordDetailListBean[] newArray(int size) {
            return new RecordDetailListBean[size];
        }
    };
}
