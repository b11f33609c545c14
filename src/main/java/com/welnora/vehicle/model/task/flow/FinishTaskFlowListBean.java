/*
 * Describes one flow record of a finished task in private fields, each with a getter and a setter
 * that pass values through unchanged. Most fields named with an is prefix are ints, while
 * isLastExit is a boolean. The codes status and flowStatus each sit beside a text field,
 * statusDesc and flowStatusDesc. The class never derives one from the other, so whoever fills the
 * object must keep each pair consistent.
 */
package com.welnora.vehicle.model.task.flow;

/**
 * 已完工车辆流转记录
 */
public class FinishTaskFlowListBean {

    private String carId;
    private String createdAt;
    private String createdBy;
    private String detectNo;
    private String exitBy;
    private String exitRemark;
    /**
     * flowStatus is a String here, while TaskFlowListBean declares it as an int, so converting
     * records between the two classes needs parsing.
     */
    private String flowStatus;
    private String flowStatusDesc;
    private int id;
    /**
     * The int flags isDoingStatus, isExit and isRessignStatus accept any int without checks and
     * read 0 when never set.
     */
    private int isDoingStatus;
    private int isExit;
    /**
     * Boolean field with accessors isLastExit() and setLastExit, so the bean property is lastExit
     * rather than the field name isLastExit, and it starts false.
     */
    private boolean isLastExit;
    private int isRessignStatus;
    /**
     * 流转操作状态描述
     */
    private String operationStatus;
    /**
     * parentStoreId and storeId are independent Strings, and nothing here checks how they relate.
     */
    private String parentStoreId;
    private String receiveBy;
    /**
     * receiveByName is kept beside receiveBy. TaskFlowListBean has receiveBy only, so that name is
     * lost when converting that way.
     */
    private String receiveByName;
    private String remark;
    private String sendBy;
    /**
     * setStatus changes only the code. statusDesc keeps its old text until setStatusDesc is called
     * too.
     */
    private int status;
    private String statusDesc;
    private String storeId;
    private String updatedAt;

    public String getCarId() {
        return carId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDetectNo() {
        return detectNo;
    }

    public String getExitBy() {
        return exitBy;
    }

    public String getExitRemark() {
        return exitRemark;
    }

    public String getFlowStatus() {
        return flowStatus;
    }

    public String getFlowStatusDesc() {
        return flowStatusDesc;
    }

    public int getId() {
        return id;
    }

    public int getIsDoingStatus() {
        return isDoingStatus;
    }

    public int getIsExit() {
        return isExit;
    }

    public int getIsRessignStatus() {
        return isRessignStatus;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public String getParentStoreId() {
        return parentStoreId;
    }

    public String getReceiveBy() {
        return receiveBy;
    }

    public String getReceiveByName() {
        return receiveByName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendBy() {
        return sendBy;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public boolean isLastExit() {
        return isLastExit;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setDetectNo(String detectNo) {
        this.detectNo = detectNo;
    }

    public void setExitBy(String exitBy) {
        this.exitBy = exitBy;
    }

    public void setExitRemark(String exitRemark) {
        this.exitRemark = exitRemark;
    }

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFlowStatusDesc(String flowStatusDesc) {
        this.flowStatusDesc = flowStatusDesc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDoingStatus(int isDoingStatus) {
        this.isDoingStatus = isDoingStatus;
    }

    public void setIsExit(int isExit) {
        this.isExit = isExit;
    }

    public void setIsRessignStatus(int isRessignStatus) {
        this.isRessignStatus = isRessignStatus;
    }

    public void setLastExit(boolean lastExit) {
        isLastExit = lastExit;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setParentStoreId(String parentStoreId) {
        this.parentStoreId = parentStoreId;
    }

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
    }

    public void setReceiveByName(String receiveByName) {
        this.receiveByName = receiveByName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
