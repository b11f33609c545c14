/*
 * Carries the parameters for a gearbox query. The constructor fixes the user and store ids, and
 * every other field is optional and filled by its setter. Until set, a String field stays null and
 * an int field stays 0. The class declares no getters, so its values can be read from outside only
 * by reflection.
 */
package com.welnora.vehicle.model.querymaster;

public class GearBoxReq {
    private int userId;
    private int storeId;
    private String vin;
    private String carName;
    private int brandId;
    private String carModel;
    private String emssion;
    private String carIds;
    /**
     * step is a plain int with no range check, and it reads as 0 when never set.
     */
    private int step;
    private String cateId;
    private String lamp;
    private String cateCode;

    public GearBoxReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setEmssion(String emssion) {
        this.emssion = emssion;
    }

    public void setLamp(String lamp) {
        this.lamp = lamp;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
