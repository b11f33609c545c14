/*
 * Holds a paged reply of accessory query history. The nested data object gives the page count and
 * this page's MasterHistoryListBean entries.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

/**
 * 配件查询历史返回, one page of entries.
 */
public class MasterHistoryListRsp {
    /**
     * Stays null until set, and callers reading through it need a null check.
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
         * As an int it defaults to 0 when never set.
         */
        private int totalPage;
        /**
         * Null if never set, which is distinct from an empty page.
         */
        private List<MasterHistoryListBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<MasterHistoryListBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<MasterHistoryListBean> pageData) {
            this.pageData = pageData;
        }
    }
}
