/*
 * Holds the parameters sent to add or edit a folder, as nine independent fields with plain getters
 * and setters and no validation. The id, sort order and type are Strings here, while the folder
 * bean uses int for id and sort, so callers moving values between the two must convert.
 */
package com.welnora.vehicle.model.project.categoty;

/**
 * @Description 文件夹新增、编辑请求参数
 */
public class ProjectCateAddReq {

    /**
     * The enable flag is kept as an int; no range is enforced, and it reads 0 if never set.
     */
    private int isEnabled;
    /**
     * Null until set; the class does not tell an add from an edit, so that choice rests with the
     * caller.
     */
    private String itemCategoryId;
    private String itemCategoryName;
    /**
     * The sort position is held as text and is not parsed or checked, so a non-numeric value
     * passes through unchanged.
     */
    private String itemCategorySort;
    private String itemCategoryType;
    private String parentCategoryId;
    private String remark;
    private int storeId;
    private int userId;

    public int getIsEnabled() {
        return isEnabled;
    }

    public String getItemCategoryId() {
        return itemCategoryId;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public String getItemCategorySort() {
        return itemCategorySort;
    }

    public String getItemCategoryType() {
        return itemCategoryType;
    }

    public String getParentCategoryId() {
        return parentCategoryId;
    }

    public String getRemark() {
        return remark;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setItemCategoryId(String itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public void setItemCategorySort(String itemCategorySort) {
        this.itemCategorySort = itemCategorySort;
    }

    public void setItemCategoryType(String itemCategoryType) {
        this.itemCategoryType = itemCategoryType;
    }

    public void setParentCategoryId(String parentCategoryId) {
        this.parentCategoryId = parentCategoryId;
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
}
