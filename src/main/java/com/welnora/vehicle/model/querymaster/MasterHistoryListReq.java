/*
 * Holds a user id, store id, page number and page size, all set once by the constructor, with no
 * getters or setters.
 */
package com.welnora.vehicle.model.querymaster;

public class MasterHistoryListReq {
    private int userId;
    private int storeId;
    private int pageNo;
    private int pageSize;
    public MasterHistoryListReq(int userId,int storeId,int pageNo,int pageSize) {
        this.userId=userId;
        this.storeId=storeId;
        this.pageNo=pageNo;
        this.pageSize=pageSize;
    }
}
