/*
 * Holds the car id, detect number, store id and user id attached to a message, all as plain String
 * values.
 */
package com.welnora.vehicle.model.message;

public class MessageExtraBean {

    private String carId;
    private String detectNo;
    /**
     * storeId and userId are Strings here but ints in the message request classes, so passing them
     * on needs Integer.parseInt.
     */
    private String storeId;
    private String userId;

    public String getCarId() {
        return carId;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
