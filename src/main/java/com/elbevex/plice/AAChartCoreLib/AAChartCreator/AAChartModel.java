/*
 * Collects chart settings through chainable setters, each storing its argument by reference and
 * returning this; aa_toAAOptions then turns them into the nested Highcharts-shaped maps of an
 * AAOptions. Nothing is validated, and a setting that was never set stays null and is put into its
 * map as a null value.
 */
package com.elbevex.plice.AAChartCoreLib.AAChartCreator;

import com.elbevex.plice.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 图表的简单描述，{@link #aa_toAAOptions()} 把它转成完整配置 {@link AAOptions}
 */
public class AAChartModel {
    private String chartType;
    private String markerSymbolStyle;
    private Boolean dataLabelsEnabled;
    private Object[] colorsTheme;
    private String stacking;
    private Number markerRadius;
    private String[] categories;
    private Object[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    /**
     * "borderBlank": 数据点带白色描边
     */
    public AAChartModel markerSymbolStyle(String prop) {
        markerSymbolStyle = prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel stacking(String prop) {
        stacking = prop;
        return this;
    }

    public AAChartModel markerRadius(Number prop) {
        markerRadius = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(Object[] prop) {
        series = prop;
        return this;
    }

    /**
     * Builds chart.type, xAxis.categories and plotOptions.series with stacking, marker and
     * dataLabels; LinkedHashMap keeps the keys in insertion order for the JSON. Example:
     * markerRadius 4 with style "borderBlank" gives marker {radius: 4, lineWidth: 2, lineColor:
     * "#ffffff"}.
     */
    public AAOptions aa_toAAOptions() {
        Map<String, Object> chart = new LinkedHashMap<>();
        chart.put("type", chartType);

        Map<String, Object> xAxis = new LinkedHashMap<>();
        xAxis.put("categories", categories);

        Map<String, Object> marker = new LinkedHashMap<>();
        marker.put("radius", markerRadius);
        // Any other style, including null, leaves the marker with only its radius; the string
        // comparison is case-sensitive.
        if ("borderBlank".equals(markerSymbolStyle)) {
            marker.put("lineWidth", 2);
            marker.put("lineColor", "#ffffff");
        }
        Map<String, Object> dataLabels = new LinkedHashMap<>();
        dataLabels.put("enabled", dataLabelsEnabled);
        Map<String, Object> seriesOptions = new LinkedHashMap<>();
        seriesOptions.put("stacking", stacking);
        seriesOptions.put("marker", marker);
        seriesOptions.put("dataLabels", dataLabels);
        Map<String, Object> plotOptions = new LinkedHashMap<>();
        plotOptions.put("series", seriesOptions);

        // colors and series are passed through as the same arrays the setters received, so later
        // changes to those arrays show up in the returned options.
        AAOptions options = new AAOptions();
        options.chart = chart;
        options.colors = colorsTheme;
        options.xAxis = xAxis;
        options.plotOptions = plotOptions;
        options.series = series;
        return options;
    }
}
