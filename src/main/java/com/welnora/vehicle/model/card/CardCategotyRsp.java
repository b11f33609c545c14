/*
 * Holds one page of card types in data, together with the total number of pages.
 */
package com.welnora.vehicle.model.card;

import java.util.List;

/**
 * 卡种列表（分页）
 */
public class CardCategotyRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalPage defaults to 0 and pageData to null when unset, so an empty holder reads as no
         * pages and no list.
         */
        private int totalPage;
        private List<CardCategoryBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<CardCategoryBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<CardCategoryBean> pageData) {
            this.pageData = pageData;
        }
    }
}
