/*
 * Holds one item name with two int flags, isNav and isMaintain. Because they are ints, any integer
 * is stored, and an unset flag reads as 0.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterBaoYangBean {

    private String itemName;
    private int isNav;
    private int isMaintain;

    public int getIsMaintain() {
        return isMaintain;
    }

    public int getIsNav() {
        return isNav;
    }

    public String getItemName() {
        return itemName;
    }

    public void setIsMaintain(int isMaintain) {
        this.isMaintain = isMaintain;
    }

    public void setIsNav(int isNav) {
        this.isNav = isNav;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
