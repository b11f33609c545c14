/*
 * Holds a nested, mutable tree of values for a branch-shop project view, shaped like the home
 * response. A root wraps one DataBean with start and end time Strings, a time type and a
 * StatisticsBean. StatisticsBean carries a String summary of three counts plus two lists keyed by
 * serviceType: one gives each service a list of StatisticsDataBean entries, the other gives each
 * service a single float amount. Each method only reads or replaces one field; nothing computes
 * totals or checks that the two lists name the same services.
 */
package com.welnora.vehicle.model.data.manager.branchshop;

import java.util.List;

/**
 * The only state is the DataBean reference, which is null until setData runs.
 */
public class BranchShopProjectRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Window fields are unparsed Strings, and nothing here requires startTime to come before
     * endTime.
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
         * The summary and the two service lists are set independently, so their contents need not
         * match: a serviceType may appear in one list and not the other.
         */
        public static class StatisticsBean {

            private SummaryDataBean summaryData;
            private List<ServiceStatisticsDataBean> serviceStatisticsData;
            private List<ServiceSummaryDataBean> serviceSummaryData;

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public List<ServiceStatisticsDataBean> getServiceStatisticsData() {
                return serviceStatisticsData;
            }

            public List<ServiceSummaryDataBean> getServiceSummaryData() {
                return serviceSummaryData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            public void setServiceStatisticsData(List<ServiceStatisticsDataBean> serviceStatisticsData) {
                this.serviceStatisticsData = serviceStatisticsData;
            }

            public void setServiceSummaryData(List<ServiceSummaryDataBean> serviceSummaryData) {
                this.serviceSummaryData = serviceSummaryData;
            }

            /**
             * Counts are held as Strings. Integer.parseInt("42") gives 42, while null or "" makes
             * the parse throw, so parse defensively.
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
             * Groups one service's entries. serviceType and serviceTypeName are free-form Strings,
             * so matching against ServiceSummaryDataBean means comparing serviceType text.
             */
            public static class ServiceStatisticsDataBean {

                private String serviceType;
                private String serviceTypeName;
                /**
                 * Null until set. Each element carries its own startTime and endTime, which may
                 * differ from the outer window.
                 */
                private List<StatisticsDataBean> statisticsData;

                public String getServiceType() {
                    return serviceType;
                }

                public String getServiceTypeName() {
                    return serviceTypeName;
                }

                public List<StatisticsDataBean> getStatisticsData() {
                    return statisticsData;
                }

                public void setServiceType(String serviceType) {
                    this.serviceType = serviceType;
                }

                public void setServiceTypeName(String serviceTypeName) {
                    this.serviceTypeName = serviceTypeName;
                }

                public void setStatisticsData(List<StatisticsDataBean> statisticsData) {
                    this.statisticsData = statisticsData;
                }

                public static class StatisticsDataBean {

                    private String cnName;
                    private String endTime;
                    /**
                     * An int beside the String cnName; when unset it reads as 0.
                     */
                    private int name;
                    /**
                     * An unset amount reads as 0.0f. Because 0.1 is held as 0.100000001490116...,
                     * summing these entries to compare with ServiceSummaryDataBean's
                     * orderRealAmount can differ in the low digits.
                     */
                    private float orderRealAmount;
                    private String startTime;

                    public String getCnName() {
                        return cnName;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public int getName() {
                        return name;
                    }

                    public float getOrderRealAmount() {
                        return orderRealAmount;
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

                    public void setName(int name) {
                        this.name = name;
                    }

                    public void setOrderRealAmount(float orderRealAmount) {
                        this.orderRealAmount = orderRealAmount;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }
                }
            }

            /**
             * One total per service, held as a float. Nothing here checks that it equals the sum
             * of the matching statisticsData amounts.
             */
            public static class ServiceSummaryDataBean {

                /**
                 * Primitive, so a missing amount cannot be told apart from a real 0.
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
