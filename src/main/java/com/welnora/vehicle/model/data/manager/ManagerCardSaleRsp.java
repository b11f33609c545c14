/*
 * Models a member-card sales reply as a tree of nested static holder classes. The outer object
 * holds a DataBean with a time window and a StatisticsBean. That StatisticsBean carries one
 * summary, a list of entries that each have their own start and end time, and a list of per-store
 * entries. Every class only stores and returns what its setters receive, with no parsing or
 * checks. Reading a value means walking data, then statistics, then the wanted part, checking for
 * null at each level.
 */
package com.welnora.vehicle.model.data.manager;

import java.util.List;

/**会员卡销售数据
 *
 */
public class ManagerCardSaleRsp {

    /**
     * Null until setData runs, so callers must check it before walking down to the statistics.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Separate from the DataBean nested in ManagerHomeRsp even though both share the time fields.
     * Code written against one cannot take the other without a conversion.
     */
    public static class DataBean {
        private String endTime;
        private String startTime;
        /**
         * Holds the reference it is given. A caller that changes the returned object later changes
         * what this DataBean returns too.
         */
        private StatisticsBean statistics;
        private String timeType;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        /**
         * Its three parts are independent: setting one leaves the others null. A reader of the
         * lists must handle both a null list and an empty one.
         */
        public static class StatisticsBean {
            private SummaryDataBean summaryData;
            private List<SalesAnalysisDataBean> salesAnalysisData;
            /**
             * The setter keeps the caller's list object rather than a copy. Adding to the list
             * after setStoreSaleData therefore shows up in later getStoreSaleData calls.
             */
            private List<StoreSaleData> storeSaleData;

            public List<SalesAnalysisDataBean> getSalesAnalysisData() {
                return salesAnalysisData;
            }

            public List<StoreSaleData> getStoreSaleData() {
                return storeSaleData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            /**
             * Replaces the stored reference outright. Passing null clears it, and nothing here
             * merges old and new entries.
             */
            public void setSalesAnalysisData(List<SalesAnalysisDataBean> salesAnalysisData) {
                this.salesAnalysisData = salesAnalysisData;
            }

            public void setStoreSaleData(List<StoreSaleData> storeSaleData) {
                this.storeSaleData = storeSaleData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Each entry carries its own startTime and endTime as text, with no check that they
             * fall inside the outer DataBean's window or that start comes before end.
             */
            public static class SalesAnalysisDataBean {
                private String cnName;
                private String endTime;
                /**
                 * Both amounts are float, which keeps about seven significant digits. For example,
                 * 1234567.89 is held as 1234567.875, and Float.toString gives back "1234567.9". An
                 * amount never set reads as 0.0, the same as a real zero.
                 */
                private float memberCardAmount;
                private float memberCardChargeAmount;
                private String name;
                private String startTime;

                public String getCnName() {
                    return cnName;
                }

                public String getEndTime() {
                    return endTime;
                }

                public float getMemberCardAmount() {
                    return memberCardAmount;
                }

                public float getMemberCardChargeAmount() {
                    return memberCardChargeAmount;
                }

                public String getName() {
                    return name;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setCnName(String cnName) {
                    this.cnName = cnName;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setMemberCardAmount(float memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setMemberCardChargeAmount(float memberCardChargeAmount) {
                    this.memberCardChargeAmount = memberCardChargeAmount;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * Per-store amounts keyed by a String storeId. Matching these rows to other store data
             * that uses int ids needs Integer.parseInt, for which "07" and "7" both give 7.
             */
            public static class StoreSaleData {
                private String companyName;
                private float memberCardAmount;
                private float memberCardChargeAmount;
                private String storeId;

                public String getCompanyName() {
                    return companyName;
                }

                public float getMemberCardAmount() {
                    return memberCardAmount;
                }

                public float getMemberCardChargeAmount() {
                    return memberCardChargeAmount;
                }

                public String getStoreId() {
                    return storeId;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public void setMemberCardAmount(float memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setMemberCardChargeAmount(float memberCardChargeAmount) {
                    this.memberCardChargeAmount = memberCardChargeAmount;
                }

                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }
            }

            /**
             * Its simple name is also used by a different nested class in ManagerHomeRsp. Code
             * using both must qualify it, as in
             * ManagerCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean. Unlike the list entries,
             * it keeps amounts as String, so they need parsing before arithmetic.
             */
            public static class SummaryDataBean {
                private String lastMemberCardAmount;
                private String memberCardAmount;

                public String getLastMemberCardAmount() {
                    return lastMemberCardAmount;
                }

                public String getMemberCardAmount() {
                    return memberCardAmount;
                }

                public void setLastMemberCardAmount(String lastMemberCardAmount) {
                    this.lastMemberCardAmount = lastMemberCardAmount;
                }

                public void setMemberCardAmount(String memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }
            }
        }
    }
}
