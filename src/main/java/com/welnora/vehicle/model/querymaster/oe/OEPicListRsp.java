/*
 * A picture list held next to the vehicle it is returned with. carInfo and data are independent
 * fields, and either may be null.
 */
package com.welnora.vehicle.model.querymaster.oe;

import java.util.List;

public class OEPicListRsp {

    private CarInfoBean carInfo;
    private List<OEPicListBean> data;

    public CarInfoBean getCarInfo() {
        return carInfo;
    }

    /**
     * Returns the stored list reference, so changes the caller makes to it alter this response.
     */
    public List<OEPicListBean> getData() {
        return data;
    }

    public void setCarInfo(CarInfoBean carInfo) {
        this.carInfo = carInfo;
    }

    public void setData(List<OEPicListBean> data) {
        this.data = data;
    }

    /**
     * Vehicle details, all Strings. amVehicleId has the same type as the amVehicleId parameter of
     * OEPicListReq and OEPartsListReq, so a value read here can be passed to those constructors.
     */
    public static class CarInfoBean {

        private String amVehicleId;
        private String amVehicleName;
        private String amBrandiconUrl;

        public String getAmVehicleId() {
            return amVehicleId;
        }

        public String getAmVehicleName() {
            return amVehicleName;
        }

        public String getAmBrandiconUrl() {
            return amBrandiconUrl;
        }

        public void setAmVehicleId(String amVehicleId) {
            this.amVehicleId = amVehicleId;
        }

        public void setAmVehicleName(String amVehicleName) {
            this.amVehicleName = amVehicleName;
        }

        public void setAmBrandiconUrl(String amBrandiconUrl) {
            this.amBrandiconUrl = amBrandiconUrl;
        }
        
    }
}
