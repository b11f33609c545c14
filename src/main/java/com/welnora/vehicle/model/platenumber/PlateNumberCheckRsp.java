/*
 * Models the reply to a plate-number check: a status code and message alongside a DataBean
 * describing the matched car, its owner, store and service list, plus a DetectionDataBean with
 * good, ordinary and bad counts. The outer class and both nested beans implement Serializable, so
 * a whole reply can be written with Java serialization as long as the objects held in services are
 * serializable too. Reading goes through getData(), then a field or getDetectionData(), and each
 * level may be null when unset.
 */
package com.welnora.vehicle.model.platenumber;

import com.welnora.vehicle.model.addcar.ServiceTypeListBean;

import java.io.Serializable;
import java.util.List;

public class PlateNumberCheckRsp implements Serializable {

    private DataBean data;
    private String msg;
    /**
     * status is a plain int, so a reply with no status set reads 0; this class maps no codes to
     * meanings.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Must be Serializable itself, since Java serialization of the outer reply also writes this
     * non-transient field and would throw NotSerializableException otherwise.
     */
    public static class DataBean implements Serializable {

        private int carBrandId;
        private String carBrandImage;
        private String carBrandName;
        /**
         * carId is an int while carIds is a separate String; the two are set independently and
         * nothing here keeps them consistent.
         */
        private int carId;
        private String carIds;
        private String carModel;
        private String carNo;
        private String cellphone;
        private String detectId;
        private DetectionDataBean detectionData;
        private int isShowBind;
        /**
         * isShowBind, isShowLastDetection and isWechatOwner are int flags that read 0 when unset;
         * ownerSex is also a bare int with no range enforced.
         */
        private int isShowLastDetection;
        private int isWechatOwner;
        /**
         * mileage is kept as a String, so numeric use needs parsing by the caller.
         */
        private String mileage;
        private int ownerId;
        private String ownerName;
        private int ownerSex;
        /**
         * storeId is an int here, whereas the personal profile InfoBean keeps storeId as a String,
         * so moving the value between them needs a conversion.
         */
        private int storeId;
        private String vin;
        /**
         * getServices returns this same list reference, not a copy, so edits through it change
         * this bean; it is null until setServices runs.
         */
        private List<ServiceTypeListBean> services;

        public int getCarBrandId() {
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

        public String getDetectId() {
            return detectId;
        }

        public DetectionDataBean getDetectionData() {
            return detectionData;
        }

        public int getIsShowBind() {
            return isShowBind;
        }

        public int getIsShowLastDetection() {
            return isShowLastDetection;
        }

        public int getIsWechatOwner() {
            return isWechatOwner;
        }

        public String getMileage() {
            return mileage;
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

        public List<ServiceTypeListBean> getServices() {
            return services;
        }

        public void setCarBrandId(int carBrandId) {
            this.carBrandId = carBrandId;
        }

        public void setCarBrandImage(String carBrandImage) {
            this.carBrandImage = carBrandImage;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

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

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }

        public void setDetectionData(DetectionDataBean detectionData) {
            this.detectionData = detectionData;
        }

        public void setIsShowBind(int isShowBind) {
            this.isShowBind = isShowBind;
        }

        public void setIsShowLastDetection(int isShowLastDetection) {
            this.isShowLastDetection = isShowLastDetection;
        }

        public void setIsWechatOwner(int isWechatOwner) {
            this.isWechatOwner = isWechatOwner;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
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

        public void setServices(List<ServiceTypeListBean> services) {
            this.services = services;
        }

        /**
         * Its own carId and detectId are stored apart from the enclosing DataBean's fields of the
         * same names, and nothing here checks that they match. The three counts are ints
         * defaulting to 0, so an unset detection and one with zero results read alike.
         */
        public static class DetectionDataBean implements Serializable {

            private int badCount;
            private int carId;
            private String createdAt;
            private String detectId;
            private int goodCount;
            private int ordinaryCount;

            public int getBadCount() {
                return badCount;
            }

            public int getCarId() {
                return carId;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public String getDetectId() {
                return detectId;
            }

            public int getGoodCount() {
                return goodCount;
            }

            public int getOrdinaryCount() {
                return ordinaryCount;
            }

            public void setBadCount(int badCount) {
                this.badCount = badCount;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setDetectId(String detectId) {
                this.detectId = detectId;
            }

            public void setGoodCount(int goodCount) {
                this.goodCount = goodCount;
            }

            public void setOrdinaryCount(int ordinaryCount) {
                this.ordinaryCount = ordinaryCount;
            }
        }

    }
}
