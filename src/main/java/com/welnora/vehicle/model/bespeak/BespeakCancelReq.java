/*
 * A plain request holder with getters and setters for cancelling a booking; it does no checks of
 * its own, so callers fill all four fields.
 */
package com.welnora.vehicle.model.bespeak;

/**
 * 取消预约单请求参数
 */
public class BespeakCancelReq {
    /**
     * userId and storeId default to 0 and the two strings to null when left unset.
     */
    private int userId;
    private int storeId;
    private String orderNo;
    private String cancelReason;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
