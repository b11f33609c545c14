/*
 * Bundles user, store, item id and an operation type string; all four are set only by the
 * constructor, unchecked.
 */
package com.welnora.vehicle.model.project;

public class ProjectOperateReq {
    private int userId;
    private int storeId;
    private String itemId;
    private String type;


    public ProjectOperateReq(int userId, int storeId, String itemId, String type) {
        this.userId = userId;
        this.storeId = storeId;
        this.itemId = itemId;
        this.type = type;
    }
}
