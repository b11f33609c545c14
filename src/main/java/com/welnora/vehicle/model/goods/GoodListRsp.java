/*
 * Holds one page of stock goods with the page count beside the item list, the same flat layout as
 * CloudGoodAddRsp.
 */
package com.welnora.vehicle.model.goods;

import java.util.List;

/**
 * 库存商品列表（分页）
 */
public class GoodListRsp {
    private int totalPage;
    /**
     * Null until set, which is not the same as an empty list.
     */
    private List<GoodListBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<GoodListBean> getData() {
        return data;
    }

    public void setData(List<GoodListBean> data) {
        this.data = data;
    }
}
