/*
 * Collects the user, store, order number, reason and cancelling mechanic for a cancel call. It has
 * setters but no getters, so its values can only be read by code that reaches the private fields
 * directly, such as a reflective serializer.
 */
package com.welnora.vehicle.model.storeorder;

/**
 * Description:  商品销售单取消请求
 */
public class StoreOrderCancelReq {
    /**
     * The ids are primitives, so any id that is never set stays 0 rather than null.
     */
    private int userId;                //"userId": 193,
    private int storeId;             //"storeId": 100,
    private String orderNo;      //"orderNo": "FSO10020161214010598605",
    private String cancelReason;      //"cancelReason": "不想要的原因不想要的原因不想要的原因不想要的原因",
    private String cancelMechanicId;    //"cancelMechanicId": 1

    public void setCancelMechanicId(String cancelMechanicId) {
        this.cancelMechanicId = cancelMechanicId;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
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
