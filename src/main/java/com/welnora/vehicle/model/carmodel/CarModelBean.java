/*
 * Holds one model entry as four string fields plus an expanded flag, read and written through
 * plain accessors with no checks, so each string stays null until its setter runs.
 */
package com.welnora.vehicle.model.carmodel;

public class CarModelBean {

    private String car_brand_code;
    private String file_name;
    private String id;
    private String title;
    /**
     * Starts false; because the getter is isExpend and the setter setExpend, the bean property
     * name is expend, not isExpend.
     */
    private boolean isExpend = false;//是否展开

    public String getCar_brand_code() {
        return car_brand_code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setCar_brand_code(String car_brand_code) {
        this.car_brand_code = car_brand_code;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
