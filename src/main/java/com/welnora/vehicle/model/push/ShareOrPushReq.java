/*
 * Carries the parameters of a request to share or push through WeChat, as four plain fields with
 * getters and setters.
 */
package com.welnora.vehicle.model.push;

/**
 * @Description 微信分享或推送接口请求对象
 */
public class ShareOrPushReq {

    private String detectId;
    /**
     * opType is a free String with no check here, so any value set is kept as given, and it is
     * null if never set.
     */
    private String opType;
    private int storeId;
    private int userId;

    public String getDetectId() {
        return detectId;
    }

    public String getOpType() {
        return opType;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setOpType(String opType) {
        this.opType = opType;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
