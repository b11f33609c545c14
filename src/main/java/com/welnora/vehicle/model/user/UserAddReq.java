/*
 * Carries the fields for adding a user with a car in one mutable request: identity (userId,
 * ownerId, userName, cellphone), car details (vin, carNo, carModel, carBrandId, mileage) and store
 * links (storeId, storeCarIds, carIds). Nothing is validated or required here, so the int ids read
 * 0 and the Strings read null unless set.
 */
package com.welnora.vehicle.model.user;

public class UserAddReq {

    /**
     * carIds is one String even where it names several ids, as is storeCarIds; any list must be
     * packed into and parsed out of the text by the caller, because this class never splits them.
     */
    private String carIds;
    private String carBrandId;
    private String carNo;
    private String cellphone;
    /**
     * Kept as text rather than a number, so it passes through unparsed and unchecked.
     */
    private String mileage;
    private String carModel;
    private String userName;
    /**
     * userId and ownerId are separate ints with no link enforced between them; 0 is also what an
     * unset id holds.
     */
    private int userId;
    private String vin;
    private int ownerId ;//车主Id
    private int storeId  ;//门店Id
    private String storeCarIds ;//车辆门店Id数组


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

    public String getMileage() {
        return mileage;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getStoreCarIds() {
        return storeCarIds;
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

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setStoreCarIds(String storeCarIds) {
        this.storeCarIds = storeCarIds;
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
