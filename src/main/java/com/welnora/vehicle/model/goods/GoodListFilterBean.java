/*
 * Carries one goods-list filter choice: an integer category code plus the chosen value's id and
 * display name.
 */
package com.welnora.vehicle.model.goods;

import java.io.Serializable;

/**
 * 商品列表的筛选条件：filterType 为筛选类别，filterId/filterName 为选中的值。
 * Serializable，因为它经 Bundle 传给商品列表界面。
 */
public class GoodListFilterBean implements Serializable {
    /**
     * An int, so a filter whose type is never set reads as 0.
     */
    private int filterType;
    /**
     * The id is held as text rather than as a number, so it is compared and passed along as a
     * string.
     */
    private String filterId;
    private String filterName;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
