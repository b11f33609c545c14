/*
 * Request values are fixed by the constructor and no accessors exist. limit is stored unchecked,
 * so 0 or a negative number passes through.
 */
package com.welnora.vehicle.model.querymaster.good;

public class SearchHotReq{
    private int userId;
    private int storeId;
    private int limit;

    public SearchHotReq(int userId, int storeId, int limit) {
        this.userId = userId;
        this.storeId = storeId;
        this.limit = limit;
    }
}
