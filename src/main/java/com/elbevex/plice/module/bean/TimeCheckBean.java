/*
 * Immutable pairing of a date string and an int status, both fixed by the only constructor.
 */
package com.elbevex.plice.module.bean;

/**
 * 日历标记：某天的状态
 */
public class TimeCheckBean {

    private String time; // 日期 yyyy-MM-dd
    private int status; // 0 无日志

    public TimeCheckBean(String time, int status) {
        this.time = time;
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }
}
