/*
 * Wraps a response in three levels. The outer object holds one DataBean, which holds a CarInfoBean
 * for the vehicle and a list of FinishTaskFlowListBean records. Each getter returns the stored
 * reference, and none of these objects is created by default, so a reader walking down the chain
 * must check data, carInfo and flows for null.
 */
package com.welnora.vehicle.model.task.flow;

import java.util.List;

/**
 * 已完工车辆流转flow
 */
public class FinishTaskFlowRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both nested types are static, so DataBean and CarInfoBean can be built on their own and
         * attached later with setData and setCarInfo.
         */
        private CarInfoBean carInfo;

        /**
         * setFlows keeps the list it is given, not a copy, so later changes to that list show
         * through getFlows, in the caller's order.
         */
        private List<FinishTaskFlowListBean> flows;

        public CarInfoBean getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(CarInfoBean carInfo) {
            this.carInfo = carInfo;
        }

        public List<FinishTaskFlowListBean> getFlows() {
            return flows;
        }

        public void setFlows(List<FinishTaskFlowListBean> flows) {
            this.flows = flows;
        }

        /**
         * All six fields, ownerSex included, are Strings that are stored as received with no
         * mapping or checks.
         */
        public static class CarInfoBean {
            private String brandImage;
            private String carBrandName;
            private String carModelName;
            private String carNo;
            private String ownerName;
            private String ownerSex;

            public String getBrandImage() {
                return brandImage;
            }

            public void setBrandImage(String brandImage) {
                this.brandImage = brandImage;
            }

            public String getCarBrandName() {
                return carBrandName;
            }

            public void setCarBrandName(String carBrandName) {
                this.carBrandName = carBrandName;
            }

            public String getCarModelName() {
                return carModelName;
            }

            public void setCarModelName(String carModelName) {
                this.carModelName = carModelName;
            }

            public String getCarNo() {
                return carNo;
            }

            public void setCarNo(String carNo) {
                this.carNo = carNo;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public String getOwnerSex() {
                return ownerSex;
            }

            public void setOwnerSex(String ownerSex) {
                this.ownerSex = ownerSex;
            }
        }

    }
}
