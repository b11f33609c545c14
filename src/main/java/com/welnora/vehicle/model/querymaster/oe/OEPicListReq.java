/*
 * Carries the five inputs of an OE picture-list query. They are set only by the constructor, with
 * no accessors and no null or range checks.
 */
package com.welnora.vehicle.model.querymaster.oe;

public class OEPicListReq {
    private int userId;
    private int storeId;
    private String vin;
    private String amVehicleId;
    private String partId;

    public OEPicListReq(int userId, int storeId, String vin, String amVehicleId, String partId){
        this.userId = userId;
        this.storeId = storeId;
        this.vin = vin;
        this.amVehicleId = amVehicleId;
        this.partId = partId;
    }
}
