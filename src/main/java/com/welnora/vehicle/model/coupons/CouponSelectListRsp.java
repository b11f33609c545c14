/*
 * Models a paged coupon list: the outer object holds one DataBean, which carries paging counters
 * and a list of CouponList entries for the current page. Getters return stored references
 * directly, so a caller that edits the list from getPageData changes this object. Unlike
 * CouponListBean, CouponList keeps remainNum, totalNum and usedNum as Strings, so moving values
 * between the two types needs a conversion.
 */
package com.welnora.vehicle.model.coupons;

import java.util.List;

public class CouponSelectListRsp {

    /**
     * Null until setData is called, so callers must check it before reading any paging field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing CouponSelectListRsp instance.
     */
    public static class DataBean {
        /**
         * count, currentPage and totalPage are independent ints; nothing here checks that
         * currentPage is not above totalPage or that count matches the page list size, and unset
         * values read as 0.
         */
        private int count;
        private int currentPage;
        /**
         * Its size is not tied to count by any code here, and it is null if never set.
         */
        private List<CouponList> pageData;
        private int totalPage;

        public int getCount() {
            return count;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<CouponList> getPageData() {
            return pageData;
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

        public void setPageData(List<CouponList> pageData) {
            this.pageData = pageData;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One coupon row within a page; its fields mirror CouponListBean except for the three
         * counters, which are Strings here.
         */
        public static class CouponList {

            private String amount;
            private String couponId;
            private String couponName;
            private String createdAt;
            private int isEnabled;
            /**
             * Counters are Strings here, so a value like "5" must be parsed before arithmetic, and
             * a null or non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String remainNum;
            private String storeId;
            private String totalNum;
            private String updatedAt;
            private String usedNum;
            /**
             * validPeriod and validPeriodType stay ints, matching CouponListBean, and read as 0
             * when never set.
             */
            private int validPeriod;
            private int validPeriodType;

            public String getAmount() {
                return amount;
            }

            public String getCouponId() {
                return couponId;
            }

            public String getCouponName() {
                return couponName;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getIsEnabled() {
                return isEnabled;
            }

            public String getRemainNum() {
                return remainNum;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getTotalNum() {
                return totalNum;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUsedNum() {
                return usedNum;
            }

            public int getValidPeriod() {
                return validPeriod;
            }

            public int getValidPeriodType() {
                return validPeriodType;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setIsEnabled(int isEnabled) {
                this.isEnabled = isEnabled;
            }

            public void setRemainNum(String remainNum) {
                this.remainNum = remainNum;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setTotalNum(String totalNum) {
                this.totalNum = totalNum;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUsedNum(String usedNum) {
                this.usedNum = usedNum;
            }

            public void setValidPeriod(int validPeriod) {
                this.validPeriod = validPeriod;
            }

            public void setValidPeriodType(int validPeriodType) {
                this.validPeriodType = validPeriodType;
            }
        }

    }
}
