/*
 * Holds one entry of a finished-task list in private fields, each with a getter and a setter, plus
 * a nested NextTaskBean for a following step. No method checks, converts or copies anything. Each
 * setter stores the value or reference it gets, null included, and each getter returns it
 * unchanged. Apart from id, nextTask and isShowMore, every value is a String, so status codes and
 * timestamps keep whatever text was set.
 */
package com.welnora.vehicle.model.task;

public class TaskFinishListBean {

    private String brandImage;
    private String carBrandName;
    private String carId;
    private String carNo;
    /**
     * createdAt and updatedAt are plain Strings that are never parsed, so their format is whatever
     * the setter received.
     */
    private String createdAt;
    private String createdBy;
    private String detectNo;
    /**
     * flowStatus is a String here, while TaskListBean declares the same name as an int, so moving
     * a value between the two classes needs an explicit conversion.
     */
    private String flowStatus;
    /**
     * id is a primitive int, so an entry whose id was never set reads 0 rather than null, and 0
     * can't be told apart from a real id of zero.
     */
    private int id;
    /**
     * nextTask starts as null and stays null until setNextTask is called, so code reading its
     * fields must check it first.
     */
    private NextTaskBean nextTask;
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

    public String getFlowStatus() {
        return flowStatus;
    }

    public int getId() {
        return id;
    }

    public NextTaskBean getNextTask() {
        return nextTask;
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

    /**
     * The field isShowMore is read by isShowMore() and written by setShowMore, so under JavaBeans
     * naming the property is showMore, while anything that maps by field name sees isShowMore. It
     * starts false and no other member changes it.
     */
    public boolean isShowMore() {
        return isShowMore;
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

    public void setFlowStatus(String flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Only the reference is stored, so later changes made through the same NextTaskBean object
     * also show through getNextTask.
     */
    public void setNextTask(NextTaskBean nextTask) {
        this.nextTask = nextTask;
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

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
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

    /**
     * Static nested class, so an instance can be built without an enclosing TaskFinishListBean. It
     * repeats six field names of the outer class, with flowStatus again a String, but keeps its
     * own values with no link to the outer ones. All six fields start null.
     */
    public static class NextTaskBean {
        private String createdAt;
        private String detectNo;
        private String flowStatus;
        private String receiveBy;
        private String receiveName;
        private String taskName;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDetectNo() {
            return detectNo;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public String getReceiveBy() {
            return receiveBy;
        }

        public String getReceiveName() {
            return receiveName;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDetectNo(String detectNo) {
            this.detectNo = detectNo;
        }

        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        public void setReceiveBy(String receiveBy) {
            this.receiveBy = receiveBy;
        }

        public void setReceiveName(String receiveName) {
            this.receiveName = receiveName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }
    }
}
