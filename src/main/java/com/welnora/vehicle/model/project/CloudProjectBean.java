/*
 * Holds one item record with its id, type, code, name, category, remark, timestamps, work amount,
 * custom sort and download state, plus a boolean checked flag. Ids and counters are ints that read
 * 0 when unset, and text fields, including createdAt, updatedAt and workAmount, are Strings that
 * read null, with no parsing done in this class.
 */
package com.welnora.vehicle.model.project;

public class CloudProjectBean {

    private int itemId;
    private String itemType;
    private String itemCode;
    private String itemName;
    private int itemCategoryId;
    private String itemCategoryName;
    private String remark;
    private String createdAt;
    private String updatedAt;
    /**
     * workAmount is a String rather than a number, so arithmetic on it needs parsing by the
     * caller.
     */
    private String workAmount;
    private int diySort;
    /**
     * isDownload is an int and download a separate String; they are set independently, so nothing
     * here keeps them in step.
     */
    private int isDownload;
    private String download;
    /**
     * Accessors isChecked() and setChecked(boolean) give the JavaBeans property name checked; the
     * flag starts false on every new instance.
     */
    private boolean isChecked;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getDiySort() {
        return diySort;
    }

    public String getDownload() {
        return download;
    }

    public int getIsDownload() {
        return isDownload;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWorkAmount() {
        return workAmount;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDiySort(int diySort) {
        this.diySort = diySort;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWorkAmount(String workAmount) {
        this.workAmount = workAmount;
    }
}
