/*
 * Describes one coupon as strings for amount, ids, name and timestamps, plus int counters and
 * validity settings, all copied in and out through plain accessors. Nothing links the fields:
 * totalNum, usedNum and remainNum are stored independently, so code that changes one must update
 * the others itself. Because the class is Serializable, a whole instance can be passed by Java
 * object serialization.
 */
package com.welnora.vehicle.model.coupons;

import java.io.Serializable;

public class CouponListBean implements Serializable {
    /**
     * Amount is kept as a String, so any arithmetic needs the caller to parse it first.
     */
    private String amount;
    private String couponId;
    private String couponName;
    private String createdAt;
    /**
     * Primitive int fields read as 0 when never set, so a stored 0 looks the same as a value that
     * was never supplied.
     */
    private int isEnabled;
    private int remainNum;
    private String storeId;
    private int totalNum;
    private String updatedAt;
    private int usedNum;
    /**
     * validPeriod and validPeriodType are plain ints with no range check; nothing in this class
     * decides how the type changes the meaning of the period.
     */
    private int validPeriod;
    private int validPeriodType;

    public String getAmount() {
        return amount;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public String getStoreId() {
        return storeId;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUsedNum() {
        return usedNum;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public int getValidPeriodType() {
        return validPeriodType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsedNum(int usedNum) {
        this.usedNum = usedNum;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }
}
