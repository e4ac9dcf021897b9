/*
 * Holds the list of OrgListBean entries in one container object.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class OrgBaseBean {

    private List<OrgListBean> orgList; // 组织机构列表

    public List<OrgListBean> getOrgList() {
        return orgList;
    }
}
