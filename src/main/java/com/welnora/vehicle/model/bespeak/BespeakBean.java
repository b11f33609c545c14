/*
 * Describes one row of the reservation list: car brand, model and plate, owner name, phone and
 * avatar link, order number, reservation time, status and service type. It is a mutable holder
 * with setters declared before getters, and no field is derived from another, so the status code
 * and its display name stay in step only if whoever fills them sets both.
 */
package com.welnora.vehicle.model.bespeak;

/**
 * 功能：预约列表
 */
public class BespeakBean {

    private String carBrandName;
    private String carModel;
    private String carNo;
    private String cellphone;
    private String headimgurl;
    private String orderNo;
    private String ownerName;
    /**
     * Reservation time is kept as text, not parsed into a date type.
     */
    private String reservationAt;
    /**
     * Numeric status code; reservationStatusName carries the matching display text separately.
     */
    private int reservationStatus;
    private String reservationStatusName;
    private String serviceType;
    /**
     * An int here, whereas BespeakAddReq takes the store car ID as a string, so passing it on
     * needs conversion, e.g. 42 becomes "42".
     */
    private int storeCarId;

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * Avatar link stored as text; no loading or checking happens here.
     */
    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setReservationAt(String reservationAt) {
        this.reservationAt = reservationAt;
    }

    public void setReservationStatus(int reservationStatus) {
        this.reservationStatus = reservationStatus;
    }

    public void setReservationStatusName(String reservationStatusName) {
        this.reservationStatusName = reservationStatusName;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStoreCarId(int storeCarId) {
        this.storeCarId = storeCarId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getReservationAt() {
        return reservationAt;
    }

    public int getReservationStatus() {
        return reservationStatus;
    }

    public String getReservationStatusName() {
        return reservationStatusName;
    }

    public String getServiceType() {
        return serviceType;
    }

    public int getStoreCarId() {
        return storeCarId;
    }
}
