/*
 * Has the same three fields as CancleBrandReq (user id, store id and a brandIds string), all fixed
 * at construction.
 */
package com.welnora.vehicle.model.querymaster.brand;

public class CancleTopBrandReq {
    private int userId;
    private int storeId;
    private String brandIds;

    public CancleTopBrandReq(int userId, int storeId, String brandIds) {
        this.userId = userId;
        this.storeId = storeId;
        this.brandIds = brandIds;
    }
}
