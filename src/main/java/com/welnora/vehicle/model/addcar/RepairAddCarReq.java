/*
 * Serializable request bean with car and owner details, a service type, and a store and user id.
 * Every field except ownerSex is a String. Each accessor stores or returns its value unchanged, so
 * formatting and validation belong to the caller.
 */
package com.welnora.vehicle.model.addcar;

import java.io.Serializable;

public class RepairAddCarReq implements Serializable {

    private String carBrandId;
    private String carIds;
    private String carModel;
    private String carNo;
    private String cellphone;
    /**
     * Mileage is a String here, as in the response's StoreCarInfoBean, so no numeric parsing
     * happens.
     */
    private String mileage;
    private String ownerId;
    private String ownerName;
    /**
     * An int that reads 0 until setOwnerSex is called.
     */
    private int ownerSex;
    /**
     * serviceType takes the place of ReceiveReqBean's combo and detect ids; the other fields match
     * that bean by name and type.
     */
    private String serviceType;
    /**
     * storeId and userId are Strings here, while CommonReq carries the same ids as ints, so
     * convert them when moving between the two.
     */
    private String storeId;
    private String userId;
    private String vin;

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public String getCarIds() {
        return carIds;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public int getOwnerSex() {
        return ownerSex;
    }

    public void setOwnerSex(int ownerSex) {
        this.ownerSex = ownerSex;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
