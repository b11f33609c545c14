/*
 * Holds a confirm-work list response: an outer object wraps a nested DataBean with the car's
 * identity and description fields, plus a list of ConfirmWorkListBean problems. Callers reach the
 * data only through getData(), and it has no logic beyond plain field access.
 */
package com.welnora.vehicle.model.carcheck;

import java.util.List;

public class ConfirmWorkListRsp {

    /**
     * This is null on a fresh instance, so check getData() before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The class is static, so Java code can create a DataBean without an outer ConfirmWorkListRsp.
     */
    public static class DataBean {

        private String carNo;
        private String brandImage;
        private String carBrandName;
        private String carModelName;
        /**
         * Each descriptive field, mileage included, is a String, so nothing here parses or
         * range-checks numbers.
         */
        private String carEmssion;
        private String carYear;
        private String mileage;
        private List<ConfirmWorkListBean> problems;

        public String getBrandImage() {
            return brandImage;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public String getCarEmssion() {
            return carEmssion;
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

        public String getMileage() {
            return mileage;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it are visible to
         * every holder of this DataBean. It is null if never set.
         */
        public List<ConfirmWorkListBean> getProblems() {
            return problems;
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

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCarYear(String carYear) {
            this.carYear = carYear;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public void setProblems(List<ConfirmWorkListBean> problems) {
            this.problems = problems;
        }

    }


}
