/*
 * Holds a set of temporary storage credentials and a status code as plain fields, each read and
 * written only through its own getter and setter.
 */
package com.elbevex.plice.module.bean;

public class AliOSSCredentialBean {
    private String AccessKeyId;
    private String AccessKeySecret;
    /**
     * Kept as a plain string; nothing in this class parses it or compares it with the current
     * time.
     */
    private String Expiration;
    private String SecurityToken;
    /**
     * An int, so it reads 0 until a value is set.
     */
    private int StatusCode;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String securityToken) {
        SecurityToken = securityToken;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        AccessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        AccessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String expiration) {
        Expiration = expiration;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int statusCode) {
        StatusCode = statusCode;
    }
}
