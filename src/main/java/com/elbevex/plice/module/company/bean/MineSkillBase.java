/*
 * Wraps one list of skill entries with a plain getter and setter; the list stays null until set.
 */
package com.elbevex.plice.module.company.bean;

import java.util.List;

public class MineSkillBase {

    private List<MineSkillBean> list;

    public List<MineSkillBean> getList() {
        return list;
    }

    public void setList(List<MineSkillBean> list) {
        this.list = list;
    }
}
