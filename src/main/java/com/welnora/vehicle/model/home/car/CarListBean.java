/*
 * Holds one car entry for a list: brand and model, plate and VIN, owner details, store, timestamps
 * and counters, each exposed through a plain getter and setter pair with no checks or conversion.
 * Every text value, including mileage and both timestamps, is kept as an unparsed String, so
 * callers that need numbers or times must parse them. Unset String fields stay null and unset int
 * fields stay 0.
 */
package com.welnora.vehicle.model.home.car;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances travel through Java serialization, which works here
 * because every field is a String or an int.
 */
public class CarListBean implements Serializable {

    private String brandImage;
    private String carBrandId;
    private String carBrandName;
    /**
     * carIds is a separate String from the int id; the class neither derives one from the other
     * nor keeps them in step.
     */
    private String carIds;
    private String carModel;
    private String carModelName;
    private String carNo;
    private String cellphone;
    private String createdAt;
    private int id;
    /**
     * isToday is an int flag rather than a boolean, so callers compare numbers, and an instance
     * never given a value reads as 0.
     */
    private int isToday;
    /**
     * Mileage is text, so sorting or arithmetic needs parsing first; a null or non-numeric value
     * would make Integer.parseInt throw NumberFormatException.
     */
    private String mileage;
    private String ownerId;
    private String ownerName;
    private int ownerSex;
    private String receiveCarBy;
    /**
     * remainingProblemsCount is an int, so its default of 0 cannot be told apart from a real count
     * of zero.
     */
    private int remainingProblemsCount;
    private String storeId;
    private String updatedAt;
    private String vin;

    public String getBrandImage() {
        return brandImage;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarIds() {
        return carIds;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getId() {
        return id;
    }

    public int getIsToday() {
        return isToday;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getOwnerSex() {
        return ownerSex;
    }

    public String getReceiveCarBy() {
        return receiveCarBy;
    }

    public int getRemainingProblemsCount() {
        return remainingProblemsCount;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVin() {
        return vin;
    }

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsToday(int isToday) {
        this.isToday = isToday;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerSex(int ownerSex) {
        this.ownerSex = ownerSex;
    }

    public void setReceiveCarBy(String receiveCarBy) {
        this.receiveCarBy = receiveCarBy;
    }

    public void setRemainingProblemsCount(int remainingProblemsCount) {
        this.remainingProblemsCount = remainingProblemsCount;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
