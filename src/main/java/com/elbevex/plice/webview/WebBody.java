/*
 * Plain bean with no validation: fields start null and false, and the html flag tells a reader how
 * to treat the url value.
 */
package com.elbevex.plice.webview;

/**
 * 网页页面的数据：标题、地址（或html内容）
 */
public class WebBody {
    private String title;
    private String url;
    private boolean html;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isHtml() {
        return html;
    }

    public void setHtml(boolean html) {
        this.html = html;
    }
}
