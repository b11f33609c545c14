/*
 * Holds the fields of a request that adds a reservation order, each stored and returned unchanged
 * through a getter and setter pair. Identifiers mix types: the mechanic, owner and store car IDs
 * are strings, while the store, user and reservation type IDs are ints, so an unset int reads as 0
 * rather than null. Order items travel as one already-serialized string, so callers build that
 * text before calling the setter.
 */
package com.welnora.vehicle.model.bespeak;

/**
 * Function: 添加预约单请求参数
 */
public class BespeakAddReq {
    /**
     * mechanicId 派单给哪个技师
     */
    private String mechanicId;
    /**
     * orderItems json字符串
     */
    private String orderItems;
    /**
     * 车主ID
     */
    private String ownerId;
    /**
     * remark 预留门店留言
     */
    private String remark;
    /**
     * reservationAt 预约时间
     */
    private String reservationAt;
    /**
     * reservationContent 预约内容描述
     */
    private String reservationContent;
    /**
     * reservationType 预约单类别ID
     */
    private int reservationType;
    /**
     * 服务类别
     */
    private String serviceType;
    /**
     * storeCarId 门店车辆ID
     */
    private String storeCarId;
    /**
     * storeId 门店ID
     */
    private int storeId;
    /**
     * userId 用户ID
     */
    private int userId;

    public String getMechanicId() {
        return mechanicId;
    }

    public String getOrderItems() {
        return orderItems;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getRemark() {
        return remark;
    }

    public String getReservationAt() {
        return reservationAt;
    }

    public String getReservationContent() {
        return reservationContent;
    }

    /**
     * Returns 0 when never set, since an int has no empty value.
     */
    public int getReservationType() {
        return reservationType;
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

    public int getUserId() {
        return userId;
    }

    public void setMechanicId(String mechanicId) {
        this.mechanicId = mechanicId;
    }

    /**
     * Stores the string as given; no JSON parsing or validation happens here, so malformed text
     * passes through.
     */
    public void setOrderItems(String orderItems) {
        this.orderItems = orderItems;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReservationAt(String reservationAt) {
        this.reservationAt = reservationAt;
    }

    public void setReservationContent(String reservationContent) {
        this.reservationContent = reservationContent;
    }

    public void setReservationType(int reservationType) {
        this.reservationType = reservationType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStoreCarId(String storeCarId) {
        this.storeCarId = storeCarId;
    }

    /**
     * An int here, unlike the string store ID in AssignReqBean, so moving a value between the two
     * needs parsing or formatting.
     */
    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
