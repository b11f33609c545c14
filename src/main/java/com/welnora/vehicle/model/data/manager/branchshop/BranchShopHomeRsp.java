/*
 * Holds a nested, mutable tree of values for a branch-shop home view. A root object wraps one
 * DataBean, which carries a start time, an end time, a time type and a StatisticsBean.
 * StatisticsBean groups one summary of String figures, one bundle of mechanic series lists and
 * four per-person store lists; each store entry pairs identity strings with a single numeric
 * figure. No class here computes, validates or links anything: each method reads or replaces one
 * field, so a caller fills the tree top-down through setters and reads it back the same way. Unset
 * references stay null and unset primitives stay zero, so readers must check each level before
 * descending.
 */
package com.welnora.vehicle.model.data.manager.branchshop;

import com.welnora.vehicle.model.data.common.MechanicsBean;

import java.util.List;

/**
 * Root of the tree. Its only state is the DataBean reference, which is null until setData runs, so
 * calling getData().getStatistics() on a fresh instance throws NullPointerException.
 */
public class BranchShopHomeRsp {

    /**
     * getData and setData share this field. The setter keeps the caller's object itself rather
     * than a copy, so later changes to that DataBean show through this root.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole DataBean; passing null clears the tree below this root.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds the reporting window as three unparsed Strings beside the statistics block. Nothing
     * here checks that startTime precedes endTime or what format either uses, so any comparison
     * must parse them first.
     */
    public static class DataBean {

        private String endTime;
        private String startTime;
        /**
         * The only path from the window down to the figures; it is null unless setStatistics was
         * called.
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

        /**
         * Stores the String as given, with no format check and no ordering check against
         * startTime.
         */
        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Accepts any String, including null; nothing here limits timeType to a fixed set of
         * values.
         */
        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }

        /**
         * Groups all figures for one window. The two single-object fields and the four lists are
         * set independently, and nothing ties the length or order of one list to another. Code
         * that pairs store entries across lists should therefore match them by userId rather than
         * by position.
         */
        public static class StatisticsBean {

            private MechanicAnalysisDataBean mechanicAnalysisData;
            private SummaryDataBean summaryData;
            /**
             * Each list field is null until its setter runs, and an empty list is a separate state
             * from null, so callers that iterate must handle both.
             */
            private List<StoreConverCarDataBean> storeConverCarData;
            private List<StoreRealAmountDataBean> storeRealAmountData;
            private List<StoreReceiveCarDataBean> storeReceiveCarData;
            private List<StoreRepairCarDataBean> storeRepairCarData;

