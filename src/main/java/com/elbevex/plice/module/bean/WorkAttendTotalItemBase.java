/*
 * Bundles a list of WorkAttendTotalItemBean rows with summary values: workingHours and the two
 * week-boundary days as strings, and the two head counts as ints that default to 0 when absent.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

/**
 * 考勤统计（日/周/月）
 */
public class WorkAttendTotalItemBase {

    private List<WorkAttendTotalItemBean> list;
    private String workingHours; // 工时
    private int clockedNum; // 已打卡人数
    private int punchInNum; // 应打卡人数
    private String weekStartDay;
    private String weekEndDay;

    public List<WorkAttendTotalItemBean> getList() {
        return list;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public int getClockedNum() {
        return clockedNum;
    }

    public int getPunchInNum() {
        return punchInNum;
    }

    public String getWeekStartDay() {
        return weekStartDay;
    }

    public String getWeekEndDay() {
        return weekEndDay;
    }
}
