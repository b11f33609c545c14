/*
 * Builds a brand-wish request. The ids come through the constructor, and the brand title and
 * contact details come through setters.
 */
package com.welnora.vehicle.model.querymaster.brand;

/**
 * 期望品牌请求: a brand the store asks to have added.
 */
public class HopeBrandReq {
    private int userId;
    private int storeId;
    private String title;
    private String contact;
    private String cellphone;

    /**
     * The ids have no setters, so they stay as given here.
     */
    public HopeBrandReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Stored as text with no format check.
     */
    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }
}
