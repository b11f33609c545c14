/*
 * Wraps a project statistics answer: the outer object holds a DataBean with a start time, end
 * time, time type and a StatisticsBean. StatisticsBean groups one SummaryDataBean of counts with
 * three lists: member-card rows, per-service rows with a ratio, and per-service rows without one.
 * Each nested object and list is null until set, and setters keep the exact references they get. A
 * caller reaches any row only by checking getData(), getStatistics() and the list in turn.
 */
package com.welnora.vehicle.model.data.shopmanager;

import java.util.List;

public class ShopManagerProjectRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String endTime;
        private String startTime;
        private StatisticsBean statistics;
        /**
         * Stored as given; nothing here checks it against the start and end times or limits it to
         * a set of values.
         */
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
         * A null list means the section was never set, while an empty list means it was set with
         * no rows, so code that shows an empty state has to handle both cases.
         */
        public static class StatisticsBean {

            private SummaryDataBean summaryData;
            private List<MemberCardDataBean> memberCardData;
            private List<ServiceRatioStatisticsDataBean> serviceRatioStatisticsData;
            private List<ServiceSummaryDataBean> serviceSummaryData;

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
             * Counts are held as text, so adding "3" and "4" as strings joins them into "34"
             * unless each is parsed to a number first.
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

            /**
             * Amount and ratio are primitive floats, so a row missing either reads back as 0.0 and
             * cannot be told apart from a real zero.
             */
            public static class MemberCardDataBean {

                /**
                 * A float keeps about seven significant digits, so 12345678.9 is stored as
                 * 12345679.0 and large totals lose their fraction.
                 */
                private float amount;
                private String cnName;
                /**
                 * Each card row carries its own time bounds, separate from the start and end times
                 * on DataBean.
                 */
                private String endTime;
                private String name;
                /**
                 * Returned exactly as set; nothing here scales it or checks that the ratios in a
                 * list add up to any total.
                 */
                private float ratio;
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

                public float getRatio() {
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

                public void setRatio(float ratio) {
                    this.ratio = ratio;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * Shares serviceType, serviceTypeName and orderRealAmount with ServiceSummaryDataBean
             * but is a different class, so moving a row from one list to the other means copying
             * each field by hand.
             */
            public static class ServiceRatioStatisticsDataBean {

                private float orderRealAmount;
                /**
                 * A float like orderRealAmount, so an unset ratio reads back as 0.0.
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
             * Same per-service fields as ServiceRatioStatisticsDataBean, minus the ratio.
             */
            public static class ServiceSummaryDataBean {

                /**
                 * Held as a float, with the same seven-digit precision limit as the member-card
                 * amounts.
                 */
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
        }
    }
}
