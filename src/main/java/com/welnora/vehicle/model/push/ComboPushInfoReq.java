/*
 * Holds the four parameters of a request for push information, each with a plain getter and setter
 * and no checks.
 */
package com.welnora.vehicle.model.push;

/**
 * @Description 获取推送信息
 */
public class ComboPushInfoReq {

    /**
     * carId is a String here but an int in the response's DataBean, so a value cannot be copied
     * across without conversion.
     */
    private String carId;
    private String detectId;
    private int storeId;
    private int userId;

    public String getCarId() {
        return carId;
    }

    public String getDetectId() {
        return detectId;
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

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
