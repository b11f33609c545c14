/*
 * Carries the user and store ids sent to check whether a login is still valid, and both default to
 * 0 when unset.
 */
package com.welnora.vehicle.model.login;

/**
 * 检查登录状态请求参数
 */
public class CheckLoginReq {
    private int userId;
    private int storeId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
