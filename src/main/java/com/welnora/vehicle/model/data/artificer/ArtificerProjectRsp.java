/*
 * Holds a statistics result in nested mutable holders with no logic of their own: a DataBean with
 * the time range and a StatisticsBean, which groups member card rows, per-service ratio rows,
 * per-service summary rows and one set of headline counts. Callers reach values through
 * getData().getStatistics() and then the list or summary they need. Any link in that chain is null
 * until its setter is called, so each step has to be null-checked before it is dereferenced.
 */
package com.welnora.vehicle.model.data.artificer;

import java.util.List;

public class ArtificerProjectRsp {

    /**
     * Null until setData is called, so getData() can return null on a fresh instance.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Time-range envelope around the statistics; every field is plain text or a nested holder,
     * with no parsing or checking on set.
     */
    public static class DataBean {

        /**
         * Start and end times, like timeType, are kept as raw strings; nothing here checks that
         * they parse or that start comes before end.
         */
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
         * Groups three row lists and one summary object; each is independent, so any one can be
         * null while the others are set.
         */
        public static class StatisticsBean {
            /**
             * Each setter below stores the list reference it is given without copying it, so later
             * changes to the caller's list also show through these getters.
             */
            private List<MemberCardDataBean> memberCardData;
            private List<ServiceRatioStatisticsDataBean> serviceRatioStatisticsData;
            private List<ServiceSummaryDataBean> serviceSummaryData;
            /**
             * Resolves to the nested StatisticsBean.SummaryDataBean declared below, not to the
             * constructor-based SummaryDataBean in the common package.
             */
            private SummaryDataBean summaryData;

            public List<MemberCardDataBean> getMemberCardData() {
                return memberCardData;
            }

            public List<ServiceRatioStatisticsDataBean> getServiceRatioStatisticsData() {
                return serviceRatioStatisticsData;
            }

            public List<ServiceSummaryDataBean> getServiceSummaryData() {
                return serviceSummaryData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setMemberCardData(List<MemberCardDataBean> memberCardData) {
                this.memberCardData = memberCardData;
            }

            public void setServiceRatioStatisticsData(List<ServiceRatioStatisticsDataBean> serviceRatioStatisticsData) {
                this.serviceRatioStatisticsData = serviceRatioStatisticsData;
            }

            public void setServiceSummaryData(List<ServiceSummaryDataBean> serviceSummaryData) {
                this.serviceSummaryData = serviceSummaryData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * One member card row: a numeric amount next to text fields for names, ratio and its
             * own time range.
             */
            public static class MemberCardDataBean {

                /**
                 * A float has about seven significant digits, so amounts are rounded: 12345678.91
                 * is stored as 12345679.0, losing the cents.
                 */
                private float amount;
                private String cnName;
                private String endTime;
                private String name;
                /**
                 * The ratio is a String here, while ServiceRatioStatisticsDataBean holds its ratio
                 * as a float, so the two need different handling when shown or compared.
                 */
                private String ratio;
                private String startTime;

                public float getAmount() {
                    return amount;
                }

                public String getCnName() {
                    return cnName;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getName() {
                    return name;
                }

                public String getRatio() {
                    return ratio;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setAmount(float amount) {
                    this.amount = amount;
                }

                public void setCnName(String cnName) {
                    this.cnName = cnName;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRatio(String ratio) {
                    this.ratio = ratio;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * Per-service row pairing a service type code and display name with an amount and that
             * amount's ratio.
             */
            public static class ServiceRatioStatisticsDataBean {

                private float orderRealAmount;
                /**
                 * The float defaults to 0.0 when never set, which cannot be told apart from a real
                 * zero ratio.
                 */
                private float orderRealAmountRatio;
                private String serviceType;
                private String serviceTypeName;

                public float getOrderRealAmount() {
                    return orderRealAmount;
                }

                public float getOrderRealAmountRatio() {
                    return orderRealAmountRatio;
                }

                public String getServiceType() {
                    return serviceType;
                }

                public String getServiceTypeName() {
                    return serviceTypeName;
                }

                public void setOrderRealAmount(float orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setOrderRealAmountRatio(float orderRealAmountRatio) {
                    this.orderRealAmountRatio = orderRealAmountRatio;
                }

                public void setServiceType(String serviceType) {
                    this.serviceType = serviceType;
                }

                public void setServiceTypeName(String serviceTypeName) {
                    this.serviceTypeName = serviceTypeName;
                }
            }

            /**
             * Same service fields as ServiceRatioStatisticsDataBean minus the ratio; nothing links
             * rows of the two lists, so matching them means comparing serviceType values.
             */
            public static class ServiceSummaryDataBean {

                private float orderRealAmount;
                private String serviceType;
                private String serviceTypeName;

                public float getOrderRealAmount() {
                    return orderRealAmount;
                }

                public String getServiceType() {
                    return serviceType;
                }

                public String getServiceTypeName() {
                    return serviceTypeName;
                }

                public void setOrderRealAmount(float orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setServiceType(String serviceType) {
                    this.serviceType = serviceType;
                }

                public void setServiceTypeName(String serviceTypeName) {
                    this.serviceTypeName = serviceTypeName;
                }
            }

            /**
             * Headline counts held as Strings, so arithmetic on them needs parsing, and a null or
             * non-numeric value must be handled by the caller.
             */
            public static class SummaryDataBean {

                private String orderCount;
                private String receiveCarCount;
                private String repairCarCount;

                public String getOrderCount() {
                    return orderCount;
                }

                public String getReceiveCarCount() {
                    return receiveCarCount;
                }

                public String getRepairCarCount() {
                    return repairCarCount;
                }

                public void setOrderCount(String orderCount) {
                    this.orderCount = orderCount;
                }

                public void setReceiveCarCount(String receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setRepairCarCount(String repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }
            }
        }
    }
}
