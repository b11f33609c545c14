/*
 * Bundles user, store, page number and page size for a message list request; the constructor sets
 * all four once and nothing exposes them again.
 */
package com.welnora.vehicle.model.message;

public class MessageListReq {
    private int userId;
    private int storeId;
    private int page;
    private int pageSize;

    public MessageListReq(int userId, int storeId, int page, int pageSize) {
        this.userId = userId;
        this.storeId = storeId;
        this.page = page;
        this.pageSize = pageSize;
    }
}
