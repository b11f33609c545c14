/*
 * A plain holder for one item name, which is null until set.
 */
package com.welnora.vehicle.model.car;

/**
 * 车辆详情中已修复的问题项
 */
public class FixedProblemsBean {
    private String itemName;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
