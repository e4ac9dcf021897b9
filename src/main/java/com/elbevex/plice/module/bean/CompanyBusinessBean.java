/*
 * Holds business figures for a company: a list of log strings, attendance and employee counts kept
 * as strings, and a list of per-day stats entries of the same PatrolStatsListBean type that
 * PatrolStatsBean uses.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class CompanyBusinessBean {
    /**
     * businessLogList : [string]
     */

    private List<String> businessLogList;
    /**
     * Stored as text, unlike the int attendNumber inside each stats entry.
     */
    private String attendNumber;
    private String employeeNumber;
    private List<PatrolStatsListBean> statsList;

    public List<String> getBusinessLogList() {
        return businessLogList;
    }

    public void setBusinessLogList(List<String> businessLogList) {
        this.businessLogList = businessLogList;
    }

    public List<PatrolStatsListBean> getStatsList() {
        return statsList;
    }

    public void setStatsList(List<PatrolStatsListBean> statsList) {
        this.statsList = statsList;
    }

    public String getAttendNumber() {
        return attendNumber;
    }

    public void setAttendNumber(String attendNumber) {
        this.attendNumber = attendNumber;
    }

    public String getEmployeeNumber() {
        return employeeNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }
}
