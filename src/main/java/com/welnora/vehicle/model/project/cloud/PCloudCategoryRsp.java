/*
 * Holds a paged reply of cloud project categories, where the nested data object carries the page
 * count and the categories of the current page.
 */
package com.welnora.vehicle.model.project.cloud;

import java.util.List;

/**
 * 云项目分类列表返回, one page of cloud categories.
 */
public class PCloudCategoryRsp {
    /**
     * Stays null until set, so a reply without data yields null from getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of cloud categories and the page count.
     */
    public static class DataBean {
        /**
         * As an int it reads 0 when never set, so a missing count looks the same as zero pages.
         */
        private int totalPage;
        /**
         * Null when never set, which is different from an empty page.
         */
        private List<PCloudCategoryBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<PCloudCategoryBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PCloudCategoryBean> pageData) {
            this.pageData = pageData;
        }
    }
}
