/*
 * Holds one page of cloud goods with the page count and the item list side by side on the
 * top-level object, not under a nested data object.
 */
package com.welnora.vehicle.model.goods;

import java.util.List;

/**
 * 云商品列表（分页）
 */
public class CloudGoodAddRsp {
    /**
     * Zero when never set.
     */
    private int totalPage;
    private List<CloudGoodAddBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CloudGoodAddBean> getData() {
        return data;
    }

    public void setData(List<CloudGoodAddBean> data) {
        this.data = data;
    }
}
