/*
 * Holds a user id, a store id and a brand id, all ints here, unlike AddBrandReq's string brand id.
 */
package com.welnora.vehicle.model.querymaster.brand;

public class TopBrandReq {
    private int userId;
    private int storeId;
    private int brandId;

    public TopBrandReq(int userId, int storeId, int brandId) {
        this.userId = userId;
        this.storeId = storeId;
        this.brandId = brandId;
    }
}
