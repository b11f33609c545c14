/*
 * Holds the parameters of a WeChat push or share request, as four plain fields with a getter and
 * setter each and no validation.
 */
package com.welnora.vehicle.model.push;

/**
 * @Description 微信推送与微信分享发送请求
 */
public class WechatInfoReq {

    private String carNo;
    /**
     * An int rather than a boolean, so any integer is kept as set; it reads 0 if never set.
     */
    private int checkSubscribeStatus;
    private int storeId;
    private int userId;

    public String getCarNo() {
        return carNo;
    }

    public int getCheckSubscribeStatus() {
        return checkSubscribeStatus;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCheckSubscribeStatus(int checkSubscribeStatus) {
        this.checkSubscribeStatus = checkSubscribeStatus;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
