/*
 * Holds one page of a user list: the outer object wraps a DataBean with count, currentPage and
 * totalPage as ints and a list of PageDataBean rows, each holding one user's profile fields. No
 * paging math happens here; the three ints are stored as given, so totalPage is not derived from
 * count and nothing checks currentPage against totalPage. Each getter returns its stored value or
 * list reference as is, and getData() is null until setData runs.
 */
package com.welnora.vehicle.model.user;

import java.util.List;

public class UserListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * All three default to 0, so a fresh DataBean reports currentPage 0 of totalPage 0; a
         * caller deciding whether to load more, say currentPage 2 of totalPage 5, only sees
         * meaningful numbers once both have been set.
         */
        private int count;
        private int currentPage;
        private int totalPage;
        /**
         * Null until setPageData runs; the list reference is stored as given, not copied, so the
         * caller and this object share the same rows.
         */
        private List<PageDataBean> pageData;

        public int getCount() {
            return count;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        /**
         * One row: the same ten fields, with the same names and types, as the scalar fields of
         * UserDetailRsp.DataBean, but without the cards, cars and coupons lists.
         */
        public static class PageDataBean {

            private String cellphone;
            private String createdAt;
            private String headImgUrl;
            private int ownerId;
            private int storeId;
            private String subscribeAt;
            private String subscribeMsg;
            /**
             * An int defaulting to 0, so a row whose status was never set reads the same as one
             * set to 0.
             */
            private int subscribeStatus;
            private String updatedAt;
            private String userName;

            public String getCellphone() {
                return cellphone;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getSubscribeAt() {
                return subscribeAt;
            }

            public String getSubscribeMsg() {
                return subscribeMsg;
            }

            public int getSubscribeStatus() {
                return subscribeStatus;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUserName() {
                return userName;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setHeadImgUrl(String headImgUrl) {
                this.headImgUrl = headImgUrl;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setSubscribeAt(String subscribeAt) {
                this.subscribeAt = subscribeAt;
            }

            public void setSubscribeMsg(String subscribeMsg) {
                this.subscribeMsg = subscribeMsg;
            }

            public void setSubscribeStatus(int subscribeStatus) {
                this.subscribeStatus = subscribeStatus;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
