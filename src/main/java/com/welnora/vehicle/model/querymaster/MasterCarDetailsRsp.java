/*
 * Wraps a DataBean describing one vehicle: brand icon url, name, id and a list of
 * MasterCarDetailsBean entries. Accessors store and return values as given, so details is the live
 * list held by the bean and may be null.
 */
package com.welnora.vehicle.model.querymaster;

import java.util.List;

public class MasterCarDetailsRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Static nested class; unlike the nested beans of MasterCarQueryInfoRsp, it does not implement
     * Serializable.
     */
    public static class DataBean {

        private String amBrandiconUrl;
        private String amVehicleName;
        private String amVehicleId;
        private List<MasterCarDetailsBean> details;

        public String getAmBrandiconUrl() {
            return amBrandiconUrl;
        }

        public void setAmBrandiconUrl(String amBrandiconUrl) {
            this.amBrandiconUrl = amBrandiconUrl;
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

        public List<MasterCarDetailsBean> getDetails() {
            return details;
        }

        public void setDetails(List<MasterCarDetailsBean> details) {
            this.details = details;
        }

    }
}
