/*
 * Holds a user id, store id and vin, set once by the constructor; no getter or setter exposes
 * them.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterMaintenancePriceReq {
    private int userId;
    private int storeId;
    private String vin;
    public MasterMaintenancePriceReq(int userId,int storeId,String vin) {
        this.userId=userId;
        this.storeId=storeId;
        this.vin=vin;
    }
}
