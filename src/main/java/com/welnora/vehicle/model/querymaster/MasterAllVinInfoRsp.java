/*
 * Models the result of a vin lookup: a DataBean holding a car count and a list of CarDataBean
 * matches. Each match carries a vin, a vehicle name and id, and two brand ids. Accessors only get
 * and set, with no checks or copying.
 */
package com.welnora.vehicle.model.querymaster;

import java.io.Serializable;
import java.util.List;

public class MasterAllVinInfoRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * carCount is stored separately from carData, so nothing here keeps it equal to
         * carData.size(); a response could give 3 with a list of 2.
         */
        private int carCount;
        private List<CarDataBean> carData;

        public int getCarCount() {
            return carCount;
        }

        public void setCarCount(int carCount) {
            this.carCount = carCount;
        }

        public List<CarDataBean> getCarData() {
            return carData;
        }

        public void setCarData(List<CarDataBean> carData) {
            this.carData = carData;
        }

        /**
         * The only Serializable level in this file, so a single match can go through Java
         * serialization while the wrappers cannot.
         */
        public static class CarDataBean implements Serializable{

            private int jyCarBrandSecondId;
            private String vin;
            private String amVehicleName;
            /**
             * amVehicleId is a String, while both brand ids are ints that default to 0.
             */
            private String amVehicleId;
            private int jyCarBrandMainId;

            public int getJyCarBrandSecondId() {
                return jyCarBrandSecondId;
            }

            public void setJyCarBrandSecondId(int jyCarBrandSecondId) {
                this.jyCarBrandSecondId = jyCarBrandSecondId;
            }

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getAmVehicleName() {
                return amVehicleName;
            }

            public void setAmVehicleName(String amVehicleName) {
                this.amVehicleName = amVehicleName;
            }

            public String getAmVehicleId() {
                return amVehicleId;
            }

            public void setAmVehicleId(String amVehicleId) {
                this.amVehicleId = amVehicleId;
            }

            public int getJyCarBrandMainId() {
                return jyCarBrandMainId;
            }

            public void setJyCarBrandMainId(int jyCarBrandMainId) {
                this.jyCarBrandMainId = jyCarBrandMainId;
            }
        }
    }
}
