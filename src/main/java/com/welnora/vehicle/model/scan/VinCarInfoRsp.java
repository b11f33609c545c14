/*
 * Holds the result of a VIN lookup as a list of candidate vehicles, with one CarInfoBean per
 * entry. The outer object only wraps the list. Each entry carries brand, model, title, year and
 * the other vehicle fields as plain strings named like the keys in the sample below. No method
 * validates or converts anything, so every getter returns exactly what was set.
 */
package com.welnora.vehicle.model.scan;

import java.util.List;

/**
 * Description: VIN码 返回
 */
public class VinCarInfoRsp {
    /**
     * Stays null until setData runs, so callers should handle both null and an empty list before
     * reading the first entry.
     */
    private List<CarInfoBean> data;

    public List<CarInfoBean> getData() {
        return data;
    }

    public void setData(List<CarInfoBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, including the ids, the year and carEmssion, so numeric use needs
     * parsing. For example, the sample carIds value "40588" must go through Integer.parseInt
     * before it can be used as an int.
     */
    public static class CarInfoBean {
        /**
         * carBrandId : 54
         * carBrandImage : 54
         * carBrandName : 大众
         * carEmssion : 1.6
         * carIds : 40588
         * carModel : 迈腾
         * carTitle : 2011款 1.6T 自动双离合精英型
         * carYear : 2012
         */

        private String carBrandId;
        private String carBrandImage;
        private String carBrandName;
        private String carEmssion;
        private String carIds;
        private String carModel;
        private String carTitle;
        private String carYear;

        public String getCarBrandId() {
            return carBrandId;
        }

        public String getCarBrandImage() {
            return carBrandImage;
        }

        public String getCarBrandName() {
            return carBrandName;
        }

        public String getCarEmssion() {
            return carEmssion;
        }

        public String getCarIds() {
            return carIds;
        }

        public String getCarModel() {
            return carModel;
        }

        public String getCarTitle() {
            return carTitle;
        }

        public String getCarYear() {
            return carYear;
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

        public void setCarEmssion(String carEmssion) {
            this.carEmssion = carEmssion;
        }

        public void setCarIds(String carIds) {
            this.carIds = carIds;
        }

        public void setCarModel(String carModel) {
            this.carModel = carModel;
        }

        public void setCarTitle(String carTitle) {
            this.carTitle = carTitle;
        }

        public void setCarYear(String carYear) {
            this.carYear = carYear;
        }
    }
}
