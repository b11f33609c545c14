/*
 * Holds one combo entry of a store: its id, name, sort order and text timestamps, plus a selection
 * flag the caller toggles. Every field has a plain getter and setter.
 */
package com.welnora.vehicle.model.addcar;

public class AddCarCheckType {

    private int storeId;
    private int comboId;
    private String comboName;
    /**
     * An int, so it reads 0 when never set.
     */
    private int diySort;
    /**
     * The timestamps stay as unparsed strings, so ordering or formatting them is up to the caller.
     */
    private String createdAt;
    private String updatedAt;

    /**
     * 是否选中
     */
    private boolean isCheck;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getComboId() {
        return comboId;
    }

    public void setComboId(int comboId) {
        this.comboId = comboId;
    }

    public String getComboName() {
        return comboName;
    }

    public void setComboName(String comboName) {
        this.comboName = comboName;
    }

    public int getDiySort() {
        return diySort;
    }

    public void setDiySort(int diySort) {
        this.diySort = diySort;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
