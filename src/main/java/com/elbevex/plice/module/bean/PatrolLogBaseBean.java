/*
 * Wraps a single list of PatrolLogBean entries, which reads null until setList is called.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class PatrolLogBaseBean {
    /**
     * list : [PatrolLogBean]
     */

    private List<PatrolLogBean> list;

    public List<PatrolLogBean> getList() {
        return list;
    }

    public void setList(List<PatrolLogBean> list) {
        this.list = list;
    }
}
