/*
 * Bundles the six inputs of an OE parts-list query, set once through the constructor with no
 * setters, getters or checks. Null Strings are stored as given, and oePicNo has the same String
 * type as OEPicListBean.picNo.
 */
package com.welnora.vehicle.model.querymaster.oe;

public class OEPartsListReq {
    private int userId;
    private int storeId;
    private String vin;
    private String amVehicleId;
    private String partId;
    private String oePicNo;

    public OEPartsListReq(int userId, int storeId, String vin, String amVehicleId, String partId, String oePicNo) {
        this.userId = userId;
        this.storeId = storeId;
        this.vin = vin;
        this.amVehicleId = amVehicleId;
        this.partId = partId;
        this.oePicNo = oePicNo;
    }
    
}
