/*
 * Carries a request to cancel an order and can only be filled through setters; with no getters,
 * code outside the class cannot read the values back once they are set.
 */
package com.welnora.vehicle.model.order;

/**
 * 取消工单请求
 */
public class OrderOperCancelReq {
    /**
     * Free text that nothing here checks.
     */
    private String type;
    private String orderNo;
    private int storeId;
    private int userId;

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
