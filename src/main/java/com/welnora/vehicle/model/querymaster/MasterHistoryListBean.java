/*
 * Holds one history entry with car info, vin, a cxds title and category, and an int id, all
 * through plain accessors.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterHistoryListBean {

    private String carInfo;
    private String vin;
    private String cxdsTitle;
    private String cxdsCategory;
    /**
     * id is a primitive int, so an entry without one reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    private int id;

    public String getCarInfo() {
        return carInfo;
    }

    public String getCxdsCategory() {
        return cxdsCategory;
    }

    public String getCxdsTitle() {
        return cxdsTitle;
    }

    public int getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
    }

    public void setCxdsCategory(String cxdsCategory) {
        this.cxdsCategory = cxdsCategory;
    }

    public void setCxdsTitle(String cxdsTitle) {
        this.cxdsTitle = cxdsTitle;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
