/*
 * Mutable response holder for one car's info: one data object carries the car's brand, model,
 * plate, VIN and mileage, its owner's name, sex and cellphone, and the car, owner and store ids.
 * Callers reach every field through getData, which stays null until setData runs.
 */
package com.welnora.vehicle.model.car;

public class CarInfoRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * carBrandId is an int here but a string in CarAddReq, so moving a brand id from this
         * response into an add request needs a String conversion such as String.valueOf.
         */
        private int carBrandId;
        private String ownerName;
        private String cellphone;
        /**
         * ownerSex is a bare int code with no range check, matching the int type used in
         * CarAddReq.
         */
        private int ownerSex;
        /**
         * carId is an int and carIds is a string. The two are stored separately, and neither is
         * derived from the other.
         */
        private int carId;
        private String carBrandName;
        /**
         * carBrandImage and carBrandName are stored as given, and nothing ties them to carBrandId.
         */
        private String carBrandImage;
        private String carModel;
        private String carNo;
        private String vin;
        /**
         * mileage is text, so numeric comparison needs parsing first.
         */
        private String mileage;
        private int storeId;
        private int ownerId;
        private String carIds;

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
    }
}
