/*
 * Response bean for adding a car: a data object holding the owner, the stored car record with its
 * id, and a service type. DataBean and its nested OwnerInfoBean and StoreCarInfoBean are plain
 * holders with getters and setters. Every class declared here implements Serializable, so the
 * result can be passed on with Java serialization. Ids here are ints where the request beans use
 * Strings, so a value copied back into a request needs converting.
 */
package com.welnora.vehicle.model.addcar;

import java.io.Serializable;

public class RepairAddCarRsp implements Serializable {

    /**
     * Null until setData runs, so calling getData().getOwnerInfo() on an unfilled response throws
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each nested bean is itself Serializable because Java serialization writes the whole object
     * graph, and a field type that is not serializable would make the write fail with
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private OwnerInfoBean ownerInfo;
        /**
         * An int that reads 0 when never set; StoreCarInfoBean carries its own carId separately.
         */
        private int storeCarId;
        private StoreCarInfoBean storeCarInfo;
        private ServiceTypeListBean serviceType;

        public OwnerInfoBean getOwnerInfo() {
            return ownerInfo;
        }

        public void setOwnerInfo(OwnerInfoBean ownerInfo) {
            this.ownerInfo = ownerInfo;
        }

        public int getStoreCarId() {
            return storeCarId;
        }

        public void setStoreCarId(int storeCarId) {
            this.storeCarId = storeCarId;
        }

        public StoreCarInfoBean getStoreCarInfo() {
            return storeCarInfo;
        }

        public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
            this.storeCarInfo = storeCarInfo;
        }

        public ServiceTypeListBean getServiceType() {
            return serviceType;
        }

        public void setServiceType(ServiceTypeListBean serviceType) {
            this.serviceType = serviceType;
        }

        /**
         * Owner summary with id, name and cellphone; StoreCarInfoBean repeats these three values,
         * so either source can be read.
         */
        public static class OwnerInfoBean implements Serializable{

            /**
             * An int here, while the request beans send ownerId as a String.
             */
            private int ownerId;
            private String ownerName;
            private String cellphone;

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }
        }

        /**
         * The stored car record, combining car fields such as carNo, carBrandId, carModel, vin,
         * mileage and carIds with the owner fields and storeId.
         */
        public static class StoreCarInfoBean implements Serializable{

            private int carId;
            private String carNo;
            /**
             * carBrandId is an int here but a String in both request beans.
             */
            private int carBrandId;
            /**
             * The brand name and image come back with the record, whereas the requests send only
             * carBrandId.
             */
            private String carBrandName;
            private String carBrandImage;
            private String carModel;
            private int ownerId;
            private String cellphone;
            private String carIds;
            /**
             * mileage and vin stay Strings, as in the request beans, so they can be copied across
             * without conversion.
             */
            private String mileage;
            private String vin;
            private int storeId;
            private String ownerName;
            /**
             * ownerSex is an int in the requests and the response alike, so it copies across
             * directly.
             */
            private int ownerSex;
            /**
             * An int that this class never interprets; it reads 0 when never set.
             */
            private int isWechatOwner;

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public int getCarBrandId() {
                return carBrandId;
            }

            public void setCarBrandId(int carBrandId) {
                this.carBrandId = carBrandId;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public String getCarBrandImage() {
                return carBrandImage;
            }

            public void setCarBrandImage(String carBrandImage) {
                this.carBrandImage = carBrandImage;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public String getCarIds() {
                return carIds;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getStoreId() {
                return storeId;
            }

            public void setStoreId(int storeId) {
                this.storeId = storeId;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public int getOwnerSex() {
                return ownerSex;
            }

            public void setOwnerSex(int ownerSex) {
                this.ownerSex = ownerSex;
            }

            public int getIsWechatOwner() {
                return isWechatOwner;
            }

            public void setIsWechatOwner(int isWechatOwner) {
                this.isWechatOwner = isWechatOwner;
            }
        }

    }
}
