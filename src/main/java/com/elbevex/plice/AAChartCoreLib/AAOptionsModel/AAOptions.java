/*
 * The public fields mirror the top-level Highcharts options keys. Only tooltip has a chainable
 * setter, and fields left null are dropped by Gson's default serialization.
 */
package com.elbevex.plice.AAChartCoreLib.AAOptionsModel;

import java.util.Map;

/**
 * 交给图表页面的完整配置（Highcharts options 的结构），由 AAChartView 以 JSON 传给页面
 */
public class AAOptions {
    public Map<String, Object> chart;
    public Object[] colors;
    public Map<String, Object> xAxis;
    public Map<String, Object> plotOptions;
    public Object[] series;
    public AATooltip tooltip;

    public AAOptions tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }
}
