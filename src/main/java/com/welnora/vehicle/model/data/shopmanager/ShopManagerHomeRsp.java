/*
 * Holds a statistics response as nested plain beans: an outer holder wraps one DataBean with a
 * time window and a StatisticsBean, which pairs a SummaryDataBean of headline figures with a list
 * of BusinessAnalysisDataBean entries. Every type only stores what its setters receive and hands
 * it back from its getters, with no parsing, validation, copying or arithmetic. The summary keeps
 * all its figures as text, while the list entries keep their measures as float, so any code that
 * relates the two must convert between them. Each reference starts null until it is set, so
 * readers check every level from getData() down.
 */
package com.welnora.vehicle.model.data.shopmanager;

import java.util.List;

/**
 * Suppresses one named class-naming inspection warning; it has no effect when the code runs.
 */
@SuppressWarnings("AlibabaClassNamingShouldBeCamel")
public class ShopManagerHomeRsp {

    /**
     * Starts null; getData() returns null until setData is called, so nothing below can be reached
     * before then without a null check.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares its four field names with ShopManagerArtificerRsp.DataBean but is a separate static
     * nested type, so values cannot pass between the two without copying field by field.
     */
    public static class DataBean {

        /**
         * The window bounds are raw text; nothing checks their format or that startTime comes
         * before endTime.
         */
        private String endTime;
        private String startTime;
        private StatisticsBean statistics;

        /**
         * timeType is unchecked text; readers that branch on it need a default branch for unknown
         * or null values.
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
         * summaryData and businessAnalysisData start null and are set independently, so either may
         * be present without the other; an absent list and an empty list are different cases for a
         * reader.
         */
        public static class StatisticsBean {

            private SummaryDataBean summaryData;
            private List<BusinessAnalysisDataBean> businessAnalysisData;

            /**
             * Returns the held list, not a copy, so changes made through the result change this
             * bean.
             */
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
             * Each entry carries its own startTime and endTime, separate from the window in
             * DataBean; its three measures are primitive floats, so a measure that was never set
             * reads 0.0 rather than null and cannot be told apart from a real zero.
             */
            public static class BusinessAnalysisDataBean {

                private String endTime;
                /**
                 * Counts are held in float, so a cast back to int truncates: (int) 4.0f gives 4,
                 * but a value stored as 3.9999998f gives 3, while Math.round(3.9999998f) gives 4.
                 */
                private float detectCarCount;
                private String cnName;
                /**
                 * orderRealAmount is float here but String in SummaryDataBean; checking a sum of
                 * entries against the summary means parsing the summary text first, for example
                 * Float.parseFloat("250.0") gives 250.0f, and null or non-numeric text throws.
                 */
                private float orderRealAmount;
                private float receiveCarCount;
                private String startTime;
                private String name;

                public String getEndTime() {
                    return endTime;
                }

                public float getDetectCarCount() {
                    return detectCarCount;
                }

