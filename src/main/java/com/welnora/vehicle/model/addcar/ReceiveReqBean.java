/*
 * Serializable request bean that carries a car's and its owner's details together with store,
 * user, combo and detect ids. Every field is a String except ownerSex. Each field has a plain
 * getter and setter with no validation, so callers must fill in and format the values themselves.
 */
package com.welnora.vehicle.model.addcar;

import java.io.Serializable;

/**
 * Each field type is a String or an int, both serializable, so instances can go through Java
 * serialization as they are.
 */
public class ReceiveReqBean implements Serializable {
    private String carBrandId;
    /**
     * The text is held as given; nothing here splits it or checks it.
     */
    private String carIds;
    private String carModel;
    private String carNo;
    private String cellphone;
    /**
     * Compared with RepairAddCarReq, this bean adds comboId, detectId and detectUserId and has no
     * serviceType.
     */
    private String comboId;
    private String detectId;
    private String detectUserId;
    /**
     * Mileage is text, so no numeric range or unit is enforced.
     */
    private String mileage;
    private String ownerId;
    private String ownerName;
    /**
     * Unlike the other fields this is an int, so it reads 0 until setOwnerSex runs; the value set
     * is never checked.
     */
    private int ownerSex;
    private String storeId;
    private String userId;
    private String vin;

    public String getCarBrandId() {
        return carBrandId;
    }

    public String getCarIds() {
        return carIds;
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

    public String getComboId() {
        return comboId;
    }

    public String getDetectId() {
        return detectId;
    }

    public String getDetectUserId() {
        return detectUserId;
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

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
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

    public void setComboId(String comboId) {
        this.comboId = comboId;
    }

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setDetectUserId(String detectUserId) {
        this.detectUserId = detectUserId;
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

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * No format check is made on the VIN; whatever string is given is stored.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
