/*
 * Wraps the WeChat binding reply in two nested levels: data, then the owner info that holds the
 * owner id. Each level stays null when never set.
 */
package com.welnora.vehicle.model.push;

/**
 * 车主微信绑定信息返回
 */
public class WechatInfoRsp {
    /**
     * Callers reach the owner id through getData().getCarOwnerInfo(), and either step may be null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Holds only the bound owner's info.
     */
    public static class DataBean {
        private CarOwnerInfoBean carOwnerInfo;

        public CarOwnerInfoBean getCarOwnerInfo() {
            return carOwnerInfo;
        }

        public void setCarOwnerInfo(CarOwnerInfoBean carOwnerInfo) {
            this.carOwnerInfo = carOwnerInfo;
        }

        /**
         * The owner bound to the car through WeChat.
         */
        public static class CarOwnerInfoBean {
            /**
             * As an int it reads 0 when never set, so an unset id and an id of 0 look the same.
             */
            private int ownerId;

            public int getOwnerId() {
                return ownerId;
            }

            public void setOwnerId(int ownerId) {
                this.ownerId = ownerId;
            }
        }
    }
}
