/*
 * Holds user id, store id, car ids and vin for a light detail query, set only by the constructor.
 */
package com.welnora.vehicle.model.querymaster;

public class LightDetailReq {

    private int userId;
    private int storeId;
    private String vin;

    private String carIds;

    public LightDetailReq(int userId, int storeId,String carIds,String vin) {
        this.userId = userId;
        this.storeId = storeId;
        this.carIds=carIds;
        this.vin=vin;
    }
}
