/*
 * Holds three strings for one sub-item: an id, a status and a key. The id and status are kept as
 * text, unlike the int subItemId and detectStatus in CheckPartsBean, so moving values between them
 * needs explicit conversion.
 */
package com.welnora.vehicle.model.carcheck;

public class CheckSubItemBean {

    private String subItemId;
    private String subItemStatus;
    private String subItemKey;

    public String getSubItemId() {
        return subItemId;
    }

    public String getSubItemKey() {
        return subItemKey;
    }

    public String getSubItemStatus() {
        return subItemStatus;
    }

    public void setSubItemId(String subItemId) {
        this.subItemId = subItemId;
    }

    public void setSubItemKey(String subItemKey) {
        this.subItemKey = subItemKey;
    }

    public void setSubItemStatus(String subItemStatus) {
        this.subItemStatus = subItemStatus;
    }
}
