/*
 * Represents one folder node in a tree. Each bean can hold a list of child beans of the same type,
 * so a whole folder hierarchy is built by nesting. The class adds no logic, and this code does not
 * keep the child list consistent with the level number or the child flag. It implements
 * Serializable, so an instance can be written with standard Java serialization as long as the list
 * it holds is serializable too.
 */
package com.welnora.vehicle.model.project.categoty;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 项目文件夹
 */
public class ProjectCategoryBean implements Serializable {

    private int categoryLevel;
    /**
     * An int flag kept apart from the child list; nothing here keeps it in step with whether
     * subItemCategory is empty.
     */
    private int hasSubItemCategory;
    private int isEdit;
    private int isEnabled;
    private int isShowCount;
    private int itemCategoryId;
    private String itemCategoryName;
    private int itemCategorySort;
    private int itemCount;
    private int itemPosition;
    private String remark;
    /**
     * The children of this folder. The getter returns this same list reference, so changes made
     * through it alter the bean, and it is null until set.
     */
    private List<ProjectCategoryBean> subItemCategory;
    /**
     * The only boolean field. Because its accessors are named isExpend() and setExpend(),
     * JavaBeans introspection exposes it as a property named expend.
     */
    private boolean isExpend;

    public int getCategoryLevel() {
        return categoryLevel;
    }

    public int getHasSubItemCategory() {
        return hasSubItemCategory;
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

    public List<ProjectCategoryBean> getSubItemCategory() {
        return subItemCategory;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setCategoryLevel(int categoryLevel) {
        this.categoryLevel = categoryLevel;
    }

    public void setHasSubItemCategory(int hasSubItemCategory) {
        this.hasSubItemCategory = hasSubItemCategory;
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

    public void setSubItemCategory(List<ProjectCategoryBean> subItemCategory) {
        this.subItemCategory = subItemCategory;
    }
}
