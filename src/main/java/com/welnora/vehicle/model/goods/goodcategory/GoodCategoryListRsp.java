/*
 * Holds the goods category list directly in data, with no paging wrapper and no page count.
 */
package com.welnora.vehicle.model.goods.goodcategory;

import java.util.List;

/**
 * 商品分类列表
 */
public class GoodCategoryListRsp {
    private List<GoodCategoryBean> data;

    public List<GoodCategoryBean> getData() {
        return data;
    }

    public void setData(List<GoodCategoryBean> data) {
        this.data = data;
    }
}
