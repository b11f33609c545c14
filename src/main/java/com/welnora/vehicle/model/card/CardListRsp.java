/*
 * Holds one page of member cards in data, together with the total number of pages.
 */
package com.welnora.vehicle.model.card;

import java.util.List;

/**
 * 会员卡列表（分页）
 */
public class CardListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalPage defaults to 0 and pageData to null when unset, so check pageData before
         * iterating.
         */
        private int totalPage;
        private List<CardBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<CardBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<CardBean> pageData) {
            this.pageData = pageData;
        }
    }
}
