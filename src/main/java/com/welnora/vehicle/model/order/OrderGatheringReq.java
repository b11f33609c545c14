/*
 * Gathers the checkout fields for paying an order. Only couponId and storeRemark have getters; the
 * other eight fields can only be written, through setters.
 */
package com.welnora.vehicle.model.order;

/**
 * 收银台
 */
public class OrderGatheringReq {
    private String cardId;
    private String couponId;
    private String memberId;
    private String orderNo;
    /**
     * The pay amount is kept as text, while payType is an int code whose values are decided
     * outside this class.
     */
    private String payAmount;
    private int payType;
    /**
     * storeCarId is an int here, unlike the String storeCarId in the other order requests, so an
     * unset value reads 0.
     */
    private int storeCarId;
    private int storeId;
    private String storeRemark;
    private int userId;

    public String getCouponId() {
        return couponId;
    }

    public String getStoreRemark() {
        return storeRemark;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setStoreCarId(int storeCarId) {
        this.storeCarId = storeCarId;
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
