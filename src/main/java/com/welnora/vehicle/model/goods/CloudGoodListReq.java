/*
 * Names a user, store, page number and page size for a paged list request. The constructor sets
 * all four, and the class has no accessor or check, so even a page size of zero passes through
 * unchanged.
 */
package com.welnora.vehicle.model.goods;

public class CloudGoodListReq {

    private int userId;
    private int storeId;
    private int pageNo;
    private int pageSize;

    public CloudGoodListReq(int userId, int storeId, int pageNo, int pageSize) {
        this.userId = userId;
        this.storeId = storeId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
