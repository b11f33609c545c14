/*
 * Holds one car list entry with car, vin, vehicle id and cIds strings, using plain accessors; it
 * is Serializable.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;

public class MasterCarListBean implements Serializable {

    private String car;
    private String vin;
    private String amVehicleId;
    private String cIds;

    public String getAmVehicleId() {
        return amVehicleId;
    }

    public String getCar() {
        return car;
    }

    public String getVin() {
        return vin;
    }

    /**
     * The getter and setter keep the lowercase c of the field, getcIds and setcIds, so code that
     * calls them by name must use that spelling.
     */
    public String getcIds() {
        return cIds;
    }

    public void setAmVehicleId(String amVehicleId) {
        this.amVehicleId = amVehicleId;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setcIds(String cIds) {
        this.cIds = cIds;
    }
}
