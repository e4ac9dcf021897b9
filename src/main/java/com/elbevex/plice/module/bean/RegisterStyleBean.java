/*
 * Wraps a list of RegisterStyleInfoBean entries; the getter returns that same list.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class RegisterStyleBean {

    private List<RegisterStyleInfoBean> typeList; // 行业类别列表

    public List<RegisterStyleInfoBean> getTypeList() {
        return typeList;
    }
}
