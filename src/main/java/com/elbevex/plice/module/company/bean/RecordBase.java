/*
 * Wraps one list under the name patrolList with a plain getter and setter; the list stays null
 * until set.
 */
package com.elbevex.plice.module.company.bean;

import java.util.List;

public class RecordBase {

    private List<RecordListBean> patrolList;

    public List<RecordListBean> getPatrolList() {
        return patrolList;
    }

    public void setPatrolList(List<RecordListBean> patrolList) {
        this.patrolList = patrolList;
    }
}
