/*
 * Carries the parameters of a request to sort or delete one folder, as five mutable fields with a
 * getter and setter each. Nothing is checked, so every field keeps whatever the caller last set.
 */
package com.welnora.vehicle.model.project.categoty;

/**
 * @Description 文件夹排序或删除请求参数
 */
public class PCategoryOperReq {

    /**
     * itemCategoryId : 显示的文件夹id
     * storeId : 门店Id
     * userId : 员工id
     */

    private int itemCategoryId;
    /**
     * Not covered by the note above; an int, so it reads 0 until set.
     */
    private int parentId;
    private int storeId;
    /**
     * A free-form String with no check on its value; it is null until set.
     */
    private String type;
    private int userId;

    public int getItemCategoryId() {
        return itemCategoryId;
    }

    public int getParentId() {
        return parentId;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setItemCategoryId(int itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
