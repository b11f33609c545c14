/*
 * Holds a user id, a store id and one brand id as a string, all set once in the constructor.
 */
package com.welnora.vehicle.model.querymaster.brand;

public class AddBrandReq {
    private int userId;
    private int storeId;
    private String brandId;

    public AddBrandReq(int userId, int storeId, String brandId) {
        this.userId = userId;
        this.storeId = storeId;
        this.brandId = brandId;
    }
}
