/*
 * Groups attendance rows into a clocked list and an unclocked list of WorkAttendTotalItemBean,
 * each with a separate int count. Every field has a plain getter and setter, and nothing here
 * keeps the counts in line with the lists.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class WorkAttendanceDetailBean {

    /**
     * Held by reference, so the getter returns the same list the setter received.
     */
    private List<WorkAttendTotalItemBean> clockedUsers;

    private List<WorkAttendTotalItemBean> unClockedUsers;

    /**
     * Set on its own; for example, a list of three rows can sit beside a count of 0 if only the
     * list was set.
     */
    private int clockedUserCount;

    /**
     * Defaults to 0, like clockedUserCount, when it is never set.
     */
    private int unClockedUserCount;

    public List<WorkAttendTotalItemBean> getClockedUsers() {
        return clockedUsers;
    }

    public void setClockedUsers(List<WorkAttendTotalItemBean> clockedUsers) {
        this.clockedUsers = clockedUsers;
    }

    public List<WorkAttendTotalItemBean> getUnClockedUsers() {
        return unClockedUsers;
    }

    public void setUnClockedUsers(List<WorkAttendTotalItemBean> unClockedUsers) {
        this.unClockedUsers = unClockedUsers;
    }

    public int getClockedUserCount() {
        return clockedUserCount;
    }

    public void setClockedUserCount(int clockedUserCount) {
        this.clockedUserCount = clockedUserCount;
    }

    public int getUnClockedUserCount() {
        return unClockedUserCount;
    }

    public void setUnClockedUserCount(int unClockedUserCount) {
        this.unClockedUserCount = unClockedUserCount;
    }
}
