/*
 * Holds one gearbox entry: car model, emssion, car ids, year, model level, category id and a
 * gearbox info string, plus an open flag. Each field has a plain getter and setter with no checks,
 * so nulls and any text pass through unchanged.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java serialization; every field is a String
 * or a boolean, and both serialize directly.
 */
public class GearBoxBean implements Serializable {

    private String carModel;
    private String emssion;
    private String carIds;
    private String carYear;
    private String gearboxModelLevel;
    private String cateId;
    private String gearboxInfo;

    /**
     * The only non-String field; as a primitive boolean it reads false until setOpen is called.
     */
    private boolean open;

    public String getCarIds() {
        return carIds;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarYear() {
        return carYear;
    }

    public String getCateId() {
        return cateId;
    }

    public String getEmssion() {
        return emssion;
    }

    public String getGearboxInfo() {
        return gearboxInfo;
    }

    public String getGearboxModelLevel() {
        return gearboxModelLevel;
    }

    public boolean isOpen() {
        return open;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setEmssion(String emssion) {
        this.emssion = emssion;
    }

    public void setGearboxInfo(String gearboxInfo) {
        this.gearboxInfo = gearboxInfo;
    }

    public void setGearboxModelLevel(String gearboxModelLevel) {
        this.gearboxModelLevel = gearboxModelLevel;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
