/*
 * Collects the car number, store id and user id for a bind-code request. Values are only written
 * here and are set one by one before sending.
 */
package com.welnora.vehicle.model.push;

/**
 * 获取车主绑定二维码请求
 */
public class GetQrCodeReq {
    private String carNo;
    /**
     * The int ids read 0 if their setters are never called.
     */
    private int storeId;
    private int userId;

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
