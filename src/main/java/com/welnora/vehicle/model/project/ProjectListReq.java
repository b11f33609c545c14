/*
 * Bundles user, store, page number and page size for a paged list; fields are set only by the
 * constructor.
 */
package com.welnora.vehicle.model.project;

public class ProjectListReq {
    private int userId;
    private int storeId;
    private int pageNo;
    private int pageSize;


    public ProjectListReq(int userId, int storeId, int pageNo, int pageSize) {
        this.userId = userId;
        this.storeId = storeId;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }
}
