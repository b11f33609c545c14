/*
 * Models the home response as a data tree: the wrapper's data field holds lists of ads, navigation
 * entries, orders, reservations and tasks, plus a separate top navigation list. Orders and
 * reservations each embed a car and owner record; the two car classes have the same fields but are
 * distinct types. Every class only stores values through getters and setters, with no validation
 * or derived fields. Object fields stay null and int fields stay 0 until set, so readers check for
 * null at each level before reaching a nested value.
 */
package com.welnora.vehicle.model.home;

import com.welnora.vehicle.model.home.cate.HomeCateBean;

import java.util.List;

public class HomeInfoRsp {

    /**
     * Null until setData runs, so any chain starting with getData() needs a null check first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer HomeInfoRsp. Every list it holds is null
     * when absent, so getOrders().size() on an unfilled bean throws NullPointerException.
     */
    public static class DataBean {
        private List<HomeAdsBean> ads;//返回的图片链接和跳转路径封装的实体类
        /**
         * nav and topNav share the element type HomeCateBean but are separate lists; setting one
         * never fills the other.
         */
        private List<HomeCateBean> nav;
        private List<OrdersBean> orders;
        private List<ReservationBean> reservation;
        private List<TasksBean> tasks;//检测进度

        public List<HomeAdsBean> getAds() {
            return ads;
        }

        public List<HomeCateBean> getNav() {
            return nav;
        }

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public List<ReservationBean> getReservation() {
            return reservation;
        }

        public List<TasksBean> getTasks() {
            return tasks;
        }

        /**
         * Each setter replaces the stored list with the reference passed in, so later edits to
         * that list show through the getter; passing null makes the matching getter return null
         * again.
         */
        public void setAds(List<HomeAdsBean> ads) {
            this.ads = ads;
        }

        public void setNav(List<HomeCateBean> nav) {
            this.nav = nav;
        }

        public void setOrders(List<OrdersBean> orders) {
            this.orders = orders;
        }

        public void setReservation(List<ReservationBean> reservation) {
            this.reservation = reservation;
        }

        public void setTasks(List<TasksBean> tasks) {
            this.tasks = tasks;
        }


        /**
         * Although this field is declared after the methods, its place in the class has no effect
         * on access, so it behaves like the other list fields.
         */
        private List<HomeCateBean> topNav;//顶部的图标

        public List<HomeCateBean> getTopNav() {
            return topNav;
        }

        public void setTopNav(List<HomeCateBean> topNav) {
            this.topNav = topNav;
        }


        /**
         * Holds one entry of the orders list. orderStatus and orderStatusName are stored
         * separately, and nothing keeps them consistent: changing the code with setOrderStatus
         * leaves the name as it was.
         */
        public static class OrdersBean {

            /**
             * createdAt is raw text that this class never parses, so any date comparison or
             * formatting needs the caller to parse it first.
             */
            private String createdAt;
            private String orderNo;
            private int orderStatus;
            private String orderStatusName;
            private String storeRemark;
            private String optname;
            /**
             * The nested car record stays null until set, so chained reads such as
             * getStoreCarInfo().getCarNo() need a null check.
             */
            private StoreCarInfoBean storeCarInfo;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public int getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public String getStoreRemark() {
                return storeRemark;
            }

            public String getOptname() {
                return optname;
            }

            public StoreCarInfoBean getStoreCarInfo() {
                // Returns the held object itself, so calling its setters changes this order's data
                // as well.
                return storeCarInfo;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOrderStatus(int orderStatus) {
                this.orderStatus = orderStatus;
            }

            public void setOrderStatusName(String orderStatusName) {
                this.orderStatusName = orderStatusName;
            }

            public void setStoreRemark(String storeRemark) {
                this.storeRemark = storeRemark;
            }

            public void setOptname(String optname) {
                this.optname = optname;
            }

            public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
                this.storeCarInfo = storeCarInfo;
            }

            /**
             * Holds a car and owner record with the same fifteen fields as StoreCarInfoBeanX, but
             * as a distinct type. A value of one cannot be assigned to a variable of the other, so
             * code handling both must copy fields across or be written twice.
             */
            public static class StoreCarInfoBean {

                /**
                 * carId is an int and carIds is a String; the class holds both with no link
                 * between them.
                 */
                private int carId;
                /**
                 * Because cellphone is a String, leading zeros and symbols such as a plus sign
                 * stay as given, which an int field would drop.
                 */
                private String cellphone;
                private String carBrandImage;
                private String carBrandName;
                private String carNo;
                /**
                 * The brand is held as an id, a name and an image String side by side, and none of
                 * them is derived from the others.
                 */
                private int carBrandId;
                private String carIds;
                private String carModel;
                /**
                 * ownerId, ownerSex and isWechatOwner are plain ints that read 0 when never set,
                 * so a real 0 and a missing value cannot be told apart.
                 */
                private int ownerId;
                private int ownerSex;
                private String ownerName;
                private String vin;
                private int isWechatOwner;
                private int storeId;
                /**
                 * mileage is a String, not a number, so arithmetic needs parsing first; text that
                 * is not numeric makes Integer.parseInt throw NumberFormatException.
                 */
                private String mileage;

