/*
 * Converts status and message labels to integer codes and back, and builds fixed label lists. In
 * the overloaded getPlaceStatus methods, the list entry at index i matches code i+1.
 */
package com.elbevex.plice.utils;

import java.util.ArrayList;

public class TypeCheckUtil {
    /**
     * Returns 0 or 1 for the two handled labels and 100 for anything else. A null argument throws
     * NullPointerException, because equals is called on it.
     */
    public static int statusType(String status) {
        if (status.equals("待处理")) {
            return 0;
        }
        if (status.equals("已处理")) {
            return 1;
        }
        return 100;
    }

    /**
     * Each call builds a new list. Its first entry has no case in statusType, so passing it there
     * gives 100.
     */
    public static ArrayList<String> getStatusType() {
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("待处理");
        statusList.add("已处理");
        return statusList;
    }

    public static ArrayList<String> getStatusDie() {
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add("是");
        statusList.add("否");
        return statusList;
    }

    public static ArrayList<String> getPlaceStatus() {
        ArrayList<String> statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("营业");
        statusList.add("歇业");
        statusList.add("停业");
        statusList.add("异常");
        return statusList;
    }

    /**
     * The code is the label's index in the no-argument list plus one, so the third entry gives 3.
     * Unknown labels give 0.
     */
    public static int getPlaceStatus(String statusType) {
        if (statusType.equals("全部")) {
            return 1;
        }
        if (statusType.equals("营业")) {
            return 2;
        }
        if (statusType.equals("歇业")) {
            return 3;
        }
        if (statusType.equals("停业")) {
            return 4;
        }
        if (statusType.equals("异常")) {
            return 5;
        }
        return 0;
    }

    /**
     * Reverses the string overload only for 2 through 5. For 1, 0 and any other value, it returns
     * the same fallback label.
     */
    public static String getPlaceStatus(int statusType) {
        if (statusType == 1) {
            return "营业状态";
        }
        if (statusType == 2) {
            return "营业";
        }
        if (statusType == 3) {
            return "歇业";
        }
        if (statusType == 4) {
            return "停业";
        }
        if (statusType == 5) {
            return "异常";
        }
        return "营业状态";
    }

    public static String msgType(int msgType) {
        if (msgType == 0) {
            return "企业邀请";
        }
        if (msgType == 1) {
            return "通知通报";
        }
        return "系统通知";
    }
}
