/*
 * Holds one page of a card's records in data. Each row names a record by type and sub-type, along
 * with its number, title, amount and time. Rows are kept in the order given; nothing here sorts or
 * filters them.
 */
package com.welnora.vehicle.model.card.detail;

import java.util.List;

/**
 * 会员卡明细列表（分页）
 */
public class CardDetailListRsp {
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
        private List<PageDataBean> pageData;

        public int getTotalPage() {
            return totalPage;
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
         * To tell rows apart, read orderType first and orderSubType only for top-ups: for example,
         * type 1 with sub-type 103 is a project top-up, while type 2 is a work order whatever its
         * sub-type.
         */
        public static class PageDataBean {
            /**
             * ownerId, cardId and memberId default to 0 when unset, so a 0 id can also mean the
             * value was never set.
             */
            private int ownerId;
            private int cardId;
            private int memberId;
            /**
             * 1 储值, 2 工单, 5 开卡
             */
            private int orderType;
            /**
             * 储值时 101 余额储值, 103 项目储值
             */
            private int orderSubType;
            private String orderNo;
            private String orderTitle;
            /**
             * orderAmount is a String kept as received, so sums over rows need parsing first.
             */
            private String orderAmount;
            /**
             * updatedAt is a String as well; no date parsing happens here.
             */
            private String updatedAt;

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public int getCardId() {
                return cardId;
            }

            public void setCardId(int cardId) {
                this.cardId = cardId;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public int getOrderType() {
                return orderType;
            }

            public void setOrderType(int orderType) {
                this.orderType = orderType;
            }

            public int getOrderSubType() {
                return orderSubType;
            }

            public void setOrderSubType(int orderSubType) {
                this.orderSubType = orderSubType;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getOrderTitle() {
                return orderTitle;
            }

            public void setOrderTitle(String orderTitle) {
                this.orderTitle = orderTitle;
            }

            public String getOrderAmount() {
                return orderAmount;
            }

            public void setOrderAmount(String orderAmount) {
                this.orderAmount = orderAmount;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}
