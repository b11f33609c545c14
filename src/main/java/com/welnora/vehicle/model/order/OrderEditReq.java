/*
 * Carries the edits to an existing order: goods, items, order number, mechanic, service type,
 * store remark, and the store and user ids. storeRemark has a setter but no getter, so the shown
 * code can write it but not read it back.
 */
package com.welnora.vehicle.model.order;

/**
 * 加入车况单编辑订单信息
 */
public class OrderEditReq {

    /**
     * Goods and items are each one String, not lists, so whatever encoding they use is built by
     * the caller.
     */
    private String orderGoods;
    private String orderItems;
    /**
     * orderNo picks the order being edited; it stays null until setOrderNo is called.
     */
    private String orderNo;
    private String serverMechanicId;
    private String serviceType;
    private int storeId;
    private String storeRemark;
    private int userId;

    public String getOrderGoods() {
        return orderGoods;
    }

    public String getOrderItems() {
        return orderItems;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getServerMechanicId() {
        return serverMechanicId;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setOrderGoods(String orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setOrderItems(String orderItems) {
        this.orderItems = orderItems;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setServerMechanicId(String serverMechanicId) {
        this.serverMechanicId = serverMechanicId;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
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
}
