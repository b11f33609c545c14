/*
 * Gathers the fields of a goods-category create or edit request: the acting user and store, the
 * parent, the name and the category id.
 */
package com.welnora.vehicle.model.goods.category_new;

/**
 * 新增/编辑商品分类请求参数：categoryId 只在编辑时设置。
 */
public class GoodCategoryAddReq {
    /**
     * Ints default to 0, so a request built without setUserId or setStoreId carries 0 for both.
     */
    private int userId;
    private int storeId;
    /**
     * Parent and category ids are strings while user and store ids are ints, so callers convert
     * each one to the matching type.
     */
    private String parentId;
    private String categoryName;
    /**
     * Null unless setCategoryId is called.
     */
    private String categoryId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
