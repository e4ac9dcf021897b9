/*
 * One chart series set through chainable setters; with no getters, Gson reads its private fields
 * directly.
 */
package com.elbevex.plice.AAChartCoreLib.AAChartCreator;

public class AASeriesElement {
    private String name;
    private Object[] data;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }
}
