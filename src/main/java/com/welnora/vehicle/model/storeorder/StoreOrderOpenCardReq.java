/*
 * Holds the request fields for opening a card on a store order: the card and its category, member
 * and owner, goods and items chosen or given, commission, recharge and payment, and the validity
 * period. Each field has one getter and one setter that store and return it unchanged. There is no
 * validation and no default beyond Java's null for Strings and 0 for ints.
 */
package com.welnora.vehicle.model.storeorder;

public class StoreOrderOpenCardReq {
    /**
     * The ids here mix types: adviserUserId, cardId, memberId, storeId and userId are ints, while
     * ownerId, payMechanicId and commissionMechanicId are Strings, so callers must pass those
     * three as text.
     */
    private int adviserUserId;
    private String amount;
    /**
     * cardCarIds, chooseGoods, chooseItems, givingGoods and givingItems each hold a single String,
     * so whatever structure they carry is built and read by the caller, and this class never
     * splits or parses them.
     */
    private String cardCarIds;
    private int cardCategoryId;
    private String cardCategoryName;
    private int cardId;
    private String chooseGoods;
    private String chooseItems;
    private String commissionMechanicId;
    /**
     * commissionType is an int set separately from commissionValue, so nothing ties a type to the
     * form of its value.
     */
    private int commissionType;
    private String commissionValue;
    private String giveAmount;
    private String givingGoods;
    private String givingItems;
    /**
     * isEnabled is an int rather than a boolean, so a request where it was never set reads as 0.
     */
    private int isEnabled;
    private String memberCellphone;
    private int memberId;
    private String memberName;
    private String orderNo;
    private String ownerId;
    private String payMechanicId;
    /**
     * payType and payMechanicId are Strings here, while StoreOrderGoodOperReq stores both as ints,
     * so values copied between the two requests need converting.
     */
    private String payType;
    /**
     * price, amount, giveAmount and rechargeAmount are independent Strings, and nothing here
     * checks how they relate; for example, a rechargeAmount of "100" with a giveAmount of "20" is
     * stored as given, not summed.
     */
    private String price;
    private String rechargeAmount;
    private int storeId;
    private String storeRemark;
    private int userId;
    /**
     * validPeriod and validPeriodType are both ints that default to 0 and are set separately, so
     * only code that reads both gives the period its meaning.
     */
    private int validPeriod;
    private int validPeriodType;

    public int getAdviserUserId() {
        return adviserUserId;
    }

    public String getAmount() {
        return amount;
    }

    public String getCardCarIds() {
        return cardCarIds;
    }

    public int getCardCategoryId() {
        return cardCategoryId;
    }

    public String getCardCategoryName() {
        return cardCategoryName;
    }

    public int getCardId() {
        return cardId;
    }

    public String getChooseGoods() {
        return chooseGoods;
    }

    public String getChooseItems() {
        return chooseItems;
    }

    public String getCommissionMechanicId() {
        return commissionMechanicId;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public String getCommissionValue() {
        return commissionValue;
    }

    public String getGiveAmount() {
        return giveAmount;
    }

    public String getGivingGoods() {
        return givingGoods;
    }

    public String getGivingItems() {
        return givingItems;
    }

    public int getIsEnabled() {
        return isEnabled;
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

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getPayMechanicId() {
        return payMechanicId;
    }

    public String getPayType() {
        return payType;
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

    public String getStoreRemark() {
        return storeRemark;
    }

    public int getUserId() {
        return userId;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public int getValidPeriodType() {
        return validPeriodType;
    }

    public void setAdviserUserId(int adviserUserId) {
        this.adviserUserId = adviserUserId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardCarIds(String cardCarIds) {
        this.cardCarIds = cardCarIds;
    }

    public void setCardCategoryId(int cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setChooseGoods(String chooseGoods) {
        this.chooseGoods = chooseGoods;
    }

    public void setChooseItems(String chooseItems) {
        this.chooseItems = chooseItems;
    }

    public void setCommissionMechanicId(String commissionMechanicId) {
        this.commissionMechanicId = commissionMechanicId;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public void setCommissionValue(String commissionValue) {
        this.commissionValue = commissionValue;
    }

    public void setGiveAmount(String giveAmount) {
        this.giveAmount = giveAmount;
    }

    public void setGivingGoods(String givingGoods) {
        this.givingGoods = givingGoods;
    }

    public void setGivingItems(String givingItems) {
        this.givingItems = givingItems;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * memberCellphone, memberName and memberId are set separately, so nothing here keeps them
     * pointing at the same member.
     */
    public void setMemberCellphone(String memberCellphone) {
        this.memberCellphone = memberCellphone;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setPayMechanicId(String payMechanicId) {
        this.payMechanicId = payMechanicId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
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

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Stores the value as given, with no check that rejects 0 or a negative period.
     */
    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }
}
