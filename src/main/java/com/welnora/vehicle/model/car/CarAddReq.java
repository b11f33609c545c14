/*
 * Mutable holder for a car and its owner: brand, model, plate number, mileage, VIN, owner id, sex,
 * name and cellphone, plus car, user and store ids. Every field is set and read only through a
 * plain getter or setter with no validation, so values reach other code exactly as the caller
 * stored them.
 */
package com.welnora.vehicle.model.car;

public class CarAddReq {
    private String carBrandId;
    private String carModel;
    private String carNo;
    /**
     * Mileage is kept as text, so any numeric check or conversion has to happen outside this
     * class.
     */
    private String mileage;
    private String vin;
    private String ownerId;
    private int ownerSex;
    private String userName;
    private String cellphone;

    /**
     * The int fields below default to 0 and the strings above default to null until set, so
     * reading an unset id gives the same 0 as an id that was set to 0.
     */
    private int carId;
    private String carIds;
    private int userId;
    private int storeId;

    public String getCarBrandId() {
        return carBrandId;
    }

    public int getCarId() {
        return carId;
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

    public String getMileage() {
        return mileage;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public int getOwnerSex() {
        return ownerSex;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVin() {
        return vin;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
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

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerSex(int ownerSex) {
        this.ownerSex = ownerSex;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
