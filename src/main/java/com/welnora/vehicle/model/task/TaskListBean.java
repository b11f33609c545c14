/*
 * Carries one task-list entry in private fields, each with a getter and a setter that store and
 * return values unchanged, null included. It implements Serializable, so instances can pass
 * through Java object serialization. With no serialVersionUID declared, the runtime computes one
 * from the class shape, so adding, removing or retyping a field changes that value and breaks
 * reading older serialized instances.
 */
package com.welnora.vehicle.model.task;

import java.io.Serializable;

public class TaskListBean implements Serializable {

    private String brandImage;
    private String carBrandName;
    private String carId;
    private String carNo;
    private String createdAt;
    private String createdBy;
    private String detectNo;
    /**
     * flowStatus is an int here, unlike the String of the same name in TaskFinishListBean, and it
     * reads 0 when never set.
     */
    private int flowStatus;
    /**
     * Primitive int, so an unset id reads 0 and can't be told apart from a real zero.
     */
    private int id;
    private String receiveBy;
    private String receiveName;
    private String remark;
    private String sendBy;
    private String sendName;
    private String status;
    private String storeId;
    private String taskName;
    private String updatedAt;
    /**
     * updatedBy exists here but not in TaskFinishListBean, which has nextTask instead. Code
     * copying between the two must handle both gaps.
     */
    private String updatedBy;

    /**
     * 是否展示更多
     */
    private boolean isShowMore;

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

    public int getFlowStatus() {
        return flowStatus;
    }

    public int getId() {
        return id;
    }

    public String getReceiveBy() {
        return receiveBy;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendBy() {
        return sendBy;
    }

    public String getSendName() {
        return sendName;
    }

    public String getStatus() {
        return status;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedBy() {
        return updatedBy;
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

    public void setFlowStatus(int flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * The field isShowMore is read by isShowMore() and written by setShowMore, so the bean
     * property is showMore while the field name keeps the is prefix. Because the field isn't
     * transient, its value is part of the serialized form, and it starts false.
     */
    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }
}
