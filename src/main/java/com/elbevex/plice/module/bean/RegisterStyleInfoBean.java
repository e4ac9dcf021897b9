/*
 * Holds an id and typeName plus a check flag that starts false and is the only field callers can
 * change.
 */
package com.elbevex.plice.module.bean;

/**
 * 行业类别
 */
public class RegisterStyleInfoBean {

    private String id; // 类别id
    private String typeName;
    private boolean check; // 是否选中

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
