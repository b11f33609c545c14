/*
 * Carries a password change request: the user and store ids plus the old password, the new
 * password and its confirmation.
 */
package com.welnora.vehicle.model.more;

/**
 * 修改密码请求参数
 */
public class ChangePwdReq {
    /**
     * Both ids default to 0 when unset.
     */
    private int userId;
    private int storeId;
    private String oldPwd;
    /**
     * Nothing here checks that newPwd and confirmPwd match or are non-empty; each one is stored
     * exactly as given.
     */
    private String newPwd;
    private String confirmPwd;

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

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
