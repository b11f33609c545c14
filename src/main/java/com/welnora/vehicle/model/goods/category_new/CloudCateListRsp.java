/*
 * Holds the cloud category list under data.pageData; unlike the other paged replies, its DataBean
 * carries no page count.
 */
package com.welnora.vehicle.model.goods.category_new;

import java.util.List;

/**
 * 云分类列表
 */
public class CloudCateListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Reached through two getters, getData().getPageData(), and either level may be null when
         * it is unset.
         */
        private List<CloudCateListBean> pageData;

        public List<CloudCateListBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<CloudCateListBean> pageData) {
            this.pageData = pageData;
        }
    }
}
