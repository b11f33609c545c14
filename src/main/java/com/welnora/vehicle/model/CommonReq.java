/*
 * Holds a user id and a store id, set only by the constructor.
 */
package com.welnora.vehicle.model;

public class CommonReq {

    private int userId;
    private int storeId;

    public CommonReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }
}
