/*
 * Holds the same root, time window and statistics nesting as the home response holder, extended
 * with a list of order entries and an int isShowMore on StatisticsBean. The summary block is cut
 * down to three String counts. The per-entry rows store orderCount as a float and add
 * repairCarCount, and each OrdersBean carries a nested StoreCarInfoBean describing the car and its
 * owner. All classes are mutable getter and setter holders with no checks, so a reader walks data,
 * then statistics, then orders or rows, checking each level for null.
 */
package com.welnora.vehicle.model.data.artificer;

import java.util.List;

/**
 * Root holder; data is null until setData is called, and getData hands back that same reference.
 */
public class ArtificerOrderRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A different type from ArtificerHomeRsp.DataBean despite the same name and the same first
     * four fields, so an instance of one cannot be used where the other is expected.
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

        public static class StatisticsBean {

            private SummaryDataBean summaryData;
            private List<BusinessAnalysisDataBean> businessAnalysisData;
            /**
             * orders and businessAnalysisData are separate lists with no link between them. Either
             * may be null if never set, and each getter returns the stored reference as is, so the
             * lists can be changed from outside.
             */
            private List<OrdersBean> orders;
            /**
             * isShowMore is an int, not a boolean. It reads 0 when unset, and nothing here limits
             * it to 0 or 1, so whatever code tests it decides what a nonzero value means.
             */
            private int isShowMore;

            public List<BusinessAnalysisDataBean> getBusinessAnalysisData() {
                return businessAnalysisData;
            }

            public int getIsShowMore() {
                return isShowMore;
            }

            public List<OrdersBean> getOrders() {
                return orders;
            }

            public SummaryDataBean getSummaryData() {
                return summaryData;
            }

            public void setBusinessAnalysisData(List<BusinessAnalysisDataBean> businessAnalysisData) {
                this.businessAnalysisData = businessAnalysisData;
            }

            public void setIsShowMore(int isShowMore) {
                this.isShowMore = isShowMore;
            }

            public void setOrders(List<OrdersBean> orders) {
                this.orders = orders;
            }

            public void setSummaryData(SummaryDataBean summaryData) {
                this.summaryData = summaryData;
            }

            /**
             * Only three counts, all Strings, with none of the last or Ratio companions of the
             * home summary. Numeric use must parse them and deal with null.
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
             * Here orderCount is a float, whereas the home row keeps orderCount as a String. The
             * four numeric fields read 0.0f when unset and share float's roughly seven-digit
             * precision, so 16777217 reads back as 16777216.0.
             */
            public static class BusinessAnalysisDataBean {

                private String cnName;
                private String endTime;
                private String name;
                private float orderCount;
                private float orderRealAmount;
                private float receiveCarCount;
                private float repairCarCount;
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

                public float getOrderCount() {
                    return orderCount;
                }

                public float getOrderRealAmount() {
                    return orderRealAmount;
                }

                public float getReceiveCarCount() {
                    return receiveCarCount;
                }

                public float getRepairCarCount() {
                    return repairCarCount;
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

                public void setOrderCount(float orderCount) {
                    this.orderCount = orderCount;
                }

                public void setOrderRealAmount(float orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setReceiveCarCount(float receiveCarCount) {
                    this.receiveCarCount = receiveCarCount;
                }

                public void setRepairCarCount(float repairCarCount) {
                    this.repairCarCount = repairCarCount;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }

            /**
             * One entry in the orders list. orderRealAmount is a String here, although the row
             * type above stores the same-named value as a float, so totals built from orders need
             * parsing first.
             */
            public static class OrdersBean {

                private String createdAt;
                private String orderNo;
                private String orderRealAmount;
                /**
                 * orderStatus is a raw int that reads 0 when unset. No mapping of its values is
                 * defined in this class, so an unset field and a real status of 0 look the same.
                 */
                private int orderStatus;
                /**
                 * Holds a reference to the car details and is null until set. Two orders given the
                 * same StoreCarInfoBean instance share it, so a change made through one shows in
                 * the other.
                 */
                private StoreCarInfoBean storeCarInfo;

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public String getOrderRealAmount() {
                    return orderRealAmount;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public StoreCarInfoBean getStoreCarInfo() {
                    return storeCarInfo;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public void setOrderRealAmount(String orderRealAmount) {
                    this.orderRealAmount = orderRealAmount;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
                    this.storeCarInfo = storeCarInfo;
                }

                /**
                 * Car and owner details for one order. Identifiers use mixed types: carBrandId and
                 * carIds are Strings while carId, ownerId and storeId are ints, so comparing
                 * across them needs a conversion.
                 */
                public static class StoreCarInfoBean {

                    private String carBrandId;
                    private String carBrandImage;
                    private String carBrandName;
                    /**
                     * carId (int) and carIds (String) are separate fields that nothing here keeps
                     * consistent; setting one leaves the other unchanged.
                     */
                    private int carId;
                    private String carIds;
                    private String carModel;
                    private String carNo;
                    private String cellphone;
                    private String headImgUrl;
                    /**
                     * isWechatOwner and ownerSex are plain ints with no defined set of values in
                     * this class; both read 0 when unset.
                     */
                    private int isWechatOwner;
                    /**
                     * mileage is a String, so it may hold text that is not a number and must be
                     * parsed before numeric comparison. Compared as Strings, "900" sorts after
                     * "1000".
                     */
                    private String mileage;
                    private String nickName;
                    private int ownerId;
                    private String ownerName;
                    private int ownerSex;
                    private int storeId;
                    private String vin;

                    public String getCarBrandId() {
                        return carBrandId;
                    }

                    public String getCarBrandImage() {
                        return carBrandImage;
                    }

                    public String getCarBrandName() {
                        return carBrandName;
                    }

                    public int getCarId() {
                        return carId;
                    }

                    public String getCarIds() {
                        return carIds;
                    }

                    public String getCarModel() {
                        return carModel;
                    }

                    public String getCarNo() {
                        return carNo;
                    }

                    public String getCellphone() {
                        return cellphone;
                    }

                    public String getHeadImgUrl() {
                        return headImgUrl;
                    }

                    public int getIsWechatOwner() {
                        return isWechatOwner;
                    }

                    public String getMileage() {
                        return mileage;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public int getOwnerId() {
                        return ownerId;
                    }

                    public String getOwnerName() {
                        return ownerName;
                    }

                    public int getOwnerSex() {
                        return ownerSex;
                    }

                    public int getStoreId() {
                        return storeId;
                    }

                    public String getVin() {
                        return vin;
                    }

                    public void setCarBrandId(String carBrandId) {
                        this.carBrandId = carBrandId;
                    }

                    public void setCarBrandImage(String carBrandImage) {
                        this.carBrandImage = carBrandImage;
                    }

                    public void setCarBrandName(String carBrandName) {
                        this.carBrandName = carBrandName;
                    }

                    /**
                     * Takes a primitive int, so the value can never be null, and an unset carId
                     * cannot be told from an explicit 0.
                     */
                    public void setCarId(int carId) {
                        this.carId = carId;
                    }

                    public void setCarIds(String carIds) {
                        this.carIds = carIds;
                    }

                    public void setCarModel(String carModel) {
                        this.carModel = carModel;
                    }

                    public void setCarNo(String carNo) {
                        this.carNo = carNo;
                    }

                    public void setCellphone(String cellphone) {
                        this.cellphone = cellphone;
                    }

                    public void setHeadImgUrl(String headImgUrl) {
                        this.headImgUrl = headImgUrl;
                    }

                    public void setIsWechatOwner(int isWechatOwner) {
                        this.isWechatOwner = isWechatOwner;
                    }

                    public void setMileage(String mileage) {
                        this.mileage = mileage;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
                    }

                    public void setOwnerId(int ownerId) {
                        this.ownerId = ownerId;
                    }

                    public void setOwnerName(String ownerName) {
                        this.ownerName = ownerName;
                    }

                    public void setOwnerSex(int ownerSex) {
                        this.ownerSex = ownerSex;
                    }

                    public void setStoreId(int storeId) {
                        this.storeId = storeId;
                    }

                    public void setVin(String vin) {
                        this.vin = vin;
                    }
                }
            }
        }
    }
}
