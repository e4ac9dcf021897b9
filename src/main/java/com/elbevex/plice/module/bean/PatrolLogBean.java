/*
 * Holds one log entry: a record id, a creation time string, the inspector name and a normal flag
 * that reads false when absent.
 */
package com.elbevex.plice.module.bean;

/**
 * 禁毒巡检日志
 */
public class PatrolLogBean {

    private String patrolRecordId;
    private String createTime;
    private boolean normal; // 无异常
    private String patrolRealName; // 禁毒检查员

    public String getPatrolRecordId() {
        return patrolRecordId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isNormal() {
        return normal;
    }

    public String getPatrolRealName() {
        return patrolRealName;
    }
}
