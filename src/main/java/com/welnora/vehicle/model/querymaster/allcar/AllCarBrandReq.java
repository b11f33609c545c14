/*
 * Carries a user id and a store id, both fixed at construction, with no getters.
 */
package com.welnora.vehicle.model.querymaster.allcar;

public class AllCarBrandReq {
    private int userId;
    private int storeId;

    public AllCarBrandReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }
}
