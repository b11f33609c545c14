/*
 * Collects what is saved for one checked part of a detection: ids, media and remark fields as
 * strings, plus two fastjson JSONArray fields for per-item repairs and recommended cases. No
 * setter parses or validates its input, so whatever text is set is kept as is.
 */
package com.welnora.vehicle.model.carcheck;

import com.alibaba.fastjson.JSONArray;

public class SaveCheckPartItemReq {

    private String detectId;
    private String storeId;
    private String itemId;
    private String userId;
    /**
     * uploadImages and uploadVideos are single Strings, not the ReportItemImageBean lists used in
     * DetectItemDetailRsp, so any list of media travels here as one string.
     */
    private String uploadImages; // 照片
    private String uploadVideos; // 视频信息
    private String detectRemark;// 整体评分
    /**
     * This is one String, while DetectItemDetailRsp returns itemMaintenance as a List of String.
     */
    private String itemMaintenances; // 自定义维修建议
    /**
     * fastjson's JSONArray is a mutable List, and both getters return the same instance that was
     * set. Elements a caller adds after calling the setter become part of this request.
     */
    private JSONArray checkedItems; // 具体的检测项的维修
    private JSONArray recommendCases; // 推荐的套餐信息

    public JSONArray getCheckedItems() {
        return checkedItems;
    }

    public String getDetectId() {
        return detectId;
    }

    public String getDetectRemark() {
        return detectRemark;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemMaintenances() {
        return itemMaintenances;
    }

    public JSONArray getRecommendCases() {
        return recommendCases;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getUploadImages() {
        return uploadImages;
    }

    public String getUploadVideos() {
        return uploadVideos;
    }

    public String getUserId() {
        return userId;
    }

    public void setCheckedItems(JSONArray checkedItems) {
        this.checkedItems = checkedItems;
    }

    public void setDetectId(String detectId) {
        this.detectId = detectId;
    }

    public void setDetectRemark(String detectRemark) {
        this.detectRemark = detectRemark;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemMaintenances(String itemMaintenances) {
        this.itemMaintenances = itemMaintenances;
    }

    public void setRecommendCases(JSONArray recommendCases) {
        this.recommendCases = recommendCases;

    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setUploadImages(String uploadImages) {
        this.uploadImages = uploadImages;
    }

    public void setUploadVideos(String uploadVideos) {
        this.uploadVideos = uploadVideos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
