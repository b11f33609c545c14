/*
 * Holds request values: user and store ids fixed by the constructor, plus seven car and gearbox
 * strings filled in through setters. No getters exist, and any string never set stays null.
 */
package com.welnora.vehicle.model.querymaster;

public class SpeedDetailReq {

    private String carIds;
    private String carModel;
    private String carName;
    private String carYear;
    private String emission;
    private String gearboxInfo;
    private String gearboxModelLevel;
    private int userId;
    private int storeId;

    /**
     * The userid parameter fills the userId field; the seven car strings stay null until their
     * setters run.
     */
    public SpeedDetailReq(int userid, int storeId) {
        this.userId = userid;
        this.storeId = storeId;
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

    public void setCarYear(String carYear) {
        this.carYear = carYear;
    }

    public void setEmission(String emission) {
        this.emission = emission;
    }

    public void setGearboxInfo(String gearboxInfo) {
        this.gearboxInfo = gearboxInfo;
    }

    public void setGearboxModelLevel(String gearboxModelLevel) {
        this.gearboxModelLevel = gearboxModelLevel;
    }
}
