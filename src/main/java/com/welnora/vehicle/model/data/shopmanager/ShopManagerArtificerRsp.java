/*
 * Holds a statistics response as a tree of plain mutable beans: an outer holder wraps one
 * DataBean, which carries a time window and a StatisticsBean, which in turn groups a summary, five
 * per-person store lists and a MechanicAnalysisDataBean with per-series number lists. Every type
 * only stores what its setters receive and returns it from its getters. No method parses,
 * validates, copies or computes anything, so all reading of the time texts, amounts and series is
 * left to the code that fills and reads the tree. Any level may be null until its setter has run,
 * so readers walk it from getData() downward and check each step.
 */
package com.welnora.vehicle.model.data.shopmanager;

import com.welnora.vehicle.model.data.common.MechanicsBean;

import java.util.List;

/**
 * Suppresses two named inspection warnings, one about the class name and one about trailing
 * comments; it has no effect when the code runs.
 */
@SuppressWarnings({"AlibabaAvoidCommentBehindStatement", "AlibabaClassNamingShouldBeCamel"})
public class ShopManagerArtificerRsp {

    // The only field at the top level; it starts null, so getData() returns null until setData has
    // been called, and callers must check it before reaching into statistics.
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    // Stores the reference as given, without copying, so later changes made through the same
    // DataBean object show up here; passing null empties the response.
    public void setData(DataBean data) {
        this.data = data;
    }

    // Static nested class, so it can be created without an outer ShopManagerArtificerRsp; it has
    // the same four field names as ShopManagerHomeRsp.DataBean but is a separate type, so neither
    // can be assigned to the other.
    public static class DataBean {

        /**
         * startTime and endTime are kept as raw text with no format check and no ordering check,
         * so nothing here guarantees that startTime comes before endTime; any date parsing and its
         * failure handling belong to the reader.
         */
        private String endTime;
        private String startTime;
        private StatisticsBean statistics;

        /**
         * timeType is free text; no set of allowed values is enforced here, so code that branches
         * on it must handle unknown and null values itself.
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
         * Groups seven independent parts of the statistics; each starts null, and an absent list
         * is a different case from an empty one, so readers that loop over them need a null check
         * as well as handling for size zero.
         */
        public static class StatisticsBean {

            private MechanicAnalysisDataBean mechanicAnalysisData;
            private SummaryDataBean summaryData;
            /**
             * The five store lists use five separate element types that repeat the same person
             * fields (createdAt, trueName, disabledStatus, cellphone, userId) with one or two
             * metric fields each; nothing links entries across lists, so matching one person in
             * two lists means comparing a field such as userId, and duplicates are not prevented.
             */
            private List<StoreRealAmountDataBean> storeRealAmountData;
            private List<StoreConverCarDataBean> storeConverCarData;
            private List<StoreReceiveCarDataBean> storeReceiveCarData;
            private List<StoreRepairCarDataBean> storeRepairCarData;
            private List<StoreRealAmountRatioDataBean> storeRealAmountRatioData;

            public MechanicAnalysisDataBean getMechanicAnalysisData() {
                return mechanicAnalysisData;
            }

            /**
             * Returns the stored list itself rather than a copy, so adding or removing through the
             * result changes what this bean holds; every list getter in this file behaves the same
             * way.
             */
            public List<StoreConverCarDataBean> getStoreConverCarData() {
                return storeConverCarData;
            }

            public List<StoreRealAmountDataBean> getStoreRealAmountData() {
                return storeRealAmountData;
            }

            public List<StoreRealAmountRatioDataBean> getStoreRealAmountRatioData() {
                return storeRealAmountRatioData;
            }

            public List<StoreReceiveCarDataBean> getStoreReceiveCarData() {
                return storeReceiveCarData;
            }

