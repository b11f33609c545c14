/*
 * Collects coupon fields plus storeId and userId through setters only; with no getters, its values
 * can be read back only through direct field access such as reflection.
 */
package com.welnora.vehicle.model.coupons;

public class CouponsAddReq {

    private String amount;
    private String couponId;
    private String couponName;
    private int isEnabled;
    /**
     * storeId is an int here while CouponListBean keeps storeId as a String, so the value must be
     * converted when copied across.
     */
    private int storeId;
    private String totalNum;
    private int userId;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
