/*
 * Describes one task flow record in private fields, each with a getter and a setter that store and
 * return values unchanged, null included. Unlike FinishTaskFlowListBean, it carries the car's
 * brand, image and number on each record itself, and flowStatus is an int. It also has no
 * receiveByName, operationStatus or parentStoreId. Codes such as status and flowStatus sit beside
 * their text forms, and the class never keeps the two in step.
 */
package com.welnora.vehicle.model.task.flow;

/**
 * 任务流转记录
 */
public class TaskFlowListBean {

    /**
     * Each record carries its own car fields, while FinishTaskFlowRsp keeps car data once in
     * CarInfoBean, so a list of these can repeat the same car values on every record.
     */
    private String brandImage;
    private String carBrandName;
    private String carId;
    private String carNo;
    private String createdAt;
    private String createdBy;
    private String detectNo;
    private String exitBy;
    private String exitRemark;
    /**
     * flowStatus is an int here, against a String in FinishTaskFlowListBean, and it reads 0 when
     * never set.
     */
    private int flowStatus;
    private String flowStatusDesc;
    /**
     * Primitive int fields such as id and the is-prefixed int flags accept any value and default
     * to 0, so an unset value can't be told apart from a real zero.
     */
    private int id;
    private int isDoingStatus;
    private int isExit;
    /**
     * isLastExit is a boolean read by isLastExit() and written by setLastExit, so the bean
     * property is lastExit, not the field name. It starts false.
     */
    private boolean isLastExit;
    private int isRessignStatus;
    /**
     * Only the receiver's id is kept here, with no receiver name field.
     */
    private String receiveBy;
    private String remark;
    private String sendBy;
    /**
     * setStatus and setStatusDesc are separate, so changing one leaves the other as it was.
     */
    private int status;
    private String statusDesc;
    private String storeId;
    private String updatedAt;

    public String getBrandImage() {
        return brandImage;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarNo() {
        return carNo;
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

    public int getFlowStatus() {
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

    public String getReceiveBy() {
        return receiveBy;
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

    public void setBrandImage(String brandImage) {
        this.brandImage = brandImage;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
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

    public void setFlowStatus(int flowStatus) {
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

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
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
