/*
 * Wraps one page of CommissionBean entries with paging counters, a time range and a statistics
 * block that holds only a total commission amount. The paging fields are independent ints: nothing
 * here derives totalPage from count or checks that currentPage lies in range, so callers rely on
 * whatever values were set.
 */
package com.welnora.vehicle.model.data.common;

import java.util.List;

public class CommissionRsp {

    /**
     * Null until setData is called, so callers must check it before reading the page.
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
         * Ints default to 0 when unset, so with count 0 and totalPage 0 an empty result and a
         * never-filled object look the same.
         */
        private int count;
        private int currentPage;
        private String endTime;
        /**
         * Stores the list reference as given; it may be null, and it holds only the current page,
         * not all count entries.
         */
        private List<CommissionBean> pageData;
        private String startTime;
        private StatisticsBean statistics;
        private int totalPage;

        public int getCount() {
            return count;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<CommissionBean> getPageData() {
            return pageData;
        }

        public String getStartTime() {
            return startTime;
        }

        public StatisticsBean getStatistics() {
            return statistics;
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

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setPageData(List<CommissionBean> pageData) {
            this.pageData = pageData;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * Inner holder whose summaryData may be null independently of the enclosing DataBean.
         */
        public static class StatisticsBean {

            private SummaryDataBean summaryData;

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Inside this scope the simple name SummaryDataBean means this nested class, which
             * shadows the common-package SummaryDataBean of the same name.
             */
            public static class SummaryDataBean {

                /**
                 * Total kept as text, like the per-entry amounts in CommissionBean.
                 */
                private String commissionAmount;

                public String getCommissionAmount() {
                    return commissionAmount;
                }

                public void setCommissionAmount(String commissionAmount) {
                    this.commissionAmount = commissionAmount;
                }
            }
        }
    }
}
