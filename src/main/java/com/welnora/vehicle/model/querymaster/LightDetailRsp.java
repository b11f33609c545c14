/*
 * Models a light detail response as three nested levels: the outer object holds a DataBean, which
 * pairs a car info string with a LampInfoBean of per-lamp fields. Each level has only getters and
 * setters with no checks. Any level may be null, so data and lampInfo must be tested before
 * reading deeper.
 */
package com.welnora.vehicle.model.querymaster;

public class LightDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer LightDetailRsp instance.
     */
    public static class DataBean {

        private String carInfo;
        /**
         * Can be null even when carInfo is set, because nothing here ties the two fields together.
         */
        private LampInfoBean lampInfo;

        public String getCarInfo() {
            return carInfo;
        }

        public void setCarInfo(String carInfo) {
            this.carInfo = carInfo;
        }

        public LampInfoBean getLampInfo() {
            return lampInfo;
        }

        public void setLampInfo(LampInfoBean lampInfo) {
            this.lampInfo = lampInfo;
        }

        /**
         * Holds the lamp fields for one car. id and carId are ints while levelId is a String, so
         * these ids are not all of one type.
         */
        public static class LampInfoBean {

            /**
             * id and carId default to 0 when unset, so a 0 cannot be told apart from a missing
             * value.
             */
            private int id;
            private int carId;
            private String levelId;
            private String fogLight;
            private String highBeamLight;
            private String lowBeamLight;
            private String remark;
            /**
             * isNull is an int, not a boolean, so any integer is accepted; unset, it reads as 0,
             * the same as an explicit 0.
             */
            private int isNull;
            private String msg;
            private String ledDedicatedCassette;
            private String hidDecode;
            private String ledDecode;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getCarId() {
                return carId;
            }

            public void setCarId(int carId) {
                this.carId = carId;
            }

            public String getLevelId() {
                return levelId;
            }

            public void setLevelId(String levelId) {
                this.levelId = levelId;
            }

            public String getFogLight() {
                return fogLight;
            }

            public void setFogLight(String fogLight) {
                this.fogLight = fogLight;
            }

            public String getHighBeamLight() {
                return highBeamLight;
            }

            public void setHighBeamLight(String highBeamLight) {
                this.highBeamLight = highBeamLight;
            }

            public String getLowBeamLight() {
                return lowBeamLight;
            }

            public void setLowBeamLight(String lowBeamLight) {
                this.lowBeamLight = lowBeamLight;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public int getIsNull() {
                return isNull;
            }

            public void setIsNull(int isNull) {
                this.isNull = isNull;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public String getLedDedicatedCassette() {
                return ledDedicatedCassette;
            }

            public void setLedDedicatedCassette(String ledDedicatedCassette) {
                this.ledDedicatedCassette = ledDedicatedCassette;
            }

            public String getHidDecode() {
                return hidDecode;
            }

            public void setHidDecode(String hidDecode) {
                this.hidDecode = hidDecode;
            }

            public String getLedDecode() {
                return ledDecode;
            }

            public void setLedDecode(String ledDecode) {
                this.ledDecode = ledDecode;
            }
        }
    }
}
