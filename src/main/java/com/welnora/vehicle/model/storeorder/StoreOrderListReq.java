/*
 * Bundles filter and paging values for a store order list query; they are set only through the
 * constructor, as the class declares no setters or getters.
 */
package com.welnora.vehicle.model.storeorder;

public class StoreOrderListReq {
    private int userId;
    private int storeId;
    private String keywords;
    private int orderStatus;
    private int pageNo;
    private int pageSize;

    public StoreOrderListReq(int userId, int storeId, String keywords, int orderStatus, int pageNo, int pageSize) {
        this.userId = userId;
        this.storeId = storeId;
        this.keywords = keywords;
        this.orderStatus = orderStatus;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
