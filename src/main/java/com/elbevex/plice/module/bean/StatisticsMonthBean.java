/*
 * Holds one attendance day as three strings, attendDay, attendDate and weekNum, stored as given
 * with no parsing or format check.
 */
package com.elbevex.plice.module.bean;

public class StatisticsMonthBean {

    private String attendDay;

    private String attendDate;

    private String weekNum;

    public String getAttendDay() {
        return attendDay;
    }

    public void setAttendDay(String attendDay) {
        this.attendDay = attendDay;
    }

    public String getAttendDate() {
        return attendDate;
    }

    public void setAttendDate(String attendDate) {
        this.attendDate = attendDate;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(String weekNum) {
        this.weekNum = weekNum;
    }
}
