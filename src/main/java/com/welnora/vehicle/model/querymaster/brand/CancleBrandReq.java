/*
 * Holds a user id, a store id and a brandIds string, set once in the constructor and never exposed
 * by accessors.
 */
package com.welnora.vehicle.model.querymaster.brand;

public class CancleBrandReq {
    private int userId;
    private int storeId;
    private String brandIds;

    public CancleBrandReq(int userId, int storeId, String brandIds) {
        this.userId = userId;
        this.storeId = storeId;
        this.brandIds = brandIds;
    }
}
