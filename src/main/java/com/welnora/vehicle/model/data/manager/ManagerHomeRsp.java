/*
 * Models a home-screen statistics reply as nested static holder classes. The outer object holds a
 * DataBean with a time window, a timeType text and a StatisticsBean. The StatisticsBean bundles
 * one summary of String totals, a list of time-stamped business entries, four per-store lists of
 * car counts or ratios, a store-card list, and a holder with two ranked lists of
 * AmountSortDataBean. No class computes, parses or validates anything. Getters return exactly what
 * the setters stored, list references included, and any part never set is null, or 0 for
 * primitives. Readers walk data, then statistics, then a part, checking null at each step.
 */
package com.welnora.vehicle.model.data.manager;

import java.util.List;

/**首页数据
 *
 */
public class ManagerHomeRsp {

    /**
     * Null until setData runs; every read path starts here, so it is the first null check callers
     * need.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Shares field names with the DataBean in ManagerCardSaleRsp but is a separate type, so code
     * for one cannot accept the other.
     */
    public static class DataBean {
        private String endTime;
        private String startTime;
        /**
         * Kept as free text. Nothing here ties its value to startTime or endTime, so the three can
         * disagree unless the code that sets them keeps them aligned.
         */
        private String timeType;
        /**
         * Null until set; it holds every statistic below, so a missing object here means no
         * summary, lists or rankings at all.
         */
        private StatisticsBean statistics;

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
         * Groups eight independent parts. Setting one never fills another, and any part not set
         * stays null. The five car and card lists plus business data are held as the exact List
         * objects passed in. Their element types differ in how they type ids: the car beans use
         * int, while the card entries use String.
         */
        public static class StatisticsBean {
            private SummaryDataBean summaryData;
            private List<BusinessAnalysisDataBean> businessAnalysisData;
            private List<StoreConverCarDataBean> storeConverCarData;
            private List<StoreDetectCarDataBean> storeDetectCarData;
            private List<StoreReceiveCarDataBean> storeReceiveCarData;
            private List<StoreRepairCarDataBean> storeRepairCarData;
            private StoreSummaryDataBean storeSummaryData;
            /**
             * Elements carry parentId and storeId as String, unlike the int ids in the four car
             * lists. Joining store rows across lists therefore needs a conversion.
             */
            private List<StoreCardDataBean> storeCardData;

            /**
             * Returns the stored list itself, not a copy. Sorting or removing items through it
             * changes what every later caller of this getter sees.
             */
            public List<BusinessAnalysisDataBean> getBusinessAnalysisData() {
                return businessAnalysisData;
            }

            public List<StoreCardDataBean> getStoreCardData() {
                return storeCardData;
            }

            public List<StoreConverCarDataBean> getStoreConverCarData() {
                return storeConverCarData;
            }

            public List<StoreDetectCarDataBean> getStoreDetectCarData() {
                return storeDetectCarData;
            }

            public List<StoreReceiveCarDataBean> getStoreReceiveCarData() {
                return storeReceiveCarData;
            }

            public List<StoreRepairCarDataBean> getStoreRepairCarData() {
                return storeRepairCarData;
            }

