/*
 * Describes one message-center entry: the car it concerns, the receipt fields, flow status, read
 * state, sender, receiver and store. It is a plain holder whose getters and setters store and
 * return values unchanged, so every code listed beside a field is only as valid as the value set
 * into it. Unset ints read as 0, which matches none of the listed codes for doneStatus or
 * flowStatus, and unset Strings read as null.
 */
package com.welnora.vehicle.model.message;

public class MessageListBean {

    private String carBrandImage;//	车品牌图片
    private String carBrandName;//	车品牌名称
    /**
     * carId holds one id, while carIds is a separate String; the class does not relate the two.
     */
    private String carId;//	车Id
    private String carIds;//	回执单中的carIds
    private String carModel;//	车型号
    private String carNo;//	车牌号
    /**
     * createdAt stays a String in the pattern shown, so parsing it needs a formatter such as
     * SimpleDateFormat set to that same pattern.
     */
    private String createdAt;//	简单的创建时间 yyyy-MM-dd HH:mm
    private String detectId;//	回执单中的detectId
    private String doneMsg;//	回执单中的doneMsg
    /**
     * Only 2 and 3 are listed; the default 0 and any other value match neither.
     */
    private int doneStatus;//	回执单中的doneStatus 2:工单状态变为已放行  3:工单状态变为未维修
    private int flowStatus;//	车流程状态简写 1-车辆已入场 2-车辆检测完成 3-待质询中 4-质检中 5-待领取  6-车辆已维修且已领取（待评价）
    private String flowStatusMsg;//	flowstatus对应的描述
    private String message;//	消息标题
    /**
     * messageId is an int here but a String in MessageUpdateReq, so building that request needs
     * String.valueOf, e.g. 42 becomes "42".
     */
    private int messageId;//	  消息Id
    private String readAt;//	阅读时间
    /**
     * readStatus is numeric, so a check for unread compares with 0.
     */
    private int readStatus;//	是否已读 0 未 1 已
    /**
     * receiveBy and sendBy are Strings despite their numeric codes, so comparisons use "1" and the
     * like, with equals rather than ==.
     */
    private String receiveBy;//	接收者终端 0所以端 1 系统管理APP 2 车主Web 3车主APP 4车主小程序
    private String receiveName;//	接收人
    private String sendBy;//	消息来源终端 0所以端 1 系统管理APP 2 车主Web 3车主APP 4车主小程序
    private String sendName;//	发送人
    /**
     * storeId is an int here, unlike the String storeId in MessageExtraBean and CarListBean.
     */
    private int storeId;//	门店Id

    public String getCarBrandImage() {
        return carBrandImage;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public String getCarId() {
        return carId;
    }

    public String getCarIds() {
        return carIds;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarNo() {
        return carNo;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDetectId() {
        return detectId;
    }

    public String getDoneMsg() {
        return doneMsg;
    }

    public int getDoneStatus() {
        return doneStatus;
    }

    public int getFlowStatus() {
        return flowStatus;
    }

    public String getFlowStatusMsg() {
        return flowStatusMsg;
    }

    public String getMessage() {
        return message;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getReadAt() {
        return readAt;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getReceiveBy() {
        return receiveBy;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getSendBy() {
        return sendBy;
    }

    public String getSendName() {
        return sendName;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setCarBrandImage(String carBrandImage) {
        this.carBrandImage = carBrandImage;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setDoneMsg(String doneMsg) {
        this.doneMsg = doneMsg;
    }

    public void setDoneStatus(int doneStatus) {
        this.doneStatus = doneStatus;
    }

    public void setFlowStatus(int flowStatus) {
        this.flowStatus = flowStatus;
    }

    public void setFlowStatusMsg(String flowStatusMsg) {
        this.flowStatusMsg = flowStatusMsg;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public void setReadAt(String readAt) {
        this.readAt = readAt;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public void setReceiveBy(String receiveBy) {
        this.receiveBy = receiveBy;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public void setSendBy(String sendBy) {
        this.sendBy = sendBy;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