            public List<StoreRepairCarDataBean> getStoreRepairCarData() {
                return storeRepairCarData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setMechanicAnalysisData(MechanicAnalysisDataBean mechanicAnalysisData) {
                this.mechanicAnalysisData = mechanicAnalysisData;
            }

            public void setStoreConverCarData(List<StoreConverCarDataBean> storeConverCarData) {
                this.storeConverCarData = storeConverCarData;
            }

            public void setStoreRealAmountData(List<StoreRealAmountDataBean> storeRealAmountData) {
                this.storeRealAmountData = storeRealAmountData;
            }

            public void setStoreRealAmountRatioData(List<StoreRealAmountRatioDataBean> storeRealAmountRatioData) {
                this.storeRealAmountRatioData = storeRealAmountRatioData;
            }

            public void setStoreReceiveCarData(List<StoreReceiveCarDataBean> storeReceiveCarData) {
                this.storeReceiveCarData = storeReceiveCarData;
            }

            public void setStoreRepairCarData(List<StoreRepairCarDataBean> storeRepairCarData) {
                this.storeRepairCarData = storeRepairCarData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Per-mechanic series: three analysis lists plus a list of MechanicsBean entries; no
             * code here ties the position of a series value to a position in mechanics, so any
             * such pairing is an assumption made by the reading code.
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
                 * One series entry whose values are boxed Float objects; an element may be null,
                 * and unboxing a null element into a float throws NullPointerException, so a loop
                 * written as for (float v : list) needs a null guard.
                 */
                public static class MechanicConverCarAnalysisDataBean {

                    /**
                     * Each series entry carries its own startTime and endTime, separate from the
                     * window in DataBean; nothing here keeps the two windows equal.
                     */
                    private String endTime;
                    /**
                     * cnName and name are two independent strings; neither is derived from the
                     * other, and either may be null.
                     */
                    private String cnName;
                    private String startTime;
                    private String name;
                    /**
                     * Unlike the receive and repair series, which hold Integer, this series holds
                     * Float, so code that draws all three together must convert the types before
                     * treating them as one kind of list.
                     */
                    private List<Float> mechanicConverCarData;

                    public String getEndTime() {
                        return endTime;
                    }

                    public String getCnName() {
                        return cnName;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<Float> getMechanicConverCarData() {
                        return mechanicConverCarData;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public void setCnName(String cnName) {
                        this.cnName = cnName;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setMechanicConverCarData(List<Float> mechanicConverCarData) {
                        this.mechanicConverCarData = mechanicConverCarData;
                    }
                }

                /**
                 * Same shape as the conversion entry but with Integer values; unboxing a null
                 * element still throws NullPointerException.
                 */
                public static class MechanicReceiveCarAnalysisDataBean {

                    private String endTime;
                    private String cnName;
                    private String startTime;
                    private String name;
                    private List<Integer> mechanicReceiveCarData;

                    public String getEndTime() {
                        return endTime;
                    }

                    public String getCnName() {
                        return cnName;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<Integer> getMechanicReceiveCarData() {
                        return mechanicReceiveCarData;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public void setCnName(String cnName) {
                        this.cnName = cnName;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setMechanicReceiveCarData(List<Integer> mechanicReceiveCarData) {
                        this.mechanicReceiveCarData = mechanicReceiveCarData;
                    }
                }

                /**
                 * Same shape as the receive entry; the three entry classes are separate types, so
                 * a change to one field name or type has to be repeated by hand in the others to
                 * keep them matching.
                 */
                public static class MechanicRepairCarAnalysisDataBean {

                    private String endTime;
                    private String cnName;
                    private String startTime;
                    private String name;
                    private List<Integer> mechanicRepairCarData;

                    public String getEndTime() {
                        return endTime;
                    }

                    public String getCnName() {
                        return cnName;
                    }

                    public String getStartTime() {
                        return startTime;
                    }

                    public String getName() {
                        return name;
                    }

                    public List<Integer> getMechanicRepairCarData() {
                        return mechanicRepairCarData;
                    }

                    public void setEndTime(String endTime) {
                        this.endTime = endTime;
                    }

                    public void setCnName(String cnName) {
                        this.cnName = cnName;
                    }

                    public void setStartTime(String startTime) {
                        this.startTime = startTime;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setMechanicRepairCarData(List<Integer> mechanicRepairCarData) {
                        this.mechanicRepairCarData = mechanicRepairCarData;
                    }
                }
            }

            /**
             * Holds two amounts as text rather than numbers, so comparing them needs parsing
             * first: Float.parseFloat("120.5") gives 120.5f, while a null value throws
             * NullPointerException and non-numeric text throws NumberFormatException.
             */
            public static class SummaryDataBean {

                private String orderRealAmount;
                /**
                 * lastOrderRealAmount sits beside orderRealAmount with no computed difference or
                 * ratio; any change between the two has to be worked out by the reader.
                 */
                private String lastOrderRealAmount;

                public String getOrderRealAmount() {
                    return orderRealAmount;
                }

                public String getLastOrderRealAmount() {
                    return lastOrderRealAmount;
                }

                public void setOrderRealAmount(String orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setLastOrderRealAmount(String lastOrderRealAmount) {
                    this.lastOrderRealAmount = lastOrderRealAmount;
                }
            }


            /**
             * converCarRatio is a primitive float, so an entry whose setter was never called reads
             * 0.0 and cannot be told apart from a real zero ratio.
             */
            public static class StoreConverCarDataBean {

                private String createdAt;
                private String trueName;
                /**
                 * disabledStatus is a String, not a boolean; no accepted values are defined here,
                 * so code that filters people by it must compare the text itself and decide how to
                 * treat null.
                 */
                private String disabledStatus;
                /**
                 * cellphone and trueName are handed back exactly as stored, with no masking, so
                 * any display or logging code decides how much of them to show.
                 */
                private String cellphone;
                private String userId;
                private float converCarRatio;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getTrueName() {
                    return trueName;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getUserId() {
                    return userId;
                }

                public float getConverCarRatio() {
                    return converCarRatio;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setConverCarRatio(float converCarRatio) {
                    this.converCarRatio = converCarRatio;
                }
            }

            /**
             * repairCarCount is declared float, while the per-mechanic repair series uses Integer;
             * comparing the two needs a conversion, and a cast truncates, so (int) 3.0f gives 3
             * but (int) 2.9f gives 2.
             */
            public static class StoreRepairCarDataBean {

                private String createdAt;
                private String trueName;
                private String disabledStatus;
                private String cellphone;
                private String userId;
                private float repairCarCount;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getTrueName() {
                    return trueName;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getUserId() {
                    return userId;
                }

                public float getRepairCarCount() {
                    return repairCarCount;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setRepairCarCount(float repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }
            }

            /**
             * Carries the amount in two forms: orderRealAmount as text and orderRealAmountRatio as
             * a float, while StoreRealAmountDataBean keeps its orderRealAmount as a float; the
             * same getter name therefore returns String here and float there, which matters when
             * moving code between the two.
             */
            public static class StoreRealAmountRatioDataBean {

                private String createdAt;
                private String trueName;
                private String disabledStatus;
                private String cellphone;
                private String userId;
                private String orderRealAmount;
                /**
                 * The ratio is not computed from orderRealAmount anywhere in this class; the two
                 * are set separately and can disagree.
                 */
                private float orderRealAmountRatio;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getTrueName() {
                    return trueName;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getUserId() {
                    return userId;
                }

                public String getOrderRealAmount() {
                    return orderRealAmount;
                }

                public float getOrderRealAmountRatio() {
                    return orderRealAmountRatio;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setOrderRealAmount(String orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setOrderRealAmountRatio(float orderRealAmountRatio) {
                    this.orderRealAmountRatio = orderRealAmountRatio;
                }
            }

            /**
             * receiveCarCount is a primitive float like the other single-metric entries, so a
             * count that was never set reads 0.0.
             */
            public static class StoreReceiveCarDataBean {

                private String createdAt;
                private String trueName;
                private String disabledStatus;
                private String cellphone;
                private String userId;
                private float receiveCarCount;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getTrueName() {
                    return trueName;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getUserId() {
                    return userId;
                }

                public float getReceiveCarCount() {
                    return receiveCarCount;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setReceiveCarCount(float receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }
            }

            public static class StoreRealAmountDataBean {

                private String createdAt;
                private String trueName;
                private String disabledStatus;
                private String cellphone;
                private String userId;
                /**
                 * A float keeps roughly seven significant digits: 12345678.9 is held as
                 * 12345679.0, and 0.1 is held as the nearest binary value, so summing many entries
                 * can drift in the last digits.
                 */
                private float orderRealAmount;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getTrueName() {
                    return trueName;
                }

                public String getDisabledStatus() {
                    return disabledStatus;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getUserId() {
                    return userId;
                }

                public float getOrderRealAmount() {
                    return orderRealAmount;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setTrueName(String trueName) {
                    this.trueName = trueName;
                }

                public void setDisabledStatus(String disabledStatus) {
                    this.disabledStatus = disabledStatus;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                /**
                 * Accepts any float, including negative, NaN or infinite values; nothing here
                 * rejects them.
                 */
                public void setOrderRealAmount(float orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }
            }
        }
    }
}
