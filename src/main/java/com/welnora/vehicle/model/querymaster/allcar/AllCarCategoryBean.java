/*
 * Describes one category node that can hold further nodes of the same type in subCategory, which
 * forms a tree. Each getter returns its field as stored, so the subCategory list that is returned
 * is the same object that was set.
 */
package com.welnora.vehicle.model.querymaster.allcar;

import java.util.List;

public class AllCarCategoryBean {

    private String categoryId;

    private String categoryName;

    /**
     * An int kept separately from subCategory; the class does not check it against whether the
     * list is null or empty.
     */
    private int hasSubCategory;

    private String icon;

    private String id;

    private List<AllCarCategoryBean> subCategory;

    private String title;
    /**
     * A plain boolean that defaults to false and changes only through setExpend, apart from the
     * data in the other fields.
     */
    private boolean isExpend;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getHasSubCategory() {
        return hasSubCategory;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public List<AllCarCategoryBean> getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setHasSubCategory(int hasSubCategory) {
        this.hasSubCategory = hasSubCategory;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSubCategory(List<AllCarCategoryBean> subCategory) {
        this.subCategory = subCategory;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
