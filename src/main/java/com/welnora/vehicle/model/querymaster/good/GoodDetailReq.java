/*
 * Holds user, store and goods ids fixed at construction, plus optional carIds and sku strings that
 * are set afterwards.
 */
package com.welnora.vehicle.model.querymaster.good;

public class GoodDetailReq {
    private int userId;
    private int storeId;
    private int goodsId;
    private String carIds;
    private String sku;

    /**
     * carIds and sku stay null unless their setters are called.
     */
    public GoodDetailReq(int userId, int storeId, int goodsId) {
        this.userId = userId;
        this.storeId = storeId;
        this.goodsId = goodsId;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
