/*
 * Tooltip settings set through chainable setters that return this. The colour fields are typed
 * Object, so either a colour string or a structured value can be passed; fields left null are left
 * out of Gson's JSON.
 */
package com.elbevex.plice.AAChartCoreLib.AAOptionsModel;

public class AATooltip {
    public Boolean useHTML;
    public String formatter;
    public Object backgroundColor;
    public Object borderColor;

    public AATooltip useHTML(Boolean prop) {
        useHTML = prop;
        return this;
    }

    /**
     * 提示框内容的 JavaScript 函数（源码字符串，由图表页面执行）
     */
    public AATooltip formatter(String prop) {
        formatter = prop;
        return this;
    }

    public AATooltip backgroundColor(Object prop) {
        backgroundColor = prop;
        return this;
    }

    public AATooltip borderColor(Object prop) {
        borderColor = prop;
        return this;
    }
}