            public MechanicAnalysisDataBean getMechanicAnalysisData() {
                return mechanicAnalysisData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public List<StoreConverCarDataBean> getStoreConverCarData() {
                return storeConverCarData;
            }

            public List<StoreRealAmountDataBean> getStoreRealAmountData() {
                return storeRealAmountData;
            }

            public List<StoreReceiveCarDataBean> getStoreReceiveCarData() {
                return storeReceiveCarData;
            }

            public List<StoreRepairCarDataBean> getStoreRepairCarData() {
                return storeRepairCarData;
            }

            public void setMechanicAnalysisData(MechanicAnalysisDataBean mechanicAnalysisData) {
                this.mechanicAnalysisData = mechanicAnalysisData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Stores the list reference itself, so later additions to the caller's list appear
             * here and changes made through the getter reach the caller's list.
             */
            public void setStoreConverCarData(List<StoreConverCarDataBean> storeConverCarData) {
                this.storeConverCarData = storeConverCarData;
            }

            public void setStoreRealAmountData(List<StoreRealAmountDataBean> storeRealAmountData) {
                this.storeRealAmountData = storeRealAmountData;
            }

            public void setStoreReceiveCarData(List<StoreReceiveCarDataBean> storeReceiveCarData) {
                this.storeReceiveCarData = storeReceiveCarData;
            }

            public void setStoreRepairCarData(List<StoreRepairCarDataBean> storeRepairCarData) {
                this.storeRepairCarData = storeRepairCarData;
            }

            /**
             * Bundles three series lists with a list of shared MechanicsBean objects. All four are
             * set separately, so their sizes need not agree, and a reader cannot assume that
             * series index i belongs to mechanics index i.
             */
            public static class MechanicAnalysisDataBean {
                private List<MechanicConverCarAnalysisDataBean> mechanicConverCarAnalysisData;
                private List<MechanicReceiveCarAnalysisDataBean> mechanicReceiveCarAnalysisData;
                private List<MechanicRepairCarAnalysisDataBean> mechanicRepairCarAnalysisData;
                private List<MechanicsBean> mechanics;

                public List<MechanicConverCarAnalysisDataBean> getMechanicConverCarAnalysisData() {
                    return mechanicConverCarAnalysisData;
                }

                public List<MechanicReceiveCarAnalysisDataBean> getMechanicReceiveCarAnalysisData() {
                    return mechanicReceiveCarAnalysisData;
                }

                public List<MechanicRepairCarAnalysisDataBean> getMechanicRepairCarAnalysisData() {
                    return mechanicRepairCarAnalysisData;
                }

                public List<MechanicsBean> getMechanics() {
                    return mechanics;
                }

                public void setMechanicConverCarAnalysisData(List<MechanicConverCarAnalysisDataBean> mechanicConverCarAnalysisData) {
                    this.mechanicConverCarAnalysisData = mechanicConverCarAnalysisData;
                }

                public void setMechanicReceiveCarAnalysisData(List<MechanicReceiveCarAnalysisDataBean> mechanicReceiveCarAnalysisData) {
                    this.mechanicReceiveCarAnalysisData = mechanicReceiveCarAnalysisData;
                }

                public void setMechanicRepairCarAnalysisData(List<MechanicRepairCarAnalysisDataBean> mechanicRepairCarAnalysisData) {
                    this.mechanicRepairCarAnalysisData = mechanicRepairCarAnalysisData;
                }

                public void setMechanics(List<MechanicsBean> mechanics) {
                    this.mechanics = mechanics;
                }

                /**
                 * One series entry. It holds a label pair (an int name and a String cnName), its
                 * own start and end Strings, and a list of Float values.
                 */
                public static class MechanicConverCarAnalysisDataBean {

                    private String cnName;
                    private String endTime;
                    /**
                     * Declared int while cnName is a String. An unset value reads as 0, which
                     * cannot be told apart from a real 0.
                     */
                    private int name;
                    private String startTime;
                    /**
                     * Boxed Float elements may be null, and unboxing a null element, as in float v
                     * = list.get(i), throws NullPointerException. A value such as 0.1 is held as
                     * the nearest float, 0.100000001490116..., so sums over many elements can
                     * drift in the last digits.
                     */
                    private List<Float> mechanicConverCarData;

                    public String getCnName() {
                        return cnName;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    /**
                     * Returns the primitive as stored, so it gives 0 when setName was never
                     * called.
                     */
                    public int getName() {
                        return name;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public List<Float> getMechanicConverCarData() {
                        return mechanicConverCarData;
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

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setMechanicConverCarData(List<Float> mechanicConverCarData) {
                        this.mechanicConverCarData = mechanicConverCarData;
                    }
                }

                /**
                 * Same shape as the Float series above, but its values are Integer counts, so code
                 * handling both kinds of series cannot share one element type without converting.
                 */
                public static class MechanicReceiveCarAnalysisDataBean {

                    private String cnName;
                    private String endTime;
                    private int name;
                    private String startTime;
                    /**
                     * Integer elements may be null. Unboxing one with int n = list.get(i) throws
                     * NullPointerException, so summing code has to skip nulls or default them.
                     */
                    private List<Integer> mechanicReceiveCarData;

                    public String getCnName() {
                        return cnName;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public int getName() {
                        return name;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public List<Integer> getMechanicReceiveCarData() {
                        return mechanicReceiveCarData;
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

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setMechanicReceiveCarData(List<Integer> mechanicReceiveCarData) {
                        this.mechanicReceiveCarData = mechanicReceiveCarData;
                    }
                }

                /**
                 * Mirrors the receive series, with Integer values in mechanicRepairCarData. None
                 * of the three series classes shares a supertype with the others, so generic
                 * handling has to be written once per class.
                 */
                public static class MechanicRepairCarAnalysisDataBean {

                    private String cnName;
                    private String endTime;
                    private int name;
                    private String startTime;
                    private List<Integer> mechanicRepairCarData;

                    public String getCnName() {
                        return cnName;
                    }

                    public String getEndTime() {
                        return endTime;
                    }

                    public int getName() {
                        return name;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public List<Integer> getMechanicRepairCarData() {
                        return mechanicRepairCarData;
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

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setMechanicRepairCarData(List<Integer> mechanicRepairCarData) {
                        this.mechanicRepairCarData = mechanicRepairCarData;
                    }
                }

            }

            /**
             * Every figure here is a String, including counts, amounts and ratios, so arithmetic
             * or sorting needs parsing first. Float.parseFloat("12.5") gives 12.5f, while a null,
             * empty or non-numeric value makes the parse throw.
             */
            public static class SummaryDataBean {

                /**
                 * Most current figures, such as orderRealAmount, come with a matching last value
                 * (lastOrderRealAmount) and a ...Ratio field (orderRealAmountRatio).
                 * converCarRatio breaks the pattern: it pairs with lastConverCarRatio and
                 * converCarIncreaseRatio instead. Nothing here derives one member of a group from
                 * another, so whatever sets them must keep each group consistent.
                 */
                private String converCarIncreaseRatio;
                private String converCarRatio;
                private String detectCarCount;
                private String detectCarCountRatio;
                private String lastConverCarRatio;
                private String lastDetectCarCount;
                private String lastMemberCardAmount;
                private String lastOrderAtv;
                private String lastOrderGoodsAmount;
                private String lastOrderRealAmount;
                private String lastOrderWorkAmount;
                private String lastReceiveCarCount;
                private String lastRepairCarCount;
                private String memberCardAmount;
                private String memberCardAmountRatio;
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
                 * Getters return the stored String unchanged, with no default for null and no
                 * handling of units or percent signs.
                 */
                public String getConverCarIncreaseRatio() {
                    return converCarIncreaseRatio;
                }

                public String getConverCarRatio() {
                    return converCarRatio;
                }

                public String getDetectCarCount() {
                    return detectCarCount;
                }

                public String getDetectCarCountRatio() {
                    return detectCarCountRatio;
                }

                public String getLastConverCarRatio() {
                    return lastConverCarRatio;
                }

                public String getLastDetectCarCount() {
                    return lastDetectCarCount;
                }

                public String getLastMemberCardAmount() {
                    return lastMemberCardAmount;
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
                 * Setters accept any String, including null or text that is not a number; nothing
                 * is checked until some reader parses it.
                 */
                public void setConverCarIncreaseRatio(String converCarIncreaseRatio) {
                    this.converCarIncreaseRatio = converCarIncreaseRatio;
                }

                public void setConverCarRatio(String converCarRatio) {
                    this.converCarRatio = converCarRatio;
                }

                public void setDetectCarCount(String detectCarCount) {
                    this.detectCarCount = detectCarCount;
                }

                public void setDetectCarCountRatio(String detectCarCountRatio) {
                    this.detectCarCountRatio = detectCarCountRatio;
                }

                public void setLastConverCarRatio(String lastConverCarRatio) {
                    this.lastConverCarRatio = lastConverCarRatio;
                }

                public void setLastDetectCarCount(String lastDetectCarCount) {
                    this.lastDetectCarCount = lastDetectCarCount;
                }

                public void setLastMemberCardAmount(String lastMemberCardAmount) {
                    this.lastMemberCardAmount = lastMemberCardAmount;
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
             * Per-person entry in one store list. All four store entry classes repeat the same
             * five String fields (cellphone, createdAt, disabledStatus, trueName, userId) and
             * differ only in the name and type of their single figure. They share no supertype.
             */
            public static class StoreConverCarDataBean {

                private String cellphone;
                /**
                 * Primitive float, so an absent value reads as 0.0f and cannot be told apart from
                 * a real zero ratio. The String ratios in SummaryDataBean, by contrast, can be
                 * null.
                 */
                private float converCarRatio;
                private String createdAt;
                /**
                 * Kept as a String, not a boolean. Its values are not constrained here, so compare
                 * it as text.
                 */
                private String disabledStatus;
                private String trueName;
                /**
                 * Nothing enforces that userId values within one list are unique or non-null;
                 * duplicates are kept as given.
                 */
                private String userId;

                public String getCellphone() {
                    return cellphone;
                }

                public float getConverCarRatio() {
                    return converCarRatio;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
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

                public void setConverCarRatio(float converCarRatio) {
                    this.converCarRatio = converCarRatio;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }

            /**
             * Same five identity fields as StoreConverCarDataBean, with orderRealAmount as the
             * float figure.
             */
            public static class StoreRealAmountDataBean {

                private String cellphone;
                private String createdAt;
                private String disabledStatus;
                /**
                 * A float keeps about seven significant digits, so 123456.78 is stored as
                 * 123456.78125. Totals of large amounts rounded to two decimals may therefore
                 * differ from exact decimal sums.
                 */
                private float orderRealAmount;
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

                public float getOrderRealAmount() {
                    return orderRealAmount;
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

                public void setOrderRealAmount(float orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }

            /**
             * Same five identity fields, with an int receiveCarCount as the figure.
             */
            public static class StoreReceiveCarDataBean {

                private String cellphone;
                private String createdAt;
                private String disabledStatus;
                private int receiveCarCount;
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

                /**
                 * Declared float while the field and setter use int, so the int widens on return:
                 * 3 comes back as 3.0f. Counts above 16777216 (2^24) may not come back exactly.
                 */
                public float getReceiveCarCount() {
                    return receiveCarCount;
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

                /**
                 * Takes an int to match the field; only the getter widens to float. A caller that
                 * reads and writes back must cast, as in setReceiveCarCount((int)
                 * entry.getReceiveCarCount()).
                 */
                public void setReceiveCarCount(int receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }

            /**
             * Same five identity fields, with an int repairCarCount as the figure.
             */
            public static class StoreRepairCarDataBean {

                private String cellphone;
                private String createdAt;
                private String disabledStatus;
                private int repairCarCount;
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

                /**
                 * Widens like getReceiveCarCount: an int 7 is returned as 7.0f.
                 */
                public float getRepairCarCount() {
                    return repairCarCount;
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

                /**
                 * As with setReceiveCarCount, passing the float getter's result here needs an
                 * explicit int cast.
                 */
                public void setRepairCarCount(int repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
