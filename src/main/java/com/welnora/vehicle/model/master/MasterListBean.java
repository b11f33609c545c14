/*
 * Describes one store mechanic by user id, real name and phone number.
 */
package com.welnora.vehicle.model.master;

/**
 * 门店技师
 */
public class MasterListBean {
    /**
     * The user id is a string here, while request classes such as CheckLoginReq hold userId as an
     * int, so values passed between them need converting.
     */
    private String userId;
    private String trueName;
    private String cellphone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
