/*
 * Pairs a list of UserInfoBean with a personal count held as a string, each with a plain getter
 * and setter.
 */
package com.elbevex.plice.module.bean;

import com.elbevex.plice.module.company.bean.UserInfoBean;

import java.util.List;

public class RegisterListBean {

    private List<UserInfoBean> personalList;

    /**
     * Stored as text and set apart from personalList, so nothing here keeps it equal to the list
     * size.
     */
    private String personalNumber;

    public List<UserInfoBean> getPersonalList() {
        return personalList;
    }

    public void setPersonalList(List<UserInfoBean> personalList) {
        this.personalList = personalList;
    }

    public String getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(String personalNumber) {
        this.personalNumber = personalNumber;
    }
}
