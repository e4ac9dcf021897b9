/*
 * A read-only Gson model with no setters, so its fields are filled from the JSON keys title, link
 * and url.
 */
package com.elbevex.plice.module.bean;

/**
 * 首页轮播图
 */
public class BannerBean {

    private String title; // 标题（网页标题）
    private String link; // 点击跳转的网页地址
    private String url; // 图片地址

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getUrl() {
        return url;
    }
}
