/*
 * Requests a page of orders. The constructor order is agentId, status, page, pageSize, so (5, 1,
 * 2, 20) means status 1, page 2, 20 per page.
 */
package com.welnora.vehicle.model.order;

/**
 * page	第几个
 * pageSize 每一页收条
 * 订单列表请求
 */
public class OrderListReq {
    private int agentId;
    private int pageSize;
    private int page;
    private int status;

    public OrderListReq(int agentId, int status, int page, int pageSize) {
        this.agentId = agentId;
        this.status = status;
        this.pageSize = pageSize;
        this.page = page;
    }

}