                public int getCarId() {
                    return carId;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getCarBrandImage() {
                    return carBrandImage;
                }

                public String getCarBrandName() {
                    return carBrandName;
                }

                public String getCarNo() {
                    return carNo;
                }

                public int getCarBrandId() {
                    return carBrandId;
                }

                public String getCarIds() {
                    return carIds;
                }

                public String getCarModel() {
                    return carModel;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public int getOwnerSex() {
                    return ownerSex;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public String getVin() {
                    return vin;
                }

                public int getIsWechatOwner() {
                    return isWechatOwner;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setCarId(int carId) {
                    this.carId = carId;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setCarBrandImage(String carBrandImage) {
                    this.carBrandImage = carBrandImage;
                }

                public void setCarBrandName(String carBrandName) {
                    this.carBrandName = carBrandName;
                }

                public void setCarNo(String carNo) {
                    this.carNo = carNo;
                }

                public void setCarBrandId(int carBrandId) {
                    this.carBrandId = carBrandId;
                }

                public void setCarIds(String carIds) {
                    this.carIds = carIds;
                }

                public void setCarModel(String carModel) {
                    this.carModel = carModel;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setOwnerSex(int ownerSex) {
                    this.ownerSex = ownerSex;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public void setVin(String vin) {
                    this.vin = vin;
                }

                public void setIsWechatOwner(int isWechatOwner) {
                    this.isWechatOwner = isWechatOwner;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }
            }
        }

        /**
         * Adds reservationAt and reservationStatus to the same shape as OrdersBean. As there, the
         * status code and the status name are set independently and can disagree.
         */
        public static class ReservationBean {

            private String createdAt;
            private String orderNo;
            private String optname;
            /**
             * reservationAt and createdAt are raw Strings, and String.compareTo orders them by
             * character rather than by time: "9:00" sorts after "10:00" because '9' comes after
             * '1'.
             */
            private String reservationAt;
            private int reservationStatus;
            private String reservationStatusName;
            /**
             * Typed as StoreCarInfoBeanX, so this value cannot be passed where a StoreCarInfoBean
             * is expected, even though the fields match.
             */
            private StoreCarInfoBeanX storeCarInfo;
            private String storeRemark;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public String getOptname() {
                return optname;
            }

            public String getReservationAt() {
                return reservationAt;
            }

            public int getReservationStatus() {
                return reservationStatus;
            }

            public String getReservationStatusName() {
                return reservationStatusName;
            }

            public StoreCarInfoBeanX getStoreCarInfo() {
                return storeCarInfo;
            }

            public String getStoreRemark() {
                return storeRemark;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public void setOptname(String optname) {
                this.optname = optname;
            }

            public void setReservationAt(String reservationAt) {
                this.reservationAt = reservationAt;
            }

            public void setReservationStatus(int reservationStatus) {
                this.reservationStatus = reservationStatus;
            }

            public void setReservationStatusName(String reservationStatusName) {
                this.reservationStatusName = reservationStatusName;
            }

            public void setStoreCarInfo(StoreCarInfoBeanX storeCarInfo) {
                this.storeCarInfo = storeCarInfo;
            }

            public void setStoreRemark(String storeRemark) {
                this.storeRemark = storeRemark;
            }

            /**
             * Has the same fields and accessors as StoreCarInfoBean but is a separate class. A
             * field added or renamed in one is not carried to the other.
             */
            public static class StoreCarInfoBeanX {

                private int carId;
                private String cellphone;
                private String carBrandImage;
                private String carBrandName;
                private String carNo;
                private int carBrandId;
                private String carIds;
                private String carModel;
                private int ownerId;
                private int ownerSex;
                private String ownerName;
                private String vin;
                private int isWechatOwner;
                /**
                 * Like every int here, storeId reads 0 when never set.
                 */
                private int storeId;
                private String mileage;

                public int getCarId() {
                    return carId;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getCarBrandImage() {
                    return carBrandImage;
                }

                public String getCarBrandName() {
                    return carBrandName;
                }

                public String getCarNo() {
                    return carNo;
                }

                public int getCarBrandId() {
                    return carBrandId;
                }

                public String getCarIds() {
                    return carIds;
                }

                public String getCarModel() {
                    return carModel;
                }

                public int getOwnerId() {
                    return ownerId;
                }

                public int getOwnerSex() {
                    return ownerSex;
                }

                public String getOwnerName() {
                    return ownerName;
                }

                public String getVin() {
                    return vin;
                }

                public int getIsWechatOwner() {
                    return isWechatOwner;
                }

                public int getStoreId() {
                    return storeId;
                }

                public String getMileage() {
                    return mileage;
                }

                public void setCarId(int carId) {
                    this.carId = carId;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setCarBrandImage(String carBrandImage) {
                    this.carBrandImage = carBrandImage;
                }

                public void setCarBrandName(String carBrandName) {
                    this.carBrandName = carBrandName;
                }

                public void setCarNo(String carNo) {
                    this.carNo = carNo;
                }

                public void setCarBrandId(int carBrandId) {
                    this.carBrandId = carBrandId;
                }

                public void setCarIds(String carIds) {
                    this.carIds = carIds;
                }

                public void setCarModel(String carModel) {
                    this.carModel = carModel;
                }

                public void setOwnerId(int ownerId) {
                    this.ownerId = ownerId;
                }

                public void setOwnerSex(int ownerSex) {
                    this.ownerSex = ownerSex;
                }

                public void setOwnerName(String ownerName) {
                    this.ownerName = ownerName;
                }

                public void setVin(String vin) {
                    this.vin = vin;
                }

                public void setIsWechatOwner(int isWechatOwner) {
                    this.isWechatOwner = isWechatOwner;
                }

                public void setStoreId(int storeId) {
                    this.storeId = storeId;
                }

                public void setMileage(String mileage) {
                    this.mileage = mileage;
                }
            }
        }

        /**
         * Holds one entry of the tasks list as a flat record with no nested object: car details,
         * people ids and names, and three status ints.
         */
        public static class TasksBean {

            private String brandImage;
            private String carBrandName;
            /**
             * carEmssion and carYear are Strings, so their values are neither range-checked nor
             * converted here.
             */
            private String carEmssion;
            private int carId;
            private String carModelName;
            private String carNo;
            private String carYear;
            private String createdAt;
            /**
             * createdBy, sendBy and receiveBy are int ids, and sendName and receiveName are
             * separate Strings. The class keeps each id and name on its own, so updating an id
             * does not refresh its name.
             */
            private int createdBy;
            private String detectNo;
            /**
             * flowStatus, operationStatus and status are three separate ints; nothing here derives
             * one from another or checks their values.
             */
            private int flowStatus;
            private int operationStatus;
            private int receiveBy;
            private String receiveName;
            private String remark;
            private int sendBy;
            private String sendName;
            private int status;
            private int storeId;
            private String taskName;
            /**
             * Like createdAt, updatedAt is raw text with no parsing, so time ordering needs
             * parsing by the caller.
             */
            private String updatedAt;

            public String getBrandImage() {
                return brandImage;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public String getCarEmssion() {
                return carEmssion;
            }

            public int getCarId() {
                return carId;
            }

            public String getCarModelName() {
                return carModelName;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getCarYear() {
                return carYear;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public int getCreatedBy() {
                return createdBy;
            }

            public String getDetectNo() {
                return detectNo;
            }

            public int getFlowStatus() {
                return flowStatus;
            }

            public int getOperationStatus() {
                return operationStatus;
            }

            public int getReceiveBy() {
                return receiveBy;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getRemark() {
                return remark;
            }

            public int getSendBy() {
                return sendBy;
            }

            public String getSendName() {
                return sendName;
            }

            public int getStatus() {
                return status;
            }

            public int getStoreId() {
                return storeId;
            }

            public String getTaskName() {
                return taskName;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setBrandImage(String brandImage) {
                this.brandImage = brandImage;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public void setCarEmssion(String carEmssion) {
                this.carEmssion = carEmssion;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public void setCarModelName(String carModelName) {
                this.carModelName = carModelName;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public void setCarYear(String carYear) {
                this.carYear = carYear;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCreatedBy(int createdBy) {
                this.createdBy = createdBy;
            }

            public void setDetectNo(String detectNo) {
                this.detectNo = detectNo;
            }

            public void setFlowStatus(int flowStatus) {
                this.flowStatus = flowStatus;
            }

            public void setOperationStatus(int operationStatus) {
                this.operationStatus = operationStatus;
            }

            public void setReceiveBy(int receiveBy) {
                this.receiveBy = receiveBy;
            }

            public void setReceiveName(String receiveName) {
                this.receiveName = receiveName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSendBy(int sendBy) {
                this.sendBy = sendBy;
            }

            public void setSendName(String sendName) {
                this.sendName = sendName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public void setTaskName(String taskName) {
                this.taskName = taskName;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

    }

}
