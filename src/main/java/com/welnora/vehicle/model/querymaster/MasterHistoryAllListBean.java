/*
 * Holds one history entry: creation and update times, vin, vehicle id and name. The times are kept
 * as Strings, so comparing or sorting them by time needs parsing unless their format also sorts
 * correctly as text.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterHistoryAllListBean {

    /**
     * The two timestamps are set independently, and no check keeps updatedAt at or after
     * createdAt.
     */
    private String createdAt;
    private String updatedAt;
    private String vin;
    private String amVehicleId;
    private String amVehicleName;

    public String getAmVehicleId() {
        return amVehicleId;
    }

    public String getAmVehicleName() {
        return amVehicleName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVin() {
        return vin;
    }

    public void setAmVehicleId(String amVehicleId) {
        this.amVehicleId = amVehicleId;
    }

    public void setAmVehicleName(String amVehicleName) {
        this.amVehicleName = amVehicleName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