                public String getCnName() {
                    return cnName;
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

                public String getName() {
                    return name;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setDetectCarCount(float detectCarCount) {
                    this.detectCarCount = detectCarCount;
                }

                public void setCnName(String cnName) {
                    this.cnName = cnName;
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

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * Holds every headline figure as a String, including counts, amounts and ratios, so no
             * arithmetic or comparison works until the reader parses each one; a null, or text
             * that is not a number, makes Float.parseFloat throw.
             */
            public static class SummaryDataBean {

                /**
                 * Most measures come as a group of three: a current value, a lastX value and an
                 * XRatio value (for example receiveCarCount, lastReceiveCarCount and
                 * receiveCarCountRatio); the class stores all three independently and never
                 * derives the ratio from the other two, so they can disagree.
                 */
                private String repairCarCountRatio;
                private String orderAtvRatio;
                private String repairCarCount;
                /**
                 * The conversion group breaks that naming pattern: its change value is
                 * converCarIncreaseRatio, not a name built from the converCarRatio stem, so code
                 * that builds getter names from a shared stem will miss it.
                 */
                private String converCarRatio;
                private String converCarIncreaseRatio;
                private String lastReceiveCarCount;
                private String orderWorkAmount;
                private String memberCardAmount;
                private String lastOrderGoodsAmount;
                private String lastMemberCardAmount;
                private String orderAtv;
                private String lastOrderAtv;
                private String orderWorkAmountRatio;
                private String orderGoodsAmount;
                private String orderRealAmountRatio;
                private String receiveCarCount;
                private String lastOrderRealAmount;
                private String lastConverCarRatio;
                private String lastOrderWorkAmount;
                private String memberCardAmountRatio;
                private String orderGoodsAmountRatio;
                private String lastRepairCarCount;
                private String lastDetectCarCount;
                private String receiveCarCountRatio;
                private String detectCarCountRatio;
                private String detectCarCount;
                private String orderRealAmount;

                /**
                 * Like every getter in this class, it returns the stored text as is, which is null
                 * when the matching setter was never called.
                 */
                public String getRepairCarCountRatio() {
                    return repairCarCountRatio;
                }

                public String getOrderAtvRatio() {
                    return orderAtvRatio;
                }

                public String getRepairCarCount() {
                    return repairCarCount;
                }

                public String getConverCarRatio() {
                    return converCarRatio;
                }

                public String getConverCarIncreaseRatio() {
                    return converCarIncreaseRatio;
                }

                public String getLastReceiveCarCount() {
                    return lastReceiveCarCount;
                }

                public String getOrderWorkAmount() {
                    return orderWorkAmount;
                }

                public String getMemberCardAmount() {
                    return memberCardAmount;
                }

                public String getLastOrderGoodsAmount() {
                    return lastOrderGoodsAmount;
                }

                public String getLastMemberCardAmount() {
                    return lastMemberCardAmount;
                }

                public String getOrderAtv() {
                    return orderAtv;
                }

                public String getLastOrderAtv() {
                    return lastOrderAtv;
                }

                public String getOrderWorkAmountRatio() {
                    return orderWorkAmountRatio;
                }

                public String getOrderGoodsAmount() {
                    return orderGoodsAmount;
                }

                public String getOrderRealAmountRatio() {
                    return orderRealAmountRatio;
                }

                public String getReceiveCarCount() {
                    return receiveCarCount;
                }

                public String getLastOrderRealAmount() {
                    return lastOrderRealAmount;
                }

                public String getLastConverCarRatio() {
                    return lastConverCarRatio;
                }

                public String getLastOrderWorkAmount() {
                    return lastOrderWorkAmount;
                }

                public String getMemberCardAmountRatio() {
                    return memberCardAmountRatio;
                }

                public String getOrderGoodsAmountRatio() {
                    return orderGoodsAmountRatio;
                }

                public String getLastRepairCarCount() {
                    return lastRepairCarCount;
                }

                public String getLastDetectCarCount() {
                    return lastDetectCarCount;
                }

                public String getReceiveCarCountRatio() {
                    return receiveCarCountRatio;
                }

                public String getDetectCarCountRatio() {
                    return detectCarCountRatio;
                }

                public String getDetectCarCount() {
                    return detectCarCount;
                }

                public String getOrderRealAmount() {
                    return orderRealAmount;
                }

                public void setRepairCarCountRatio(String repairCarCountRatio) {
                    this.repairCarCountRatio = repairCarCountRatio;
                }

                public void setOrderAtvRatio(String orderAtvRatio) {
                    this.orderAtvRatio = orderAtvRatio;
                }

                public void setRepairCarCount(String repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }

                public void setConverCarRatio(String converCarRatio) {
                    this.converCarRatio = converCarRatio;
                }

                public void setConverCarIncreaseRatio(String converCarIncreaseRatio) {
                    this.converCarIncreaseRatio = converCarIncreaseRatio;
                }

                public void setLastReceiveCarCount(String lastReceiveCarCount) {
                    this.lastReceiveCarCount = lastReceiveCarCount;
                }

                public void setOrderWorkAmount(String orderWorkAmount) {
                    this.orderWorkAmount = orderWorkAmount;
                }

                public void setMemberCardAmount(String memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setLastOrderGoodsAmount(String lastOrderGoodsAmount) {
                    this.lastOrderGoodsAmount = lastOrderGoodsAmount;
                }

                public void setLastMemberCardAmount(String lastMemberCardAmount) {
                    this.lastMemberCardAmount = lastMemberCardAmount;
                }

                public void setOrderAtv(String orderAtv) {
                    this.orderAtv = orderAtv;
                }

                public void setLastOrderAtv(String lastOrderAtv) {
                    this.lastOrderAtv = lastOrderAtv;
                }

                public void setOrderWorkAmountRatio(String orderWorkAmountRatio) {
                    this.orderWorkAmountRatio = orderWorkAmountRatio;
                }

                public void setOrderGoodsAmount(String orderGoodsAmount) {
                    this.orderGoodsAmount = orderGoodsAmount;
                }

                public void setOrderRealAmountRatio(String orderRealAmountRatio) {
                    this.orderRealAmountRatio = orderRealAmountRatio;
                }

                public void setReceiveCarCount(String receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setLastOrderRealAmount(String lastOrderRealAmount) {
                    this.lastOrderRealAmount = lastOrderRealAmount;
                }

                public void setLastConverCarRatio(String lastConverCarRatio) {
                    this.lastConverCarRatio = lastConverCarRatio;
                }

                public void setLastOrderWorkAmount(String lastOrderWorkAmount) {
                    this.lastOrderWorkAmount = lastOrderWorkAmount;
                }

                public void setMemberCardAmountRatio(String memberCardAmountRatio) {
                    this.memberCardAmountRatio = memberCardAmountRatio;
                }

                public void setOrderGoodsAmountRatio(String orderGoodsAmountRatio) {
                    this.orderGoodsAmountRatio = orderGoodsAmountRatio;
                }

                public void setLastRepairCarCount(String lastRepairCarCount) {
                    this.lastRepairCarCount = lastRepairCarCount;
                }

                public void setLastDetectCarCount(String lastDetectCarCount) {
                    this.lastDetectCarCount = lastDetectCarCount;
                }

                public void setReceiveCarCountRatio(String receiveCarCountRatio) {
                    this.receiveCarCountRatio = receiveCarCountRatio;
                }

                public void setDetectCarCountRatio(String detectCarCountRatio) {
                    this.detectCarCountRatio = detectCarCountRatio;
                }

                public void setDetectCarCount(String detectCarCount) {
                    this.detectCarCount = detectCarCount;
                }

                /**
                 * Setters here take any text, including null; none of them checks that the value
                 * is numeric.
                 */
                public void setOrderRealAmount(String orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }
            }
        }
    }
}
