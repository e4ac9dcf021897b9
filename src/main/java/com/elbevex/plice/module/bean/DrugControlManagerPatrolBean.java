/*
 * A read-only Gson model whose fields are filled from matching JSON keys and stay null when a key
 * is absent.
 */
package com.elbevex.plice.module.bean;

/**
 * 禁毒联络员 / 禁毒检查员
 */
public class DrugControlManagerPatrolBean {

    private String realName; // 姓名
    private String phone; // 手机号
    private String approvalFormUrl; // 审批表图片地址

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getApprovalFormUrl() {
        return approvalFormUrl;
    }
}
