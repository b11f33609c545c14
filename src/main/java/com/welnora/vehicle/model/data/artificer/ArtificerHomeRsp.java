/*
 * Holds a nested, mutable tree of statistics values. The root keeps one DataBean, which carries a
 * time window (startTime, endTime, timeType) and a StatisticsBean. The StatisticsBean in turn
 * holds one SummaryDataBean and a list of BusinessAnalysisDataBean rows. Every level is a plain
 * field with a getter and setter and no validation, conversion or defaulting, so a caller fills
 * the tree top-down by creating each nested object and setting it on its parent. Any level left
 * unset reads as null, so a reader has to null-check from data downward before reaching a leaf
 * value. Summary values are all Strings, while the row values mix Strings and floats.
 */
package com.welnora.vehicle.model.data.artificer;

import java.util.List;

/**
 * Root holder whose only state is the data reference, which stays null until setData is called.
 */
public class ArtificerHomeRsp {

    private DataBean data;

    /**
     * Returns the stored reference itself rather than a copy, so changes made through it show up
     * in this object; a null here means there is no time window or statistics to read.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static and nested, it can be created with new ArtificerHomeRsp.DataBean() without an
     * enclosing instance. It is a separate type from the DataBean nested in ArtificerOrderRsp even
     * though the first four fields match, so an instance of one cannot be assigned where the other
     * is expected.
     */
    public static class DataBean {

        /**
         * The window bounds and timeType are kept as raw Strings; nothing here parses them, orders
         * them or checks that startTime comes before endTime.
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

        /**
         * Null until setStatistics runs, so a reader going on to getSummaryData or
         * getBusinessAnalysisData must check this first to avoid a NullPointerException.
         */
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
         * Groups a single summary block with a list of per-entry rows. The two are independent
         * fields, so nothing keeps the row values in step with the summary values.
         */
        public static class StatisticsBean {

            private SummaryDataBean summaryData;
            /**
             * The list is stored and returned as the same reference with no copy, so adding to a
             * list obtained from the getter changes this object. It may be null when never set, or
             * empty, and a loop over it needs to handle both cases.
             */
            private List<BusinessAnalysisDataBean> businessAnalysisData;

