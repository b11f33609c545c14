/*
 * Holds the values for a new or edited card category as a plain mutable object. Each private field
 * is read and written only through its own accessor, and no method computes, checks or converts
 * anything. Money-like values such as amount, price, giveAmount, rechargeAmount and
 * commissionValue are kept as text exactly as set, so any parsing or rounding happens wherever the
 * object is filled or read. Numeric codes and ids are primitive ints that start at 0, so an unset
 * value cannot be told apart from an explicit 0.
 */
package com.welnora.vehicle.model.card;

public class AddCardCategoryReq {

    private String amount;
    /**
     * cardCategoryId is a String here, while the other card and category beans in this package
     * hold it as an int, so copying between them needs an explicit conversion.
     */
    private String cardCategoryId;
    private String cardCategoryName;
    private int cardType;
    /**
     * chooseGoods, chooseItems, givingGoods and givingItems are single strings here, unlike the
     * lists that CardCategoryDetailRsp carries under the same names. A caller must encode any set
     * of selections into one value before setting it.
     */
    private String chooseGoods;
    private String chooseItems;
    private int commissionType;
    private String commissionValue;
    private String giveAmount;
    private String givingGoods;
    private String givingItems;
    private int isEnabled;
    private String price;
    private String rechargeAmount;
    private int storeId;
    private int userId;
    private int validPeriod;
    private int validPeriodType;

    public String getAmount() {
        return amount;
    }

    public String getCardCategoryId() {
        return cardCategoryId;
    }

    public String getCardCategoryName() {
        return cardCategoryName;
    }

    public String getChooseGoods() {
        return chooseGoods;
    }

    public String getChooseItems() {
        return chooseItems;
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

    public String getPrice() {
        return price;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public int getStoreId() {
        return storeId;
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
     * Every setter stores its argument as given, including null or an empty string, with no
     * trimming or format check.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardCategoryId(String cardCategoryId) {
        this.cardCategoryId = cardCategoryId;
    }

    public void setCardCategoryName(String cardCategoryName) {
        this.cardCategoryName = cardCategoryName;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setChooseGoods(String chooseGoods) {
        this.chooseGoods = chooseGoods;
    }

    public void setChooseItems(String chooseItems) {
        this.chooseItems = chooseItems;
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

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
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
