/*
 * Carries a user id, a store id and a category type string, all fixed by the constructor; no
 * accessors expose them.
 */
package com.welnora.vehicle.model.querymaster.allcar;

/**
 * 全车件分类接口参数
 */
public class AllCarCategoryReq {
    private int userId;
    private int storeId;
    private String categoryType;

    public AllCarCategoryReq(int userId, int storeId, String categoryType) {
        this.userId = userId;
        this.storeId = storeId;
        this.categoryType = categoryType;
    }
}
