/*
 * Holds two separate lists of the same user-info type, employeeList and list, with plain getters
 * and setters. The two are independent fields: setting one leaves the other unchanged, and either
 * may be null.
 */
package com.elbevex.plice.module.company.bean;

import java.util.List;

public class UserManagerListBase {

    private List<WorkAttendanceUserInfoBean> employeeList;
    private List<WorkAttendanceUserInfoBean> list;

    public List<WorkAttendanceUserInfoBean> getEmployeeList() {
        return employeeList;
    }

    public void setEmployeeList(List<WorkAttendanceUserInfoBean> employeeList) {
        this.employeeList = employeeList;
    }

    public List<WorkAttendanceUserInfoBean> getList() {
        return list;
    }

    public void setList(List<WorkAttendanceUserInfoBean> list) {
        this.list = list;
    }
}
