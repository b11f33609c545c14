/*
 * Holds the values of one operation on a store order, identified by orderNo and filled in through
 * setters.
 */
package com.welnora.vehicle.model.storeorder;

/**
 * No getters exist, so code holding an instance can write these fields but cannot read them back.
 */
public class StoreOrderGoodOperReq {
    private String orderNo;
    private int payMechanicId;
    private int payType;
    private int storeId;
    private String storeRemark;
    private int userId;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayMechanicId(int payMechanicId) {
        this.payMechanicId = payMechanicId;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
