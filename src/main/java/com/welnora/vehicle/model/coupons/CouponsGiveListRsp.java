/*
 * Models a paged list of coupon records: the outer object holds one DataBean with paging counters
 * and a list of PageDataBean rows. Each row pairs coupon fields with ownerId, cellphone, truename
 * and use status. Accessors store and return values as they are, list references included. Only
 * PageDataBean implements Serializable, so rows can travel alone through Java serialization while
 * DataBean and the outer class cannot.
 */
package com.welnora.vehicle.model.coupons;

import java.io.Serializable;
import java.util.List;

public class CouponsGiveListRsp {

    /**
     * Null until setData runs, so readers should check it before calling getData().getPageData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Paging counters are independent ints with no checks linking currentPage, totalPage and
         * count; unset values read as 0.
         */
        private int count;
        private int currentPage;
        private int totalPage;
        /**
         * getPageData returns this same list object, so edits made by a caller show up here; it is
         * null when never set.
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

        public List<PageDataBean> getPageData() {
            return pageData;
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

        public void setPageData(List<PageDataBean> pageData) {
            this.pageData = pageData;
        }

        /**
         * Serializable on its own, so a single row can be passed by Java serialization even though
         * the enclosing DataBean is not Serializable.
         */
        public static class PageDataBean implements Serializable {

            private String cellphone;
            /**
             * couponAmount is named differently from amount in CouponListBean, so copying between
             * the two types must map the field by hand.
             */
            private String couponAmount;
            private String couponId;
            private String couponName;
            private String createdAt;
            /**
             * Because the field is named getType, the usual get/set naming yields the accessors
             * getGetType and setGetType.
             */
            private String getType;
            /**
             * isUsed is an int rather than a boolean, so any value is accepted and an unset field
             * reads as 0.
             */
            private int isUsed;
            private String ownerId;
            private String truename;
            private String updatedAt;
            private String usedAt;
            private String usedName;
            /**
             * validPeriod and validPeriodType are Strings here but ints in CouponListBean and
             * CouponList, so moving them across types requires parsing or formatting.
             */
            private String validPeriod;
            private String validPeriodType;

            public String getCellphone() {
                return cellphone;
            }

            public String getCouponAmount() {
                return couponAmount;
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

            public String getGetType() {
                return getType;
            }

            public int getIsUsed() {
                return isUsed;
            }

            public String getOwnerId() {
                return ownerId;
            }

            public String getTruename() {
                return truename;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public String getUsedAt() {
                return usedAt;
            }

            public String getUsedName() {
                return usedName;
            }

            public String getValidPeriod() {
                return validPeriod;
            }

            public String getValidPeriodType() {
                return validPeriodType;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setCouponAmount(String couponAmount) {
                this.couponAmount = couponAmount;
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

            public void setGetType(String getType) {
                this.getType = getType;
            }

            public void setIsUsed(int isUsed) {
                this.isUsed = isUsed;
            }

            public void setOwnerId(String ownerId) {
                this.ownerId = ownerId;
            }

            public void setTruename(String truename) {
                this.truename = truename;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUsedAt(String usedAt) {
                this.usedAt = usedAt;
            }

            public void setUsedName(String usedName) {
                this.usedName = usedName;
            }

            public void setValidPeriod(String validPeriod) {
                this.validPeriod = validPeriod;
            }

            public void setValidPeriodType(String validPeriodType) {
                this.validPeriodType = validPeriodType;
            }
        }
    }
}
