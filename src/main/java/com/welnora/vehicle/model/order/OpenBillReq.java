/*
 * Collects the fields for creating a condition sheet order: amount, card, items, owner, mechanic,
 * service type, car, store, remark, type and user. Each field has a plain getter and setter with
 * no checks, so unset String fields stay null and the two int ids stay 0.
 */
package com.welnora.vehicle.model.order;

/**
 * 生成车况单
 */
public class OpenBillReq {
    /**
     * The amount is held as text, so no parsing, rounding or arithmetic happens here; the caller
     * decides its format.
     */
    private String amount;
    private String cardId;
    /**
     * Order items arrive as one String rather than a list, so any structure inside it is built by
     * the caller.
     */
    private String orderItems;
    private String ownerId;
    private String serverMechanicId;
    private String serviceType;
    private String storeCarId;
    /**
     * Store and user ids are ints while the other ids here are Strings, so an unset store or user
     * reads 0 rather than null.
     */
    private int storeId;
    private String storeRemark;
    private String type;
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

    public String getStoreRemark() {
        return storeRemark;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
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
}
