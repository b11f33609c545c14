package com.welnora.vehicle.model.user;

/**
 * The logged-in mechanic's account, as the login reply gives it.
 */
public class UserInfoBean {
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
