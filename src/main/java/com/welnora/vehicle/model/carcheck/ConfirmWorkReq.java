/*
 * Carries the fields of a work-confirmation request: car and detection identifiers and item
 * options as strings, with store and user ids as ints. No setter checks its input.
 */
package com.welnora.vehicle.model.carcheck;

public class ConfirmWorkReq {
    private String carId;
    private String detectNo;
    private String itemOptions;
    /**
     * These ids are primitive ints, so an id that was never set reads as 0 rather than null.
     */
    private int storeId;
    private int userId;

    public String getCarId() {
        return carId;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public String getItemOptions() {
        return itemOptions;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setItemOptions(String itemOptions) {
        this.itemOptions = itemOptions;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
