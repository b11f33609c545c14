/*
 * Holds user id, store id and vin, set only by the constructor and with no accessors.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterAllVinInfoReq {
    private int userId;
    private int storeId;
    private String vin;

    public MasterAllVinInfoReq(int userId, int storeId, String vin) {
        this.userId = userId;
        this.storeId = storeId;
        this.vin = vin;
    }
}
