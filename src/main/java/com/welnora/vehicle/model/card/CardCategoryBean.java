/*
 * Describes one card category as a serializable bean of text amounts, int ids and flags, and text
 * timestamps. Each accessor reads or writes one field with no checks and no derived values. Its
 * fields are a subset of those in CardCategoryDetailRsp.DataBean, with the same names and types,
 * but it has no card type, commission settings or goods and item lists. Copying between the two is
 * left to callers.
 */
package com.welnora.vehicle.model.card;

import java.io.Serializable;

public class CardCategoryBean implements Serializable {

    private String amount;
    /**
     * cardCategoryId is an int here, unlike the String used in AddCardCategoryReq.
     */
    private int cardCategoryId;
    private String cardCategoryName;
    private String createdAt;
    private String giveAmount;
    private int isEnabled;
    private String price;
    private String rechargeAmount;
    private int storeId;
    private String updatedAt;
    /**
     * validPeriod and validPeriodType are independent ints that read 0 until set, and no method
     * checks them against each other.
     */
    private int validPeriod;
    private int validPeriodType;

    public String getAmount() {
        return amount;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public String getCardCategoryName() {
        return cardCategoryName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public String getPrice() {
        return price;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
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

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }
}
