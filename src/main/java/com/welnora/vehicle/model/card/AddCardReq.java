/*
 * Gathers everything needed to issue a card to a member in one mutable object, with one getter and
 * one setter per field and no other behaviour. It mixes ids kept as ints (cardCategoryId, cardId,
 * memberId, storeId, userId, adviserUserId) with ids kept as strings (ownerId,
 * commissionMechanicId, payMechanicId, cardCarIds). No method relates one field to another. For
 * example, setting cardCategoryId does not fill cardCategoryName or the category's amounts, so a
 * caller must copy those values itself.
 */
package com.welnora.vehicle.model.card;

public class AddCardReq {

    private int adviserUserId;
    private String amount;
    /**
     * cardCarIds, commissionMechanicId and payMechanicId are plain strings. The class imposes no
     * separator or format on them, so whatever encoding the caller uses passes through unchanged.
     */
    private String cardCarIds;
    /**
     * cardCategoryId is an int here, whereas AddCardCategoryReq holds it as a String. A value
     * copied from there must be parsed, for example with Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    private int cardCategoryId;
    private String cardCategoryName;
    private int cardId;
    private String chooseGoods;
    private String chooseItems;
    private String commissionMechanicId;
    private int commissionType;
    private String commissionValue;
    private String giveAmount;
    private String givingGoods;
    private String givingItems;
    private int isEnabled;
    private String memberCellphone;
    /**
     * memberId starts at 0 until set, while memberName and memberCellphone start as null. The
     * object does not tie the three together, so the caller must set them consistently.
     */
    private int memberId;
    private String memberName;
    /**
     * orderNo starts null and is never generated here, so it stays null unless a caller sets it.
     */
    private String orderNo;
    /**
     * ownerId is a String here but an int in CardBean, so the same value changes type between this
     * request and the card bean.
     */
    private String ownerId;
    private String payMechanicId;
    /**
     * payType is free text, and no set of allowed values is enforced here.
     */
    private String payType;
    private String price;
    private String rechargeAmount;
    private int storeId;
    private String storeRemark;
    private int userId;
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

    /**
     * Like every setter in this class, this stores the argument directly. Int fields accept any
     * value, including negatives and 0, and 0 is also their unset default.
     */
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

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setValidPeriodType(int validPeriodType) {
        this.validPeriodType = validPeriodType;
    }
}
