/*
 * Holds a paged reply of all accessory query history. The nested data object gives the page count
 * and the entries of the current page.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

/**
 * 配件查询全部历史返回, one page of entries.
 */
public class MasterHistoryAllListRsp {
    /**
     * Null until set, so a reply without data gives null from getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of history entries and the page count.
     */
    public static class DataBean {
        /**
         * Reads 0 when never set, which is the same as a reply with no pages.
         */
        private int totalPage;
        /**
         * Null when never set, which is not the same as an empty list.
         */
        private List<MasterHistoryAllListBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<MasterHistoryAllListBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<MasterHistoryAllListBean> pageData) {
            this.pageData = pageData;
        }
    }
}