            public List<BusinessAnalysisDataBean> getBusinessAnalysisData() {
                return businessAnalysisData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setBusinessAnalysisData(List<BusinessAnalysisDataBean> businessAnalysisData) {
                this.businessAnalysisData = businessAnalysisData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Eleven metrics, each kept in three Strings: the current value, a last-prefixed value
             * and a Ratio-suffixed value, making 33 fields. Setting one member of a trio never
             * updates the other two, and no arithmetic between them is done here.
             */
            public static class SummaryDataBean {

                /**
                 * Every value in this class is a String, so a caller that needs a number must
                 * parse it. Parsing a null or non-numeric String throws: a NumberFormatException,
                 * or a NullPointerException from Float.parseFloat(null). Unset or blank fields
                 * therefore have to be screened first.
                 */
                private String detectCarCount;
                private String detectCarCountRatio;
                private String guestOrderCount;
                private String guestOrderCountRatio;
                /**
                 * The last-prefixed fields have no Ratio companions of their own. They pair by
                 * name with the current fields declared further down, but each is set separately.
                 */
                private String lastDetectCarCount;
                private String lastGuestOrderCount;
                private String lastMemberCardAmount;
                private String lastMemberCardChargeAmount;
                private String lastMemberOrderCount;
                private String lastOrderAtv;
                private String lastOrderGoodsAmount;
                private String lastOrderRealAmount;
                private String lastOrderWorkAmount;
                private String lastReceiveCarCount;
                private String lastRepairCarCount;
                private String memberCardAmount;
                private String memberCardAmountRatio;
                private String memberCardChargeAmount;
                private String memberCardChargeAmountRatio;
                private String memberOrderCount;
                private String memberOrderCountRatio;
                /**
                 * orderAtv is a String here like the counts and amounts, whereas
                 * BusinessAnalysisDataBean keeps its own orderAtv as a float. Code moving a value
                 * between the two must convert it.
                 */
                private String orderAtv;
                private String orderAtvRatio;
                private String orderGoodsAmount;
                private String orderGoodsAmountRatio;
                private String orderRealAmount;
                private String orderRealAmountRatio;
                private String orderWorkAmount;
                private String orderWorkAmountRatio;
                private String receiveCarCount;
                private String receiveCarCountRatio;
                private String repairCarCount;
                private String repairCarCountRatio;

                /**
                 * Getters return the stored String unchanged, including null when the matching
                 * setter was never called; no zero or empty default is substituted.
                 */
                public String getDetectCarCount() {
                    return detectCarCount;
                }

                public String getDetectCarCountRatio() {
                    return detectCarCountRatio;
                }

                public String getGuestOrderCount() {
                    return guestOrderCount;
                }

                public String getGuestOrderCountRatio() {
                    return guestOrderCountRatio;
                }

                public String getLastDetectCarCount() {
                    return lastDetectCarCount;
                }

                public String getLastGuestOrderCount() {
                    return lastGuestOrderCount;
                }

                public String getLastMemberCardAmount() {
                    return lastMemberCardAmount;
                }

                public String getLastMemberCardChargeAmount() {
                    return lastMemberCardChargeAmount;
                }

                public String getLastMemberOrderCount() {
                    return lastMemberOrderCount;
                }

                public String getLastOrderAtv() {
                    return lastOrderAtv;
                }

                public String getLastOrderGoodsAmount() {
                    return lastOrderGoodsAmount;
                }

                public String getLastOrderRealAmount() {
                    return lastOrderRealAmount;
                }

                public String getLastOrderWorkAmount() {
                    return lastOrderWorkAmount;
                }

                public String getLastReceiveCarCount() {
                    return lastReceiveCarCount;
                }

                public String getLastRepairCarCount() {
                    return lastRepairCarCount;
                }

                public String getMemberCardAmount() {
                    return memberCardAmount;
                }

                public String getMemberCardAmountRatio() {
                    return memberCardAmountRatio;
                }

                public String getMemberCardChargeAmount() {
                    return memberCardChargeAmount;
                }

                public String getMemberCardChargeAmountRatio() {
                    return memberCardChargeAmountRatio;
                }

                public String getMemberOrderCount() {
                    return memberOrderCount;
                }

                public String getMemberOrderCountRatio() {
                    return memberOrderCountRatio;
                }

                public String getOrderAtv() {
                    return orderAtv;
                }

                public String getOrderAtvRatio() {
                    return orderAtvRatio;
                }

                public String getOrderGoodsAmount() {
                    return orderGoodsAmount;
                }

                public String getOrderGoodsAmountRatio() {
                    return orderGoodsAmountRatio;
                }

                public String getOrderRealAmount() {
                    return orderRealAmount;
                }

                public String getOrderRealAmountRatio() {
                    return orderRealAmountRatio;
                }

                public String getOrderWorkAmount() {
                    return orderWorkAmount;
                }

                public String getOrderWorkAmountRatio() {
                    return orderWorkAmountRatio;
                }

                public String getReceiveCarCount() {
                    return receiveCarCount;
                }

                public String getReceiveCarCountRatio() {
                    return receiveCarCountRatio;
                }

                public String getRepairCarCount() {
                    return repairCarCount;
                }

                public String getRepairCarCountRatio() {
                    return repairCarCountRatio;
                }

                /**
                 * Setters store the given String as is, null and empty included, with no trimming
                 * or format check; a later call overwrites the earlier value.
                 */
                public void setDetectCarCount(String detectCarCount) {
                    this.detectCarCount = detectCarCount;
                }

                public void setDetectCarCountRatio(String detectCarCountRatio) {
                    this.detectCarCountRatio = detectCarCountRatio;
                }

                public void setGuestOrderCount(String guestOrderCount) {
                    this.guestOrderCount = guestOrderCount;
                }

                public void setGuestOrderCountRatio(String guestOrderCountRatio) {
                    this.guestOrderCountRatio = guestOrderCountRatio;
                }

                public void setLastDetectCarCount(String lastDetectCarCount) {
                    this.lastDetectCarCount = lastDetectCarCount;
                }

                public void setLastGuestOrderCount(String lastGuestOrderCount) {
                    this.lastGuestOrderCount = lastGuestOrderCount;
                }

                public void setLastMemberCardAmount(String lastMemberCardAmount) {
                    this.lastMemberCardAmount = lastMemberCardAmount;
                }

                public void setLastMemberCardChargeAmount(String lastMemberCardChargeAmount) {
                    this.lastMemberCardChargeAmount = lastMemberCardChargeAmount;
                }

                public void setLastMemberOrderCount(String lastMemberOrderCount) {
                    this.lastMemberOrderCount = lastMemberOrderCount;
                }

                public void setLastOrderAtv(String lastOrderAtv) {
                    this.lastOrderAtv = lastOrderAtv;
                }

                public void setLastOrderGoodsAmount(String lastOrderGoodsAmount) {
                    this.lastOrderGoodsAmount = lastOrderGoodsAmount;
                }

                public void setLastOrderRealAmount(String lastOrderRealAmount) {
                    this.lastOrderRealAmount = lastOrderRealAmount;
                }

                public void setLastOrderWorkAmount(String lastOrderWorkAmount) {
                    this.lastOrderWorkAmount = lastOrderWorkAmount;
                }

                public void setLastReceiveCarCount(String lastReceiveCarCount) {
                    this.lastReceiveCarCount = lastReceiveCarCount;
                }

                public void setLastRepairCarCount(String lastRepairCarCount) {
                    this.lastRepairCarCount = lastRepairCarCount;
                }

                public void setMemberCardAmount(String memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setMemberCardAmountRatio(String memberCardAmountRatio) {
                    this.memberCardAmountRatio = memberCardAmountRatio;
                }

                public void setMemberCardChargeAmount(String memberCardChargeAmount) {
                    this.memberCardChargeAmount = memberCardChargeAmount;
                }

                public void setMemberCardChargeAmountRatio(String memberCardChargeAmountRatio) {
                    this.memberCardChargeAmountRatio = memberCardChargeAmountRatio;
                }

                public void setMemberOrderCount(String memberOrderCount) {
                    this.memberOrderCount = memberOrderCount;
                }

                public void setMemberOrderCountRatio(String memberOrderCountRatio) {
                    this.memberOrderCountRatio = memberOrderCountRatio;
                }

                public void setOrderAtv(String orderAtv) {
                    this.orderAtv = orderAtv;
                }

                public void setOrderAtvRatio(String orderAtvRatio) {
                    this.orderAtvRatio = orderAtvRatio;
                }

                public void setOrderGoodsAmount(String orderGoodsAmount) {
                    this.orderGoodsAmount = orderGoodsAmount;
                }

                public void setOrderGoodsAmountRatio(String orderGoodsAmountRatio) {
                    this.orderGoodsAmountRatio = orderGoodsAmountRatio;
                }

                public void setOrderRealAmount(String orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setOrderRealAmountRatio(String orderRealAmountRatio) {
                    this.orderRealAmountRatio = orderRealAmountRatio;
                }

                public void setOrderWorkAmount(String orderWorkAmount) {
                    this.orderWorkAmount = orderWorkAmount;
                }

                public void setOrderWorkAmountRatio(String orderWorkAmountRatio) {
                    this.orderWorkAmountRatio = orderWorkAmountRatio;
                }

                public void setReceiveCarCount(String receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setReceiveCarCountRatio(String receiveCarCountRatio) {
                    this.receiveCarCountRatio = receiveCarCountRatio;
                }

                public void setRepairCarCount(String repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }

                public void setRepairCarCountRatio(String repairCarCountRatio) {
                    this.repairCarCountRatio = repairCarCountRatio;
                }
            }

            /**
             * One row of the list held by StatisticsBean. It carries its own startTime and
             * endTime, kept apart from DataBean's window, plus a name and cnName pair of Strings.
             * Nothing here ties the row's bounds to the outer window.
             */
            public static class BusinessAnalysisDataBean {

                private String cnName;
                /**
                 * Numeric metrics here are primitive floats, so an unset field reads 0.0f and
                 * cannot be told apart from a real zero. A float keeps about seven significant
                 * digits. For example, 16777217 stored through setDetectCarCount reads back as
                 * 16777216.0, and 123456.78 is held as 123456.78125.
                 */
                private float detectCarCount;
                private String endTime;
                private float memberCardAmount;
                private String name;
                private float orderAtv;
                /**
                 * orderCount is a String while the other counts in this row are floats. It
                 * therefore reads null rather than 0.0f when unset, and it needs parsing before
                 * any arithmetic.
                 */
                private String orderCount;
                private float orderRealAmount;
                private float receiveCarCount;
                private String startTime;

                public String getCnName() {
                    return cnName;
                }

                public float getDetectCarCount() {
                    return detectCarCount;
                }

                public String getEndTime() {
                    return endTime;
                }

                public float getMemberCardAmount() {
                    return memberCardAmount;
                }

                public String getName() {
                    return name;
                }

                public float getOrderAtv() {
                    return orderAtv;
                }

                public String getOrderCount() {
                    return orderCount;
                }

                public float getOrderRealAmount() {
                    return orderRealAmount;
                }

                public float getReceiveCarCount() {
                    return receiveCarCount;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setCnName(String cnName) {
                    this.cnName = cnName;
                }

                /**
                 * Takes a primitive float, so null cannot be passed. Passing a boxed Float unboxes
                 * it, which throws a NullPointerException if that Float is null.
                 */
                public void setDetectCarCount(float detectCarCount) {
                    this.detectCarCount = detectCarCount;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setMemberCardAmount(float memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setOrderAtv(float orderAtv) {
                    this.orderAtv = orderAtv;
                }

                public void setOrderCount(String orderCount) {
                    this.orderCount = orderCount;
                }

                public void setOrderRealAmount(float orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setReceiveCarCount(float receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }
        }
    }
}
