/*
 * Holds an inspection report as a tree: CheckReportRsp wraps a DataBean, which pairs vehicle and
 * summary details in CarInfoBean with per-item results in DetectDetailBean. DetectDetailBean
 * splits ReportItemBean entries into three lists, bad, good and ordinary, while three matching
 * counts sit separately in CarInfoBean. Every level here implements Serializable and holds only
 * values and references behind plain accessors. Nothing computes a value or checks one part
 * against another.
 */
package com.welnora.vehicle.model.report;

import java.io.Serializable;
import java.util.List;

public class CheckReportRsp implements Serializable {

    /**
     * Null until setData runs, so every reader must check it before walking down to car_info or
     * detect_detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean implements Serializable {

        /**
         * carId and detectId are Strings set independently of the nested beans; nothing checks
         * them against car_info.
         */
        private String carId;
        private String detectId;
        /**
         * car_info and detect_detail keep underscored names, and their accessors follow them
         * (getCar_info, setDetect_detail). Tools that derive property names from either the
         * accessors or the fields therefore both see the underscored form.
         */
        private CarInfoBean car_info;
        private DetectDetailBean detect_detail;

        public String getCarId() {
            return carId;
        }

        public String getDetectId() {
            return detectId;
        }

        public CarInfoBean getCar_info() {
            return car_info;
        }

        public DetectDetailBean getDetect_detail() {
            return detect_detail;
        }

        public void setCarId(String carId) {
            this.carId = carId;
        }

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }

        public void setCar_info(CarInfoBean car_info) {
            this.car_info = car_info;
        }

        public void setDetect_detail(DetectDetailBean detect_detail) {
            this.detect_detail = detect_detail;
        }

        /**
         * Vehicle header and summary of the report. Most values, including detectScore, mileage
         * and carYear, are Strings, so a score of "85" can't be compared as a number without
         * parsing; only the three item counts are ints.
         */
        public static class CarInfoBean implements Serializable {

            /**
             * createdAt is kept as a String, so no date parsing or time zone handling happens
             * here.
             */
            private String createdAt;
            private String carNo;
            private String carEmssion;
            private String carBrandName;
            private String carYear;
            /**
             * The three counts read 0 when never set and are not derived from DetectDetailBean's
             * lists. A report whose bad list holds 2 items can still carry badItemCount 0.
             */
            private int goodItemCount;
            private int ordinaryItemCount;
            private int badItemCount;
            private String detectScore;
            private String cellphone;
            private String storeId;
            private String mileage;
            private String carModelName;
            private String detectName;
            private String detectBy;
            private String brandImage;

            public String getCreatedAt() {
                return createdAt;
            }

            public String getCarNo() {
                return carNo;
            }

            public String getCarEmssion() {
                return carEmssion;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public String getCarYear() {
                return carYear;
            }

            public int getGoodItemCount() {
                return goodItemCount;
            }

            public int getOrdinaryItemCount() {
                return ordinaryItemCount;
            }

            public int getBadItemCount() {
                return badItemCount;
            }

            public String getDetectScore() {
                return detectScore;
            }

            public String getCellphone() {
                return cellphone;
            }

            public String getStoreId() {
                return storeId;
            }

            public String getMileage() {
                return mileage;
            }

            public String getCarModelName() {
                return carModelName;
            }

            public String getDetectName() {
                return detectName;
            }

            public String getDetectBy() {
                return detectBy;
            }

            public String getBrandImage() {
                return brandImage;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public void setCarEmssion(String carEmssion) {
                this.carEmssion = carEmssion;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public void setCarYear(String carYear) {
                this.carYear = carYear;
            }

            public void setGoodItemCount(int goodItemCount) {
                this.goodItemCount = goodItemCount;
            }

            public void setOrdinaryItemCount(int ordinaryItemCount) {
                this.ordinaryItemCount = ordinaryItemCount;
            }

            public void setBadItemCount(int badItemCount) {
                this.badItemCount = badItemCount;
            }

            public void setDetectScore(String detectScore) {
                this.detectScore = detectScore;
            }

            public void setCellphone(String cellphone) {
                this.cellphone = cellphone;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public void setMileage(String mileage) {
                this.mileage = mileage;
            }

            public void setCarModelName(String carModelName) {
                this.carModelName = carModelName;
            }

            public void setDetectName(String detectName) {
                this.detectName = detectName;
            }

            public void setDetectBy(String detectBy) {
                this.detectBy = detectBy;
            }

            public void setBrandImage(String brandImage) {
                this.brandImage = brandImage;
            }
        }

        /**
         * Groups report items by outcome into three separate lists of ReportItemBean. Any of them
         * may be null, and nothing here stops the same item from appearing in more than one list.
         */
        public static class DetectDetailBean implements Serializable {
            private List<ReportItemBean> bad;
            private List<ReportItemBean> good;
            private List<ReportItemBean> ordinary;

            /**
             * Returns the list itself, so changes made through it alter the report; the good and
             * ordinary getters behave the same way.
             */
            public List<ReportItemBean> getBad() {
                return bad;
            }

            public List<ReportItemBean> getGood() {
                return good;
            }

            public List<ReportItemBean> getOrdinary() {
                return ordinary;
            }

            public void setBad(List<ReportItemBean> bad) {
                this.bad = bad;
            }

            public void setGood(List<ReportItemBean> good) {
                this.good = good;
            }

            public void setOrdinary(List<ReportItemBean> ordinary) {
                this.ordinary = ordinary;
            }

        }

    }
}
