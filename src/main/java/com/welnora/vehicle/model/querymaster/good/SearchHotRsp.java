/*
 * Wraps a hot-search reply whose data is the list itself, with no page object around it.
 */
package com.welnora.vehicle.model.querymaster.good;

import java.util.List;

/**
 * 热门搜索返回
 */
public class SearchHotRsp {
    private List<HotSearchBean> data;

    public List<HotSearchBean> getData() {
        return data;
    }

    public void setData(List<HotSearchBean> data) {
        this.data = data;
    }
}
