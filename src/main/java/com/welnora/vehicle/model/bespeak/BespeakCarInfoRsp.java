/*
 * Models the response returned when a reservation is looked up by vehicle: a top-level object
 * whose single data field nests the store car's details, the list of reservation types and the
 * list of service types. A reader goes from data to DataBean, then to its StoreCarInfoBean or one
 * of the two lists. Any level stays null if it was never set, so callers check each step. Service
 * types reuse ServiceTypeListBean from the add-car model, so changes to that class reach this
 * response too. Every member is a plain getter or setter with no logic.
 */
package com.welnora.vehicle.model.bespeak;

import com.welnora.vehicle.model.addcar.ServiceTypeListBean;

import java.util.List;

/**
 * Function: 根据车辆信息 获取预约单 车辆信息与服务状态 bean
 */
public class BespeakCarInfoRsp {

    /**
     * The only field of the outer object; getData returns null until setData is called.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private StoreCarInfoBean storeCarInfo;
        /**
         * Reservation type choices reuse BespeakTypeBean; the setter keeps the list reference as
         * given, so edits made through the returned list show up here.
         */
        private List<BespeakTypeBean> reservationType;
        /**
         * Named serverType here even though it holds ServiceTypeListBean items; the getter and
         * setter keep that spelling.
         */
        private List<ServiceTypeListBean> serverType;

        public StoreCarInfoBean getStoreCarInfo() {
            return storeCarInfo;
        }

        public void setStoreCarInfo(StoreCarInfoBean storeCarInfo) {
            this.storeCarInfo = storeCarInfo;
        }

        public List<BespeakTypeBean> getReservationType() {
            return reservationType;
        }

        public void setReservationType(List<BespeakTypeBean> reservationType) {
            this.reservationType = reservationType;
        }

        public List<ServiceTypeListBean> getServerType() {
            return serverType;
        }

        public void setServerType(List<ServiceTypeListBean> serverType) {
            this.serverType = serverType;
        }

        /**
         * Car and owner snapshot shown with the reservation: identifiers for brand, car and owner
         * plus plate, VIN, mileage and contact phone.
         */
        public static class StoreCarInfoBean {
            private String carBrandId;
            private String carBrandImage;
            private String carBrandName;
            /**
             * Single numeric car ID kept next to the string carIds; neither is derived from the
             * other here.
             */
            private int carId;
            private String carIds;
            private String carModel;
            private String carNo;
            private String cellphone;
            /**
             * An int flag rather than a boolean; an unset value reads as 0.
             */
            private int isWechatOwner;
            /**
             * Mileage is text, so any numeric comparison needs parsing first.
             */
            private String mileage;
            private int ownerId;
            private String ownerName;
            private int ownerSex;
            /**
             * A string here, while the StoreCarInfoBean in BespeakDetailRsp holds storeId as an
             * int.
             */
            private String storeId;
            private String vin;

            public String getCarBrandId() {
                return carBrandId;
            }

            public void setCarBrandId(String carBrandId) {
                this.carBrandId = carBrandId;
            }

            public String getCarBrandImage() {
                return carBrandImage;
            }

            public void setCarBrandImage(String carBrandImage) {
                this.carBrandImage = carBrandImage;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getCarIds() {
                return carIds;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getCellphone() {
                return cellphone;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public int getIsWechatOwner() {
                return isWechatOwner;
            }

            public void setIsWechatOwner(int isWechatOwner) {
                this.isWechatOwner = isWechatOwner;
            }

            public String getMileage() {
                return mileage;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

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

            public int getOwnerSex() {
                return ownerSex;
            }

            public void setOwnerSex(int ownerSex) {
                this.ownerSex = ownerSex;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }
        }

    }
}
