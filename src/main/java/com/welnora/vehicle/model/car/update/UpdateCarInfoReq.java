/*
 * Carries the values for updating one car and its owner as a plain mutable bean. Each field is set
 * through its setter and read back unchanged through its getter, with no validation or conversion.
 * Unset String fields read as null and unset int fields as 0, so a caller cannot tell an unset
 * storeId, userId or ownerSex from an explicit 0.
 */
package com.welnora.vehicle.model.car.update;

public class UpdateCarInfoReq {

    private String cellphone;
    /**
     * Stored as an int here but as a String in CarCheckDetailRsp.StoreCarInfoBean. Filling this
     * from that bean needs a parse: Integer.parseInt("1") gives 1, and non-numeric text throws
     * NumberFormatException.
     */
    private int ownerSex;
    private String carBrandId;
    private String ownerName;
    private String ownerId;
    /**
     * carIds and carId are held separately, and no method here derives one from the other.
     */
    private String carIds;
    private int storeId;
    private String ownerCarId;
    private String carId;
    private String vin;
    private int userId;
    private String carModel;
    private String mileage;

    public String getCarBrandId() {
        return carBrandId;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarIds() {
        return carIds;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getMileage() {
        return mileage;
    }

    public String getOwnerCarId() {
        return ownerCarId;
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

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setOwnerCarId(String ownerCarId) {
        this.ownerCarId = ownerCarId;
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

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
