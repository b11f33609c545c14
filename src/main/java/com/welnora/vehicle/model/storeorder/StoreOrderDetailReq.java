/*
 * Identifies one store order by user, store and order number for a detail request. The constructor
 * sets all three values, and no setter exists to change them afterwards.
 */
package com.welnora.vehicle.model.storeorder;

public class StoreOrderDetailReq {
    private int userId;

    public StoreOrderDetailReq(int userId, int storeId, String orderNo) {
        this.userId = userId;
        this.storeId = storeId;
        this.orderNo = orderNo;
    }

    private int storeId;
    private String orderNo;

}
