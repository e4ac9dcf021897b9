/*
 * Pairs an int orgId with an orgName; the no-argument constructor leaves orgId at 0 and orgName
 * null.
 */
package com.elbevex.plice.module.bean;

/**
 * 组织机构（管辖区域）
 */
public class OrgListBean {

    private int orgId;
    private String orgName;

    public OrgListBean() {
    }

    public OrgListBean(int orgId, String orgName) {
        this.orgId = orgId;
        this.orgName = orgName;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }
}
