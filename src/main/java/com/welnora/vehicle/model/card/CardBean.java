/*
 * Describes one issued card as a snapshot of its amounts, balances, usage counts, member details
 * and timestamps, with one plain getter and setter per field. It implements Serializable, and
 * since every field is a String or an int, default Java serialization can write a whole instance.
 * No method derives one value from another, so related values such as times, usedTimes and
 * remainTimes stay consistent only if whatever fills the bean supplies consistent values.
 */
package com.welnora.vehicle.model.card;

import java.io.Serializable;

public class CardBean implements Serializable {

    private String amount;
    /**
     * balanceAmount, usedAmount, goodsTotalAmount and itemTotalAmount are text, not numbers. The
     * bean does no arithmetic, so "100.00" and "100" are different strings to equals, and any sum
     * or comparison must parse them first.
     */
    private String balanceAmount;
    private int cardCategoryId;
    private String cardCategoryName;
    private String cardCode;
    private int cardId;
    /**
     * createdAt and updatedAt are raw strings with no date parsing, so their format is whatever
     * the source supplies. Comparing them as strings orders them by time only if that format sorts
     * lexically.
     */
    private String createdAt;
    private String giveAmount;
    private String goodsTotalAmount;
    private int isEnabled;
    /**
     * isShowChargeAmount, isShowChargeItem and isEnabled are int flags rather than booleans. The
     * bean accepts any int, and an unset flag reads 0.
     */
    private int isShowChargeAmount;
    private int isShowChargeItem;
    private String itemTotalAmount;
    private String memberCellphone;
    private int memberId;
    private String memberName;
    /**
     * ownerId is an int here but a String in AddCardReq, so moving the value between the two needs
     * a conversion.
     */
    private int ownerId;
    private String price;
    private String rechargeAmount;
    /**
     * remainTimes, times and usedTimes are stored independently. For example, times 10 and
     * usedTimes 3 do not make remainTimes 7 here, and setting one never updates the others.
     */
    private int remainTimes;
    private int storeId;
    private int times;
    private String updatedAt;
    private String usedAmount;
    private int usedTimes;
    /**
     * validPeriod and validPeriodType are two separate ints, and nothing here combines them into
     * an end date.
     */
    private int validPeriod;
    private int validPeriodType;

    public String getAmount() {
        return amount;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public String getCardCategoryName() {
        return cardCategoryName;
    }

    public String getCardCode() {
        return cardCode;
    }

    public int getCardId() {
        return cardId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getGoodsTotalAmount() {
        return goodsTotalAmount;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public int getIsShowChargeAmount() {
        return isShowChargeAmount;
    }

    public int getIsShowChargeItem() {
        return isShowChargeItem;
    }

    public String getItemTotalAmount() {
        return itemTotalAmount;
    }

    public String getMemberCellphone() {
        return memberCellphone;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getPrice() {
        return price;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getTimes() {
        return times;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public int getUsedTimes() {
        return usedTimes;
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

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setGoodsTotalAmount(String goodsTotalAmount) {
        this.goodsTotalAmount = goodsTotalAmount;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIsShowChargeAmount(int isShowChargeAmount) {
        this.isShowChargeAmount = isShowChargeAmount;
    }

    public void setIsShowChargeItem(int isShowChargeItem) {
        this.isShowChargeItem = isShowChargeItem;
    }

    public void setItemTotalAmount(String itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public void setMemberCellphone(String memberCellphone) {
        this.memberCellphone = memberCellphone;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }

    public void setUsedTimes(int usedTimes) {
        this.usedTimes = usedTimes;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }
}
