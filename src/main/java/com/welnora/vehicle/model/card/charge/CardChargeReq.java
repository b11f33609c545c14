/*
 * Collects everything a card top-up sends: who makes it, which member and card, the kind of
 * top-up, the mechanic's commission, the money fields, and the chosen and given projects and
 * goods. It only stores values; callers build the JSON strings themselves before setting them.
 */
package com.welnora.vehicle.model.card.charge;

/**
 * 会员卡充值请求参数（余额储值、项目储值）。
 * chooseItems/chooseGoods/givingItems/givingGoods 为 JSON 字符串。
 */
public class CardChargeReq {
    /**
     * The ids are ints and default to 0 when left unset, so a missing id reads as 0 rather than
     * null.
     */
    private int userId;
    private int storeId;
    private int ownerId;
    private int memberId;
    private int cardId;
    /**
     * rechargeType is kept as a String and is not checked against any set of values.
     */
    private String rechargeType;
    /**
     * 提成类型(1百分比, 2指定金额)
     */
    private int commissionType;
    /**
     * This is the mechanic who earns the commission, kept as a String id.
     */
    private String commissionMechanicId;
    /**
     * commissionValue is read with commissionType: with type 1 a value of 5 means five percent,
     * and with type 2 it means an amount of 5.
     */
    private String commissionValue;
    /**
     * All the money values are Strings, so they keep the entered text exactly and need parsing
     * before any sum.
     */
    private String rechargeAmount;
    private String giveAmount;
    private String amount;
    private String price;
    /**
     * These four fields hold JSON text, not lists; callers serialize the chosen and given projects
     * and goods before setting them, and an unset one is null.
     */
    private String chooseItems;
    private String chooseGoods;
    private String givingItems;
    private String givingGoods;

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

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public String getCommissionMechanicId() {
        return commissionMechanicId;
    }

    public void setCommissionMechanicId(String commissionMechanicId) {
        this.commissionMechanicId = commissionMechanicId;
    }

    public String getCommissionValue() {
        return commissionValue;
    }

    public void setCommissionValue(String commissionValue) {
        this.commissionValue = commissionValue;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getChooseItems() {
        return chooseItems;
    }

    public void setChooseItems(String chooseItems) {
        this.chooseItems = chooseItems;
    }

    public String getChooseGoods() {
        return chooseGoods;
    }

    public void setChooseGoods(String chooseGoods) {
        this.chooseGoods = chooseGoods;
    }

    public String getGivingItems() {
        return givingItems;
    }

    public void setGivingItems(String givingItems) {
        this.givingItems = givingItems;
    }

    public String getGivingGoods() {
        return givingGoods;
    }

    public void setGivingGoods(String givingGoods) {
        this.givingGoods = givingGoods;
    }
}
