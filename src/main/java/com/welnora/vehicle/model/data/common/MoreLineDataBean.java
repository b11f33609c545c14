/*
 * Holds the points of one line in a multi-line chart as an ArrayList of the chart library's Entry
 * objects; the list is null until set.
 */
package com.welnora.vehicle.model.data.common;

import com.jn.chart.data.Entry;

import java.util.ArrayList;

/**
 * 多条折线图中的一条线的数据点
 */
public class MoreLineDataBean {
    private ArrayList<Entry> yValues;

    public ArrayList<Entry> getyValues() {
        return yValues;
    }

    public void setyValues(ArrayList<Entry> yValues) {
        this.yValues = yValues;
    }
}
