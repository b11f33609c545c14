/*
 * Builds a request for oil details. The constructor fixes the user and store ids, then setters
 * fill in the car's name, year, emission, model, ids and gearbox data.
 */
package com.welnora.vehicle.model.querymaster;

/**
 * 油品详情请求
 */
public class OilDetailReq {
    private int userId;
    private int storeId;
    private String carName;
    private String carYear;
    private String emission;
    private String carModel;
    /**
     * Held as a single String rather than a list.
     */
    private String carIds;
    private String gearboxInfo;
    /**
     * Any setter left uncalled leaves its field null.
     */
    private String gearboxModelLevel;

    /**
     * The two ids have no setters, so they keep these values for the object's whole life.
     */
    public OilDetailReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setGearboxInfo(String gearboxInfo) {
        this.gearboxInfo = gearboxInfo;
    }

    public void setGearboxModelLevel(String gearboxModelLevel) {
        this.gearboxModelLevel = gearboxModelLevel;
    }
}
