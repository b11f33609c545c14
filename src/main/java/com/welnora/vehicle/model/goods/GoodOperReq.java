/*
 * Carries a user id, store id, an ids string and a type string for one goods operation; all four
 * are fixed in the constructor and have no accessors.
 */
package com.welnora.vehicle.model.goods;

public class GoodOperReq {

    private int userId;
    private int storeId;
    private String ids;
    private String type;

    public GoodOperReq(int userId, int storeId, String ids, String type) {
        this.userId = userId;
        this.storeId = storeId;
        this.ids = ids;
        this.type = type;
    }
}
