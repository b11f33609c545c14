/*
 * Holds a nested data tree for a card sales statistics response over one time window, using only
 * getters and setters. The root keeps one DataBean with start, end and time type strings and a
 * StatisticsBean. The StatisticsBean splits into a list of per-person sale rows, a list of time
 * buckets and one summary. Values are stored exactly as passed in, and any unset object or list
 * reads back as null.
 */
package com.welnora.vehicle.model.data.manager.branchshop;

import java.util.List;

public class BranchShopCardSaleRsp {

    /**
     * Stays null until setData is called, so every getter chain from the root needs a null check
     * at each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same window shape as the project response's DataBean. The start, end and time type
     * are unparsed strings with no ordering check.
     */
    public static class DataBean {
        private String endTime;
        private String startTime;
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
         * Combines per-person rows, per-bucket figures and an overall summary. Nothing here ties
         * the bucket figures to the summary totals.
         */
        public static class StatisticsBean {
            /**
             * Lists are stored by reference and not copied. An unset list is null, which differs
             * from an empty one.
             */
            private List<MechanicSaleDataBean> mechanicSaleData;
            private List<SalesAnalysisDataBean> salesAnalysisData;
            private SummaryDataBean summaryData;

            public List<MechanicSaleDataBean> getMechanicSaleData() {
                return mechanicSaleData;
            }

            public List<SalesAnalysisDataBean> getSalesAnalysisData() {
                return salesAnalysisData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setMechanicSaleData(List<MechanicSaleDataBean> mechanicSaleData) {
                this.mechanicSaleData = mechanicSaleData;
            }

            public void setSalesAnalysisData(List<SalesAnalysisDataBean> salesAnalysisData) {
                this.salesAnalysisData = salesAnalysisData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * One person's sale row. Every field, including the id, creation time and disabled
             * status, is a string and is not validated here.
             */
            public static class MechanicSaleDataBean {
                private String cellphone;
                private String createdAt;
                private String disabledStatus;
                /**
                 * Both amounts are strings here, while the bucket class holds the same names as
                 * floats. Convert before comparing the two.
                 */
                private String memberCardAmount;
                private String memberCardChargeAmount;
                private String trueName;
                private String userId;

                public String getCellphone() {
                    return cellphone;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
                }

                public String getMemberCardAmount() {
                    return memberCardAmount;
                }

                public String getMemberCardChargeAmount() {
                    return memberCardChargeAmount;
                }

                public String getTrueName() {
                    return trueName;
                }

                public String getUserId() {
                    return userId;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setMemberCardAmount(String memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setMemberCardChargeAmount(String memberCardChargeAmount) {
                    this.memberCardChargeAmount = memberCardChargeAmount;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }

            /**
             * One time bucket with its own start and end strings and a Chinese-name label string.
             */
            public static class SalesAnalysisDataBean {
                private String cnName;
                private String endTime;
                /**
                 * Primitive floats that default to 0 when unset, so missing and zero are
                 * indistinguishable. Precision is about seven significant digits, so 12345678.9 is
                 * stored as 12345679.0.
                 */
                private float memberCardAmount;
                private float memberCardChargeAmount;
                /**
                 * Here name is an int that reads 0 when unset, unlike the String name in the
                 * project response's bucket class.
                 */
                private int name;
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

                public int getName() {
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

                public void setName(int name) {
                    this.name = name;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * Holds the current amount and a last amount side by side as strings. Working out a
             * change between them needs parsing, and either may be null.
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
