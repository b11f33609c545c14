/*
 * Represents one item as listed: id, code, name, type, remark, work amount, custom sort, enabled
 * state with a display name, category id and names, timestamps, and three category-level ids. It
 * implements Serializable and every field is a String or an int, so an instance serializes in full
 * with no nested objects to check.
 */
package com.welnora.vehicle.model.project;

import java.io.Serializable;

public class ProjectListBean implements Serializable {

    private int itemId;
    /**
     * itemCategoryId is an int, while firstCategoryId, secondCategoryId and thirdCategoryId are
     * Strings; they are stored apart and nothing here derives one from the others.
     */
    private int itemCategoryId;
    private String itemCode;
    private String itemName;
    private String itemType;
    /**
     * workAmount is a String, so numeric use needs parsing; an unset value reads null.
     */
    private String workAmount;
    private String remark;
    /**
     * diySort is an int that reads 0 when unset, the same as an explicit 0.
     */
    private int diySort;
    /**
     * isEnabled is the raw int flag and enabledName a separate String label; setting one never
     * updates the other, so they can disagree.
     */
    private int isEnabled;
    private String enabledName;
    private String itemCategoryName;
    /**
     * itemCategoryFullName sits beside itemCategoryName as a second String; neither is computed
     * from the other or from the ids.
     */
    private String itemCategoryFullName;
    /**
     * createdAt and updatedAt are raw Strings with no parsing or ordering check.
     */
    private String createdAt;
    private String updatedAt;
    private String firstCategoryId;
    private String secondCategoryId;
    private String thirdCategoryId;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDiySort() {
        return diySort;
    }

    public String getEnabledName() {
        return enabledName;
    }

    public String getFirstCategoryId() {
        return firstCategoryId;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public String getItemCategoryFullName() {
        return itemCategoryFullName;
    }

    public int getItemCategoryId() {
        return itemCategoryId;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemType() {
        return itemType;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecondCategoryId() {
        return secondCategoryId;
    }

    public String getThirdCategoryId() {
        return thirdCategoryId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWorkAmount() {
        return workAmount;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiySort(int diySort) {
        this.diySort = diySort;
    }

    public void setEnabledName(String enabledName) {
        this.enabledName = enabledName;
    }

    public void setFirstCategoryId(String firstCategoryId) {
        this.firstCategoryId = firstCategoryId;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setItemCategoryFullName(String itemCategoryFullName) {
        this.itemCategoryFullName = itemCategoryFullName;
    }

    public void setItemCategoryId(int itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setThirdCategoryId(String thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWorkAmount(String workAmount) {
        this.workAmount = workAmount;
    }
}
