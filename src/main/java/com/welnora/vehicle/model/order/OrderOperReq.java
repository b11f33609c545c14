/*
 * Carries the fields for opening, saving or paying an order: amount, card, coupon, type, items,
 * goods, owner, mechanic, service type, car, store, remark, order number and user. Every field has
 * a plain getter and setter, and nothing here checks which fields are filled. Unset Strings stay
 * null and the store and user ids stay 0.
 */
package com.welnora.vehicle.model.order;

/**
 * 开单，保存，车况单支付
 */
public class OrderOperReq {
    /**
     * The amount is kept as text, so no rounding or arithmetic is done here.
     */
    private String amount;
    private String cardId;
    private String couponId;
    /**
     * type is a free String; the set of accepted values is decided outside this class.
     */
    private String type;
    /**
     * Items and goods are each passed as one String rather than as lists, so their inner format is
     * built by the caller.
     */
    private String orderItems;
    private String orderGoods;
    private String ownerId;
    private String serverMechanicId;
    private String serviceType;
    /**
     * storeCarId is a String here, while the checkout request holds it as an int.
     */
    private String storeCarId;
    private int storeId;
    private String storeRemark;
    //订单no，  单号
    private String orderNo;
    private int userId;

    public String getAmount() {
        return amount;
    }

    public String getCardId() {
        return cardId;
    }

    public String getOrderItems() {
        return orderItems;
    }

    public String getOrderGoods() {
        return orderGoods;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getServerMechanicId() {
        return serverMechanicId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getStoreCarId() {
        return storeCarId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setOrderItems(String orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderGoods(String orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setServerMechanicId(String serverMechanicId) {
        this.serverMechanicId = serverMechanicId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStoreCarId(String storeCarId) {
        this.storeCarId = storeCarId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setStoreRemark(String storeRemark) {
        this.storeRemark = storeRemark;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
