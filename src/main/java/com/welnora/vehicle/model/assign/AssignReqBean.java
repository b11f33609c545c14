/*
 * Carries the parameters of a request that assigns or reassigns a detect order to a mechanic, held
 * as plain strings set one by one through setters; nothing is checked or converted here, so an
 * unset field stays null.
 */
package com.welnora.vehicle.model.assign;

/**
 * 功能：分配任务 请求参数
 */
public class AssignReqBean {
    /**
     * assignMechanicId 分配员工的ID
     */
    private String assignMechanicId;
    /**
     * detectId 接车单ID
     */
    private String detectId;
    /**
     * opType 操作类型:assign分配；reassign改派
     */
    private String opType;
    /**
     * reassignType 改派方式，仅改派时才有 diagnosis改派检车，make改派制单，update改派施工
     */
    private String reassignType;
    /**
     * storeId 门店ID
     */
    private String storeId;
    /**
     * userId 用户ID
     */
    private String userId;

    /**
     * Only this field has a getter here; the others are filled by setters alone.
     */
    public String getAssignMechanicId() {
        return assignMechanicId;
    }

    public void setAssignMechanicId(String assignMechanicId) {
        this.assignMechanicId = assignMechanicId;
    }

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setReassignType(String reassignType) {
        this.reassignType = reassignType;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
