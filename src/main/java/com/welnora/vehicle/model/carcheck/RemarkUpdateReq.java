/*
 * Carries a request to update a detection's remark: detection id, operation type, user and store
 * ids, a status and the remark text. All are strings, and none is checked.
 */
package com.welnora.vehicle.model.carcheck;

public class RemarkUpdateReq {
    private String detectId;
    /**
     * opType and detectStatus are free strings; this class defines no allowed values, so they pass
     * on exactly as set.
     */
    private String opType;
    /**
     * userId and storeId are Strings here, unlike the int ids in ConfirmWorkReq.
     */
    private String userId;
    private String detectStatus;
    private String storeId;
    private String remark;

    public String getDetectId() {
        return detectId;
    }

    public String getDetectStatus() {
        return detectStatus;
    }

    public String getOpType() {
        return opType;
    }

    public String getRemark() {
        return remark;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setDetectStatus(String detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
