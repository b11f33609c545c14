/*
 * Collects five values only through its constructor. With no setters or getters, its own methods
 * can't change or read them after creation.
 */
package com.welnora.vehicle.model.task.flow;

public class StopTaskFlowReq {

    private int userId;
    private int storeId;
    private String detectId;
    private String opType;
    private String exitRemark;

    public StopTaskFlowReq(int userId, int storeId, String detectId, String opType, String exitRemark) {
        this.userId = userId;
        this.storeId = storeId;
        this.detectId = detectId;
        this.opType = opType;
        this.exitRemark = exitRemark;
    }


}