            public StoreSummaryDataBean getStoreSummaryData() {
                return storeSummaryData;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            /**
             * Keeps the caller's list reference. Passing null clears the part, and an empty list
             * stays empty rather than null, so readers must handle both cases.
             */
            public void setBusinessAnalysisData(List<BusinessAnalysisDataBean> businessAnalysisData) {
                this.businessAnalysisData = businessAnalysisData;
            }

            public void setStoreCardData(List<StoreCardDataBean> storeCardData) {
                this.storeCardData = storeCardData;
            }

            public void setStoreConverCarData(List<StoreConverCarDataBean> storeConverCarData) {
                this.storeConverCarData = storeConverCarData;
            }

            public void setStoreDetectCarData(List<StoreDetectCarDataBean> storeDetectCarData) {
                this.storeDetectCarData = storeDetectCarData;
            }

            public void setStoreReceiveCarData(List<StoreReceiveCarDataBean> storeReceiveCarData) {
                this.storeReceiveCarData = storeReceiveCarData;
            }

            public void setStoreRepairCarData(List<StoreRepairCarDataBean> storeRepairCarData) {
                this.storeRepairCarData = storeRepairCarData;
            }

            public void setStoreSummaryData(StoreSummaryDataBean storeSummaryData) {
                this.storeSummaryData = storeSummaryData;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * All 27 fields are String and nothing here derives one from another. Each ratio field
             * and each field with the last prefix is stored on its own, so a ratio is never
             * recomputed from its counterpart amounts. Arithmetic on any of them first needs
             * parsing, and an unset field is null rather than zero.
             */
            public static class SummaryDataBean {
                /**
                 * Stored separately from converCarRatio and lastConverCarRatio; no method here
                 * computes it from the other two.
                 */
                private String converCarIncreaseRatio;
                private String converCarRatio;
                /**
                 * A count held as text. Integer.parseInt("12") gives 12, but "12.0" or a null
                 * value throws NumberFormatException, so the text form decides which parse call
                 * works.
                 */
                private String detectCarCount;
                private String detectCarCountRatio;
                private String lastConverCarRatio;
                private String lastDetectCarCount;
                /**
                 * Fields with the last prefix mirror a current field of the same base name only by
                 * naming. No code pairs them, so a caller comparing the two must read both
                 * getters.
                 */
                private String lastMemberCardAmount;
                private String lastOrderAtv;
                private String lastOrderGoodsAmount;
                private String lastOrderRealAmount;
                private String lastOrderWorkAmount;
                private String lastReceiveCarCount;
                private String lastRepairCarCount;
                private String memberCardAmount;
                private String memberCardAmountRatio;
                /**
                 * Like every field here it is text. Comparing orderAtv with lastOrderAtv as
                 * strings orders by characters, so "9" ranks above "10".
                 */
                private String orderAtv;
                private String orderAtvRatio;
                private String orderGoodsAmount;
                private String orderGoodsAmountRatio;
                /**
                 * The same name appears as String in AmountSortDataBean and as float in
                 * BusinessAnalysisDataBean. Moving values between these types means parsing or
                 * formatting, for example Float.parseFloat("88.5") gives 88.5f.
                 */
                private String orderRealAmount;
                private String orderRealAmountRatio;
                private String orderWorkAmount;
                private String orderWorkAmountRatio;
                private String receiveCarCount;
                private String receiveCarCountRatio;
                private String repairCarCount;
                private String repairCarCountRatio;

                /**
                 * Returns null when the field was never set; no getter in this class substitutes a
                 * default.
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
                 * Accepts any text, including an empty string or null, and stores it unchanged.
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
             * Each entry pairs name and cnName labels with its own start and end time and three
             * float figures. Entry order is whatever the stored list holds; nothing here sorts the
             * list or checks that the time ranges are in sequence.
             */
            public static class BusinessAnalysisDataBean {
                private String cnName;
                /**
                 * Counts are float here but String in SummaryDataBean. A count of 3 reads back as
                 * 3.0f. Casting to int truncates, so (int) 2.9f gives 2; Math.round(2.9f) gives 3.
                 */
                private float detectCarCount;
                private String endTime;
                private String name;
                /**
                 * Float keeps about seven significant digits, so large amounts lose their
                 * fractional part. For example, 1234567.89 is held as 1234567.875. An unset amount
                 * reads as 0.0f, indistinguishable from a real zero.
                 */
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

                public String getName() {
                    return name;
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

                public void setDetectCarCount(float detectCarCount) {
                    this.detectCarCount = detectCarCount;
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

                public void setReceiveCarCount(float receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * One store's row with a float ratio and int ids. It has the same shape as the repair,
             * receive and detect rows apart from the figure it carries, yet it is a separate type
             * with no shared parent.
             */
            public static class StoreConverCarDataBean {
                private String cellphone;
                private String companyName;
                /**
                 * A float here, while converCarRatio in SummaryDataBean is a String. The same name
                 * therefore needs a conversion when moving between the summary and per-store rows.
                 */
                private float converCarRatio;
                /**
                 * An int defaulting to 0, so a row whose parentId was never set reads 0, the same
                 * as an explicit 0.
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

                public float getConverCarRatio() {
                    return converCarRatio;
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

                public void setConverCarRatio(float converCarRatio) {
                    this.converCarRatio = converCarRatio;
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

            /**
             * Same layout as the convert, receive and detect rows, with repairCarCount as its
             * figure. Code handling several of these types must repeat per-type getters because no
             * common interface is declared.
             */
            public static class StoreRepairCarDataBean {
                private String cellphone;
                private String companyName;
                private int parentId;
                /**
                 * Float like the other per-store counts, so a whole count such as 5 reads back as
                 * 5.0f.
                 */
                private float repairCarCount;
                private int storeId;
                private String userCode;

                public String getCellphone() {
                    return cellphone;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public int getParentId() {
                    return parentId;
                }

                public float getRepairCarCount() {
                    return repairCarCount;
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

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setRepairCarCount(float repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setUserCode(String userCode) {
                    this.userCode = userCode;
                }
            }

            /**
             * Holds two lists of the same element type, AmountSortDataBean. Which ranking a row
             * belongs to is known only from which field holds it, since the row itself carries no
             * ranking marker.
             */
            public static class StoreSummaryDataBean {
                private List<AmountSortDataBean> amountSortData;
                /**
                 * Independent of amountSortData. The same row object may sit in both lists, and
                 * changing it through one is visible through the other because only references are
                 * stored.
                 */
                private List<AmountSortDataBean> ratioSortData;

                public List<AmountSortDataBean> getAmountSortData() {
                    return amountSortData;
                }

                public List<AmountSortDataBean> getRatioSortData() {
                    return ratioSortData;
                }

                /**
                 * Stores the given list as is. Its order is kept exactly as supplied, since
                 * nothing here sorts by amount or ratio.
                 */
                public void setAmountSortData(List<AmountSortDataBean> amountSortData) {
                    this.amountSortData = amountSortData;
                }

                public void setRatioSortData(List<AmountSortDataBean> ratioSortData) {
                    this.ratioSortData = ratioSortData;
                }
            }

            /**
             * Per-store received-car count with int ids, alongside the repair, convert and detect
             * rows in the same shape.
             */
            public static class StoreReceiveCarDataBean {
                private String cellphone;
                private String companyName;
                private int parentId;
                /**
                 * Float count; an unset value reads 0.0f, so a missing figure and a true zero look
                 * the same.
                 */
                private float receiveCarCount;
                private int storeId;
                private String userCode;

                public String getCellphone() {
                    return cellphone;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public int getParentId() {
                    return parentId;
                }

                public float getReceiveCarCount() {
                    return receiveCarCount;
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

                public void setParentId(int parentId) {
                    this.parentId = parentId;
                }

                public void setReceiveCarCount(float receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setUserCode(String userCode) {
                    this.userCode = userCode;
                }
            }

            /**
             * Per-store detected-car count. Its int ids match the repair, receive and convert
             * rows, so these four can be joined on storeId directly.
             */
            public static class StoreDetectCarDataBean {
                private String cellphone;
                private String companyName;
                /**
                 * Float like the other per-store counts; (int) 4.0f gives 4 when an integer is
                 * needed.
                 */
                private float detectCarCount;
                private int parentId;
                private int storeId;
                private String userCode;

                public String getCellphone() {
                    return cellphone;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public float getDetectCarCount() {
                    return detectCarCount;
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

                public void setDetectCarCount(float detectCarCount) {
                    this.detectCarCount = detectCarCount;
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

            /**
             * Per-store card figures with String ids and two float amounts. It resembles
             * StoreSaleData in ManagerCardSaleRsp but adds cellphone, parentId and userCode. The
             * two are distinct types, so converting between them copies fields one by one.
             */
            public static class StoreCardDataBean {
                private String cellphone;
                private String companyName;
                private float memberCardAmount;
                private float memberCardChargeAmount;
                /**
                 * Text rather than int. Matching it to the int ids of the car rows needs
                 * Integer.parseInt: "7" and "07" both give 7, while " 7" with a space throws
                 * NumberFormatException.
                 */
                private String parentId;
                private String storeId;
                private String userCode;

                public String getCellphone() {
                    return cellphone;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public float getMemberCardAmount() {
                    return memberCardAmount;
                }

                public float getMemberCardChargeAmount() {
                    return memberCardChargeAmount;
                }

                public String getParentId() {
                    return parentId;
                }

                /**
                 * Returns the stored text or null; it is never converted to a number here.
                 */
                public String getStoreId() {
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

                public void setMemberCardAmount(float memberCardAmount) {
                    this.memberCardAmount = memberCardAmount;
                }

                public void setMemberCardChargeAmount(float memberCardChargeAmount) {
                    this.memberCardChargeAmount = memberCardChargeAmount;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                /**
                 * Stores any text unchanged, so formatting such as leading zeros survives until a
                 * caller parses it.
                 */
                public void setStoreId(String storeId) {
                    this.storeId = storeId;
                }

                /**
                 * Last setter of the reply tree; like the others it only overwrites the field, and
                 * passing null clears it.
                 */
                public void setUserCode(String userCode) {
                    this.userCode = userCode;
                }
            }
        }
    }
}
