/*
 * Wraps a single list of PlacePreviewLoadBean, which its getter and setter pass through by
 * reference.
 */
package com.elbevex.plice.module.bean;

import java.util.List;

public class PlacePreviewLoadBaseBean {

    private List<PlacePreviewLoadBean> list;

    public List<PlacePreviewLoadBean> getList() {
        return list;
    }

    public void setList(List<PlacePreviewLoadBean> list) {
        this.list = list;
    }
}
