/*
 * Describes one category node of a cloud tree, nesting child nodes of the same type in a list to
 * form a hierarchy of any depth. It has every field of the project folder bean plus download and
 * isDownload, but unlike that bean it does not implement Serializable. Every field is set and read
 * through plain accessors with no checks or derived values.
 */
package com.welnora.vehicle.model.project.cloud;

import java.util.List;

/**
 * Description: 云部件
 */
public class PCloudCategoryBean {

    private int categoryLevel;
    /**
     * A String, while the similarly named isDownload is an int; the two are stored separately, and
     * nothing here keeps them in agreement.
     */
    private String download;
    private int hasSubItemCategory;
    private int isDownload;
    private int isEdit;
    private int isEnabled;
    private int isShowCount;
    private int itemCategoryId;
    private String itemCategoryName;
    private int itemCategorySort;
    /**
     * The count is stored as given; it is not computed from subItemCategory.
     */
    private int itemCount;
    private int itemPosition;
    private String remark;
    /**
     * The child nodes, stored and returned by reference, so a caller editing the returned list
     * edits this node's tree. It is null until set, so code walking the tree must check it before
     * iterating.
     */
    private List<PCloudCategoryBean> subItemCategory;
    /**
     * Exposed through isExpend() and setExpend(), so bean-based tools see a property named expend.
     */
    private boolean isExpend;

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public String getDownload() {
        return download;
    }

    public int getHasSubItemCategory() {
        return hasSubItemCategory;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public int getIsEdit() {
        return isEdit;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public int getIsShowCount() {
        return isShowCount;
    }

    public int getItemCategoryId() {
        return itemCategoryId;
    }

    public String getItemCategoryName() {
        return itemCategoryName;
    }

    public int getItemCategorySort() {
        return itemCategorySort;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public String getRemark() {
        return remark;
    }

    public List<PCloudCategoryBean> getSubItemCategory() {
        return subItemCategory;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setHasSubItemCategory(int hasSubItemCategory) {
        this.hasSubItemCategory = hasSubItemCategory;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    public void setIsEdit(int isEdit) {
        this.isEdit = isEdit;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public void setIsShowCount(int isShowCount) {
        this.isShowCount = isShowCount;
    }

    public void setItemCategoryId(int itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setItemCategoryName(String itemCategoryName) {
        this.itemCategoryName = itemCategoryName;
    }

    public void setItemCategorySort(int itemCategorySort) {
        this.itemCategorySort = itemCategorySort;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubItemCategory(List<PCloudCategoryBean> subItemCategory) {
        this.subItemCategory = subItemCategory;
    }
}
