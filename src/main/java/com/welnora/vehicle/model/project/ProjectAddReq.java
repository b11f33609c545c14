/*
 * Collects the fields for adding an item: ids, category ids at three levels, code, name, type,
 * remark, work amount, sort, enabled flag, store and user. Most values are Strings, while
 * isEnabled, storeId and userId are ints that read 0 unless set.
 */
package com.welnora.vehicle.model.project;

public class ProjectAddReq {
    /**
     * diySort is a String here, whereas the list and cloud item beans hold diySort as an int.
     */
    private String diySort;
    private int isEnabled;
    private String itemCategoryId;
    private String itemCode;
    private String itemId;
    private String itemName;
    private String itemSecondCategoryId;
    private String itemThirdCategoryId;
    private String itemType;
    private String remark;
    private int storeId;
    private int userId;
    private String workAmount;

    /**
     * Only itemCategoryId and userId have getters; the other fields are written through setters
     * and cannot be read back through this class.
     */
    public String getItemCategoryId() {
        return itemCategoryId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDiySort(String diySort) {
        this.diySort = diySort;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setItemCategoryId(String itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemSecondCategoryId(String itemSecondCategoryId) {
        this.itemSecondCategoryId = itemSecondCategoryId;
    }

    public void setItemThirdCategoryId(String itemThirdCategoryId) {
        this.itemThirdCategoryId = itemThirdCategoryId;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWorkAmount(String workAmount) {
        this.workAmount = workAmount;
    }
}
