/*
 * Carries user id, store id and type from the constructor. vin and cIds are optional, set by their
 * setters, and null until then.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterCarQueryInfoReq {

    private int userId;
    private int storeId;
    private String cIds;
    private String vin;
    private String type;

    public MasterCarQueryInfoReq(int userId, int storeId, String type) {
        this.userId = userId;
        this.storeId = storeId;
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setcIds(String cIds) {
        this.cIds = cIds;
    }
}
