/*
 * Holds one problem entry: an item name and an int detect status, which defaults to 0 and has no
 * range check.
 */
package com.welnora.vehicle.model.car;

public class ProblemsBean {
    private String itemName;
    private int detectStatus;

    public int getDetectStatus() {
        return detectStatus;
    }

    public String getItemName() {
        return itemName;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
