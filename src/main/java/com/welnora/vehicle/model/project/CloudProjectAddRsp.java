/*
 * Holds one page of cloud projects under data, with totalPage beside the pageData list of
 * CloudProjectBean items.
 */
package com.welnora.vehicle.model.project;

import java.util.List;

/**
 * 云项目列表返回, one page of cloud projects.
 */
public class CloudProjectAddRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of cloud projects and the page count.
     */
    public static class DataBean {
        /**
         * Zero when never set, which also reads as no pages.
         */
        private int totalPage;
        /**
         * Null until set, which differs from an empty list; if data itself is null, calling
         * getData().getPageData() throws instead of returning null.
         */
        private List<CloudProjectBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<CloudProjectBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<CloudProjectBean> pageData) {
            this.pageData = pageData;
        }
    }
}
