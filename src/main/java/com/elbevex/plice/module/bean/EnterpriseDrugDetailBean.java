/*
 * Holds the drug-control detail for one enterprise record: its record id, two agreement
 * references, and two lists, contacts and patrols, that share the DrugControlManagerPatrolBean
 * element type. All members are plain fields with getters and setters.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class EnterpriseDrugDetailBean {
    /**
     * contacts : [{"answers":[],"remark":"irure ea","type":48}]
     * recordId : dolor aliquip sit
     */

    private String recordId;
    private String employeeAntiDrugAgreementUrl;
    private String placeAntiDrugAgreementUrl;
    /**
     * Contacts and patrols use the same type, so nothing in an entry tells which list it belongs
     * to; only the list that holds it separates them.
     */
    private List<DrugControlManagerPatrolBean> contacts;
    private List<DrugControlManagerPatrolBean> patrols;

    public String getEmployeeAntiDrugAgreementUrl() {
        return employeeAntiDrugAgreementUrl;
    }

    public void setEmployeeAntiDrugAgreementUrl(String employeeAntiDrugAgreementUrl) {
        this.employeeAntiDrugAgreementUrl = employeeAntiDrugAgreementUrl;
    }

    public String getPlaceAntiDrugAgreementUrl() {
        return placeAntiDrugAgreementUrl;
    }

    public void setPlaceAntiDrugAgreementUrl(String placeAntiDrugAgreementUrl) {
        this.placeAntiDrugAgreementUrl = placeAntiDrugAgreementUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public List<DrugControlManagerPatrolBean> getContacts() {
        return contacts;
    }

    public void setContacts(List<DrugControlManagerPatrolBean> contacts) {
        this.contacts = contacts;
    }

    public List<DrugControlManagerPatrolBean> getPatrols() {
        return patrols;
    }

    public void setPatrols(List<DrugControlManagerPatrolBean> patrols) {
        this.patrols = patrols;
    }


}
