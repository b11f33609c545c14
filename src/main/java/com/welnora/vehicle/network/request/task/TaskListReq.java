/*
 * Bundles integer user id, store id and status values, fixed at construction since the class
 * exposes no setters.
 */
package com.welnora.vehicle.network.request.task;

public class TaskListReq {
    private int userId;
    private int storeId;
    private int status;

    public TaskListReq(int userId, int storeId, int status) {
        this.userId = userId;
        this.storeId = storeId;
        this.status = status;
    }
}
