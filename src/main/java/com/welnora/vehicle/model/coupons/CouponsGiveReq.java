/*
 * Gathers couponIds, ownerIds and opType strings plus storeId and userId ints through setters
 * only; with no getters, the values can be read back only by direct field access.
 */
package com.welnora.vehicle.model.coupons;

public class CouponsGiveReq {

    private String couponIds;
    private String opType;
    private String ownerIds;
    private int storeId;
    private int userId;

    public void setCouponIds(String couponIds) {
        this.couponIds = couponIds;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setOwnerIds(String ownerIds) {
        this.ownerIds = ownerIds;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
