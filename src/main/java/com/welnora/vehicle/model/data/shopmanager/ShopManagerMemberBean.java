/*
 * Holds one person's row of commission figures. ShopManagerMemberRsp keeps a list of these under
 * its statistics, and each setter stores the value it is given for the matching getter to return.
 */
package com.welnora.vehicle.model.data.shopmanager;

public class ShopManagerMemberBean {

    private String cellphone;
    /**
     * Kept as text, so summing or comparing amounts needs parsing first, and a null stays null
     * rather than becoming zero.
     */
    private String commissionAmount;
    private String createdAt;
    private String disabledStatus;
    private String trueName;
    /**
     * A primitive, so a row whose id was never set reads back as 0 rather than as missing.
     */
    private int userId;

    public String getCellphone() {
        return cellphone;
    }

    public String getCommissionAmount() {
        return commissionAmount;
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

    public int getUserId() {
        return userId;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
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

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
