/*
 * Holds one page of bookings in data, together with the total number of pages.
 */
package com.welnora.vehicle.model.bespeak;

import java.util.List;

/**
 * 预约单列表（分页）
 */
public class BespeakListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalPage defaults to 0 and pageData to null when never set, so check pageData before
         * iterating.
         */
        private int totalPage;
        private List<BespeakBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<BespeakBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<BespeakBean> pageData) {
            this.pageData = pageData;
        }
    }
}
