/*
 * Holds the reply to updating a car, which carries back the car's ownerCarId inside data.
 */
package com.welnora.vehicle.model.car.update;

/**
 * 修改车辆信息响应
 */
public class UpdateCarInfoRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as a String; it is null when never set.
         */
        private String ownerCarId;

        public String getOwnerCarId() {
            return ownerCarId;
        }

        public void setOwnerCarId(String ownerCarId) {
            this.ownerCarId = ownerCarId;
        }
    }
}
