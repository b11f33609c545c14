/*
 * Describes one detection entry: two name strings, a numeric status with a description string, and
 * an item id paired with a parentItemId. DetectItemDetailRsp.DataBean.getDetectInfo() returns
 * lists of these.
 */
package com.welnora.vehicle.model.carcheck;

public class DetectInfoBean {

    private String detectItem; // 2级目录
    private String itemName; //三级目录
    /**
     * Each setter changes only its own field, and nothing ties detectStatus to detectStatusDesc.
     * The two can disagree unless both are set together.
     */
    private int detectStatus; // 上传的状态
    private String detectStatusDesc;
    private String itemId;
    /**
     * This is a plain string; nothing in this class looks up or links the parent entry.
     */
    private String parentItemId;

    public String getDetectItem() {
        return detectItem;
    }

    public int getDetectStatus() {
        return detectStatus;
    }

    public String getDetectStatusDesc() {
        return detectStatusDesc;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getParentItemId() {
        return parentItemId;
    }

    public void setDetectItem(String detectItem) {
        this.detectItem = detectItem;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setDetectStatusDesc(String detectStatusDesc) {
        this.detectStatusDesc = detectStatusDesc;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setParentItemId(String parentItemId) {
        this.parentItemId = parentItemId;
    }
}
