/*
 * Holds a nested, read-and-write tree of plain data objects for a statistics response covering one
 * time window, with no logic beyond getters and setters. The root keeps one DataBean. That bean
 * holds the start, end and time type strings and a StatisticsBean. The StatisticsBean splits into
 * a per-service list of time buckets and store rows, a per-service list of totals, and one overall
 * summary. Each setter stores the value it is given and each getter returns it as is. Any level
 * that was never set reads back as null, or as 0 for primitive fields.
 */
package com.welnora.vehicle.model.data.manager;

import java.util.List;

public class ManagerProjectRsp {
    /**
     * Stays null until setData is called. A caller walking
     * getData().getStatistics().getSummaryData() must check each step for null, since every unset
     * level returns null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a time window with its statistics. The start, end and time type are kept as raw
     * strings and nothing here parses them or checks that the start comes before the end.
     */
    public static class DataBean {
        private String endTime;
        private String startTime;
        /**
         * Null unless set. The window fields above can be filled while this block stays empty.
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
         * Groups three views of the same window: detailed per-service data, per-service totals and
         * one overall summary. Nothing here makes the per-service totals match the detail lists.
         */
        public static class StatisticsBean {
            /**
             * The list fields store the reference they are given without copying it. Later changes
             * to that list show through the getter, and an unset list reads as null rather than as
             * empty.
             */
            private List<ServiceStatisticsDataBean> serviceStatisticsData;
            private List<ServiceSummaryDataBean> serviceSummaryData;
            private SummaryDataBean summaryData;

            public List<ServiceStatisticsDataBean> getServiceStatisticsData() {
                return serviceStatisticsData;
            }

            public List<ServiceSummaryDataBean> getServiceSummaryData() {
                return serviceSummaryData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setServiceStatisticsData(List<ServiceStatisticsDataBean> serviceStatisticsData) {
                this.serviceStatisticsData = serviceStatisticsData;
            }

            public void setServiceSummaryData(List<ServiceSummaryDataBean> serviceSummaryData) {
                this.serviceSummaryData = serviceSummaryData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * One service's data: a code and a display name, kept as separate strings with no link
             * enforced between them, plus its time buckets and its per-store rows.
             */
            public static class ServiceStatisticsDataBean {
                private String serviceType;
                private String serviceTypeName;
                /**
                 * May be null or empty. These buckets and the store rows below are independent
                 * lists, so their sizes need not match.
                 */
                private List<StatisticsDataBean> statisticsData;
                private List<StoreDataBean> storeData;

                public String getServiceType() {
                    return serviceType;
                }

                public String getServiceTypeName() {
                    return serviceTypeName;
                }

                public List<StatisticsDataBean> getStatisticsData() {
                    return statisticsData;
                }

                public List<StoreDataBean> getStoreData() {
                    return storeData;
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

                public void setStoreData(List<StoreDataBean> storeData) {
                    this.storeData = storeData;
                }

                /**
                 * One time bucket within a service. It has its own start and end strings plus two
                 * label strings, name and cnName.
                 */
                public static class StatisticsDataBean {
                    private String cnName;
                    private String endTime;
                    private String name;
                    /**
                     * A primitive float that defaults to 0 when never set, so a missing amount and
                     * a real zero look the same. A float holds about seven significant digits:
                     * 12345678.9 would be stored as 12345679.0.
                     */
                    private float orderRealAmount;
                    private String startTime;

                    public String getCnName() {
                        return cnName;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public String getName() {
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

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setOrderRealAmount(float orderRealAmount) {
                        this.orderRealAmount = orderRealAmount;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }
                }

                /**
                 * One store's row under a service, with contact, company and id fields next to its
                 * amount and share.
                 */
                public static class StoreDataBean {
                    private String cellphone;
                    private String companyName;
                    /**
                     * Unlike the float amounts in the bucket and total classes, this amount and
                     * its ratio are strings. A caller that sums or sorts them must parse them
                     * first, and nothing here fixes their number format.
                     */
                    private String orderRealAmount;
                    private String orderRealAmountRatio;
                    /**
                     * Both ids are primitive ints that read as 0 when never set, so 0 cannot be
                     * told apart from an absent id.
                     */
                    private int parentId;
                    private int storeId;
                    private String userCode;

                    public String getCellphone() {
                        return cellphone;
                    }

                    public String getCompanyName() {
                        return companyName;
                    }

                    public String getOrderRealAmount() {
                        return orderRealAmount;
                    }

                    public String getOrderRealAmountRatio() {
                        return orderRealAmountRatio;
                    }

                    public int getParentId() {
                        return parentId;
                    }

                    public int getStoreId() {
                        return storeId;
                    }

                    public String getUserCode() {
                        return userCode;
                    }

                    public void setCellphone(String cellphone) {
                        this.cellphone = cellphone;
                    }

                    public void setCompanyName(String companyName) {
                        this.companyName = companyName;
                    }

                    public void setOrderRealAmount(String orderRealAmount) {
                        this.orderRealAmount = orderRealAmount;
                    }

                    public void setOrderRealAmountRatio(String orderRealAmountRatio) {
                        this.orderRealAmountRatio = orderRealAmountRatio;
                    }

                    public void setParentId(int parentId) {
                        this.parentId = parentId;
                    }

                    public void setStoreId(int storeId) {
                        this.storeId = storeId;
                    }

                    public void setUserCode(String userCode) {
                        this.userCode = userCode;
                    }
                }
            }

            /**
             * One total per service type. The amount is a float, so it defaults to 0 and has the
             * same seven-digit precision limit as the bucket amount.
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
             * Overall counts for the window. They are held as strings, so they read as null when
             * unset and need parsing before any arithmetic.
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
