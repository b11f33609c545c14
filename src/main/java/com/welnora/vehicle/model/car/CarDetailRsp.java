/*
 * Mutable response holder for one car's detail view: one data object carries the brand and model
 * names, plate, VIN, mileage, owner and store ids, timestamps, and two problem lists with their
 * counts. Callers go through getData, which is null until setData runs, and then read each field
 * directly. Nothing here fetches, derives or checks any value.
 */
package com.welnora.vehicle.model.car;

import java.util.List;

public class CarDetailRsp {
    /**
     * getData returns this same reference, so changes made through it are seen by every holder of
     * this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The int id and the string carIds below are separate fields, and neither is derived from
         * the other.
         */
        private int id;
        private String carBrandName;
        private String carModelName;
        private String carNo;
        private String vin;
        private String mileage;
        private int ownerId;
        private String ownerName;
        private String cellphone;
        /**
         * updatedAt and createdAt are plain strings, so ordering or comparing them as times needs
         * parsing first.
         */
        private String updatedAt;
        private String createdAt;
        private int storeId;
        private String carIds;
        /**
         * receiveCarBy is an int with no range check, and this class gives its values no meaning.
         */
        private int receiveCarBy;
        /**
         * The two counts are stored on their own and not computed from the lists. For example, if
         * problems holds 3 items, remainingProblemsCount still reads 0 until
         * setRemainingProblemsCount is called.
         */
        private int remainingProblemsCount;
        private int repairedProblemsCount;
        /**
         * problems holds ProblemsBean rows (item name and detect status), while repairedProblems
         * holds FixedProblemsBean rows. Both are null until set and are stored and returned
         * without copying.
         */
        private List<ProblemsBean> problems;
        private List<FixedProblemsBean> repairedProblems;

        public String getCarBrandName() {
            return carBrandName;
        }

        public String getCarIds() {
            return carIds;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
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

        /**
         * Returns the stored list itself, so changes made through the result alter this response.
         */
        public List<ProblemsBean> getProblems() {
            return problems;
        }

        public int getReceiveCarBy() {
            return receiveCarBy;
        }

        public int getRemainingProblemsCount() {
            return remainingProblemsCount;
        }

        public List<FixedProblemsBean> getRepairedProblems() {
            return repairedProblems;
        }

        public int getRepairedProblemsCount() {
            return repairedProblemsCount;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getVin() {
            return vin;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public void setCarIds(String carIds) {
            this.carIds = carIds;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setProblems(List<ProblemsBean> problems) {
            this.problems = problems;
        }

        public void setReceiveCarBy(int receiveCarBy) {
            this.receiveCarBy = receiveCarBy;
        }

        public void setRemainingProblemsCount(int remainingProblemsCount) {
            this.remainingProblemsCount = remainingProblemsCount;
        }

        public void setRepairedProblems(List<FixedProblemsBean> repairedProblems) {
            this.repairedProblems = repairedProblems;
        }

        public void setRepairedProblemsCount(int repairedProblemsCount) {
            this.repairedProblemsCount = repairedProblemsCount;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
