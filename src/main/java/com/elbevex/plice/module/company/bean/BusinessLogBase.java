/*
 * Wraps a single list of business log entries with a plain getter and setter; the list stays null
 * until set.
 */
package com.elbevex.plice.module.company.bean;

import java.util.List;

public class BusinessLogBase {

    private List<BusinessLogBean> list;

    public List<BusinessLogBean> getList() {
        return list;
    }

    public void setList(List<BusinessLogBean> list) {
        this.list = list;
    }
}
