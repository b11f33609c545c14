/*
 * Holds a paged reply of store orders. The nested data object gives the page count and this page's
 * StoreOrderListBean entries.
 */
package com.welnora.vehicle.model.storeorder;

import java.util.List;

/**
 * 门店订单列表返回, one page of orders.
 */
public class StoreOrderListRsp {
    /**
     * Null until set, so getData() on an empty reply returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of store orders and the page count.
     */
    public static class DataBean {
        /**
         * Defaults to 0 as an int when never set.
         */
        private int totalPage;
        /**
         * Null when never set, which differs from an empty page.
         */
        private List<StoreOrderListBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<StoreOrderListBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<StoreOrderListBean> pageData) {
            this.pageData = pageData;
        }
    }
}
