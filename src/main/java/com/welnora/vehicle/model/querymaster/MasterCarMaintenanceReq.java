/*
 * Holds user id, store id and vin for a maintenance query, set only by the constructor.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterCarMaintenanceReq {

    private int userId;
    private int storeId;
    private String vin;

    public MasterCarMaintenanceReq(int userId, int storeId, String vin) {
        this.userId = userId;
        this.storeId = storeId;
        this.vin = vin;
    }
}
