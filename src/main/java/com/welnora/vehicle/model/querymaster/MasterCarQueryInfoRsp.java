/*
 * Models a car query response with a status, a msg and a DataBean. The DataBean's carList
 * describes one vehicle: brand, car ids, emssion, name, model, vin and brand id, plus lists of
 * details, categories and goods brands. Every level only stores and returns values, with no checks
 * or copies.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;
import java.util.List;

public class MasterCarQueryInfoRsp {

    /**
     * status is an int that defaults to 0, so an unset status and a status of 0 read the same.
     */
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean and CarListBean are Serializable. A full carList serializes only if the elements of
     * its three lists do too, and MasterCarCategoryBean is one type that does.
     */
    public static class DataBean implements Serializable{

        private CarListBean carList;
        /**
         * type here is an int, while MasterCarQueryInfoReq carries type as a String; this class
         * does no mapping between the two.
         */
        private int type;

        public CarListBean getCarList() {
            return carList;
        }

        public void setCarList(CarListBean carList) {
            this.carList = carList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class CarListBean implements Serializable{

            private String brandTitle;
            private String brandImages;
            /**
             * carIds, car, carName and carModel are independent strings, and no setter keeps them
             * consistent.
             */
            private String carIds;
            private String car;
            private String emssion;
            private String carName;
            private String carModel;
            /**
             * The three list fields are null until set, and each getter returns the stored list,
             * so a caller that adds to getCategory() changes this bean.
             */
            private List<MasterCarDetailsBean> carDetails;
            private List<MasterCarCategoryBean> category;
            private List<MasterCarBrandBean> goodsBrand;
            private String vin;
            /**
             * brandId is a primitive int, so an unset value reads as 0.
             */
            private int brandId;
            public String getBrandTitle() {
                return brandTitle;
            }

            public void setBrandTitle(String brandTitle) {
                this.brandTitle = brandTitle;
            }

            public String getBrandImages() {
                return brandImages;
            }

            public void setBrandImages(String brandImages) {
                this.brandImages = brandImages;
            }

            public String getCarIds() {
                return carIds;
            }

            public void setCarIds(String carIds) {
                this.carIds = carIds;
            }

            public String getCar() {
                return car;
            }

            public void setCar(String car) {
                this.car = car;
            }

            public String getEmssion() {
                return emssion;
            }

            public void setEmssion(String emssion) {
                this.emssion = emssion;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getCarModel() {
                return carModel;
            }

            public void setCarModel(String carModel) {
                this.carModel = carModel;
            }

            public List<MasterCarDetailsBean> getCarDetails() {
                return carDetails;
            }

            public void setCarDetails(List<MasterCarDetailsBean> carDetails) {
                this.carDetails = carDetails;
            }

            public List<MasterCarCategoryBean> getCategory() {
                return category;
            }

            public void setCategory(List<MasterCarCategoryBean> category) {
                this.category = category;
            }

            public List<MasterCarBrandBean> getGoodsBrand() {
                return goodsBrand;
            }

            public void setGoodsBrand(List<MasterCarBrandBean> goodsBrand) {
                this.goodsBrand = goodsBrand;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }


        }
    }
}
