/*
 * Holds one page of work orders under data, with totalPage next to the pageData list.
 */
package com.welnora.vehicle.model.order;

import java.util.List;

/**
 * 工单列表返回, one page of orders.
 */
public class OrderListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of orders and the page count.
     */
    public static class DataBean {
        /**
         * Zero when never set.
         */
        private int totalPage;
        /**
         * Null until set, which is not the same as an empty page.
         */
        private List<OrderListBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<OrderListBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<OrderListBean> pageData) {
            this.pageData = pageData;
        }
    }
}
