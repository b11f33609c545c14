/*
 * Holds one page of coupons: the outer object wraps a nested DataBean, and that object's totalPage
 * and pageData are read together to drive paging.
 */
package com.welnora.vehicle.model.coupons;

import java.util.List;

/**
 * 优惠券列表（分页）
 */
public class CouponsListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 rather than null when it is never set.
         */
        private int totalPage;
        private List<CouponListBean> pageData;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<CouponListBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<CouponListBean> pageData) {
            this.pageData = pageData;
        }
    }
}
