/*
 * Holds user id, store id and vehicle id, set only by the constructor. It is Serializable, and all
 * three field types serialize directly.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;

public class MasterCarDetailsReq implements Serializable {

    private int userId;
    private int storeId;
    private String amVehicleId;

    public MasterCarDetailsReq(int userId, int storeId, String amVehicleId) {
        this.userId = userId;
        this.storeId = storeId;
        this.amVehicleId = amVehicleId;
    }
}
