/*
 * A read-only Gson model of the login reply. A missing registered key leaves it false, and missing
 * strings stay null.
 */
package com.elbevex.plice.module.bean;

/**
 * 登录返回的用户信息
 */
public class BaseUserBean {

    private String userType;
    private String token;
    private String pk;
    private boolean registered;
    private String placeName;

    public String getUserType() {
        return userType;
    }

    public String getToken() {
        return token;
    }

    public String getPk() {
        return pk;
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getPlaceName() {
        return placeName;
    }
}
