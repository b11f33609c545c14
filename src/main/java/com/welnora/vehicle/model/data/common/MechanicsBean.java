/*
 * Mutable record of one user entry, with identity and contact fields stored as strings plus a
 * boolean selection flag. Fields are set and read independently with no validation.
 */
package com.welnora.vehicle.model.data.common;

public class MechanicsBean {

    private String cellphone;
    private String createdAt;
    /**
     * Status is free text, so callers must compare strings rather than test a boolean.
     */
    private String disabledStatus;
    /**
     * Defaults to false; read through isCheck() and written through setCheck(), so both accessor
     * names drop the "is" prefix differently from the other fields.
     */
    private boolean isCheck;
    private String trueName;
    private String userId;

    public String getCellphone() {
        return cellphone;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDisabledStatus() {
        return disabledStatus;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisabledStatus(String disabledStatus) {
        this.disabledStatus = disabledStatus;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
