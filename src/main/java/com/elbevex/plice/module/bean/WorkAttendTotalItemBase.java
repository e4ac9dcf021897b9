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

    public void setList(List<WorkAttendTotalItemBean> list) {
        this.list = list;
    }

    public String getWorkingHours() {
        return workingHours;
    }

    public void setWorkingHours(String workingHours) {
        this.workingHours = workingHours;
    }

    public int getClockedNum() {
        return clockedNum;
    }

    public void setClockedNum(int clockedNum) {
        this.clockedNum = clockedNum;
    }

    public int getPunchInNum() {
        return punchInNum;
    }

    public void setPunchInNum(int punchInNum) {
        this.punchInNum = punchInNum;
    }

    public String getWeekStartDay() {
        return weekStartDay;
    }

    public void setWeekStartDay(String weekStartDay) {
        this.weekStartDay = weekStartDay;
    }

    public String getWeekEndDay() {
        return weekEndDay;
    }

    public void setWeekEndDay(String weekEndDay) {
        this.weekEndDay = weekEndDay;
    }
}
