/*
 * Holds one page of project categories under data, with totalPage beside the pageData list of
 * ProjectCategoryBean items.
 */
package com.welnora.vehicle.model.project.categoty;

import java.util.List;

/**
 * 项目分类列表返回, one page of categories.
 */
public class ProjectCategoryListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One page of categories and the page count.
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
        private List<ProjectCategoryBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ProjectCategoryBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<ProjectCategoryBean> pageData) {
            this.pageData = pageData;
        }
    }
}
