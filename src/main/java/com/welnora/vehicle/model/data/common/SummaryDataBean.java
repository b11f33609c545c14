/*
 * Display tuple of a title, a current value, a previous value and a percent, all stored as given
 * strings with no computation between them.
 */
package com.welnora.vehicle.model.data.common;

public class SummaryDataBean {
    private String title;
    private String data;
    private String lastData;
    /**
     * The percent is never derived from data and lastData here; a caller changing either must
     * update it too.
     */
    private String percent;

    /**
     * The only constructor, so Java adds no no-argument one and all four values must be supplied
     * at creation; passing null is accepted and simply stored.
     */
    public SummaryDataBean(String title, String data, String lastData, String percent) {
        this.title = title;
        this.data = data;
        this.lastData = lastData;
        this.percent = percent;
    }

    public String getData() {
        return data;
    }

    public String getLastData() {
        return lastData;
    }

    public String getPercent() {
        return percent;
    }

    public String getTitle() {
        return title;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setLastData(String lastData) {
        this.lastData = lastData;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
