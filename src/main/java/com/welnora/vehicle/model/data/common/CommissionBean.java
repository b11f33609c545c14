/*
 * Flat mutable record of one commission entry: numeric ids and type codes as ints, money amounts
 * and timestamp as strings, and each type code paired with a separate text message. Values are
 * stored exactly as set, with no validation or formatting.
 */
package com.welnora.vehicle.model.data.common;

public class CommissionBean {

    /**
     * The int ids and type codes default to 0 when never set, so a 0 cannot be told apart from a
     * missing value.
     */
    private int cardId;
    private int cardType;
    private String cardTypeMsg;
    /**
     * Commission and order amounts are Strings, so summing or comparing them needs parsing, and
     * null or non-numeric text must be handled by the caller.
     */
    private String commissionAmount;
    private String commissionRemark;
    /**
     * Each int type code has its own message field; nothing keeps code and message in step, so
     * updating one leaves the other unchanged.
     */
    private int commissionType;
    private String commissionTypeMsg;
    /**
     * The creation time is raw text with no format enforced here.
     */
    private String createdAt;
    private int memberId;
    private String orderAmount;
    private String orderNo;
    private int orderSubType;
    private String orderSubTypeMsg;
    private int orderType;
    private String orderTypeMsg;
    private int ownerId;
    private int storeId;

    public int getCardId() {
        return cardId;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCardTypeMsg() {
        return cardTypeMsg;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public String getCommissionRemark() {
        return commissionRemark;
    }

    public int getCommissionType() {
        return commissionType;
    }

    public String getCommissionTypeMsg() {
        return commissionTypeMsg;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderSubType() {
        return orderSubType;
    }

    public String getOrderSubTypeMsg() {
        return orderSubTypeMsg;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getOrderTypeMsg() {
        return orderTypeMsg;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardTypeMsg(String cardTypeMsg) {
        this.cardTypeMsg = cardTypeMsg;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public void setCommissionRemark(String commissionRemark) {
        this.commissionRemark = commissionRemark;
    }

    public void setCommissionType(int commissionType) {
        this.commissionType = commissionType;
    }

    public void setCommissionTypeMsg(String commissionTypeMsg) {
        this.commissionTypeMsg = commissionTypeMsg;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderSubType(int orderSubType) {
        this.orderSubType = orderSubType;
    }

    public void setOrderSubTypeMsg(String orderSubTypeMsg) {
        this.orderSubTypeMsg = orderSubTypeMsg;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderTypeMsg(String orderTypeMsg) {
        this.orderTypeMsg = orderTypeMsg;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
