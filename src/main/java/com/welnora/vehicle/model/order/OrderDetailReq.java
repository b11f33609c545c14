/*
 * Requests one order's details by user, store and order number. cardId stays null unless setCardId
 * is called after construction.
 */
package com.welnora.vehicle.model.order;

/**
 * 订单详情
 * orderNo	    订单no
 */
public class OrderDetailReq {

    private String cardId;
    private int userId;
    private int storeId;
    private String orderNo;

    public OrderDetailReq(int userId, int storeId, String orderNo) {
        this.userId = userId;
        this.storeId = storeId;
        this.orderNo = orderNo;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
}
