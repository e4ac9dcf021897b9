/*
 * Holds a single certificate URL string with a getter and setter; it stays null until set.
 */
package com.elbevex.plice.module.company.bean;

public class MineSkillBean {

    private String certPersonalUrl;

    public String getCertPersonalUrl() {
        return certPersonalUrl;
    }

    public void setCertPersonalUrl(String certPersonalUrl) {
        this.certPersonalUrl = certPersonalUrl;
    }
}
