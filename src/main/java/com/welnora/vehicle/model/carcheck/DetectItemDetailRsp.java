/*
 * Models the detail response for one detection: an outer holder whose getData() returns a nested
 * DataBean. The DataBean gathers the car's identity, score and creation time, int counters and
 * flags, the DetectInfoBean list, uploaded image and video lists, operator and remark strings, and
 * a list of maintenance texts. The fields are independent: setting one never changes another, and
 * nothing is derived or validated. Consumers must handle null in every object field and 0 in every
 * int field.
 */
package com.welnora.vehicle.model.carcheck;

import com.welnora.vehicle.model.report.ReportItemImageBean;
import com.welnora.vehicle.model.report.ReportItemVideoBean;

import java.util.List;

public class DetectItemDetailRsp {

    /**
     * This is null until setData is called. getData() hands back the same DataBean, not a copy.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String carNo;
        private String carModelName;
        private String carBrandName;
        /**
         * detectScore and createdAt are kept as strings, so any numeric comparison or date
         * handling happens outside this class.
         */
        private String detectScore;
        private String createdAt;
        /**
         * showVideo, mileage and detectStatus are primitive ints and read 0 when never set. Here
         * mileage is an int, while ConfirmWorkListRsp.DataBean keeps mileage as a String.
         */
        private int showVideo;
        private int mileage;
        private int detectStatus;
        /**
         * This single ReportItemVideoBean is separate from the uploadVideos list below, and either
         * can be set without the other.
         */
        private ReportItemVideoBean videoData;
        private List<DetectInfoBean> detectInfo;
        private List<ReportItemImageBean> uploadImages;
        /**
         * This list uses ReportItemImageBean as its element type, the same as uploadImages. The
         * two lists hold the same kind of record and differ only in which field holds them.
         */
        private List<ReportItemImageBean> uploadVideos;
        private String detectBy;
        private String remark;
        private String flowStatus;
        private String detectRemark; // 整体评分
        private String cellphone;
        /**
         * storeId is a String here, while ConfirmWorkReq holds it as an int, so moving a value
         * between the two needs a conversion.
         */
        private String storeId;
        private String detectName; // 操作人
        /**
         * These are plain strings; nothing connects an entry to a DetectInfoBean item id.
         */
        private List<String> itemMaintenance;

        public String getCarBrandName() {
            return carBrandName;
        }

        public String getCarModelName() {
            return carModelName;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCellphone() {
            return cellphone;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDetectBy() {
            return detectBy;
        }

        /**
         * Returns the stored list reference, so adding or removing entries through it changes this
         * DataBean's state.
         */
        public List<DetectInfoBean> getDetectInfo() {
            return detectInfo;
        }

        public String getDetectName() {
            return detectName;
        }

        public String getDetectRemark() {
            return detectRemark;
        }

        public String getDetectScore() {
            return detectScore;
        }

        public int getDetectStatus() {
            return detectStatus;
        }

        public String getFlowStatus() {
            return flowStatus;
        }

        public List<String> getItemMaintenance() {
            return itemMaintenance;
        }

        public int getMileage() {
            return mileage;
        }

        public String getRemark() {
            return remark;
        }

        public int getShowVideo() {
            return showVideo;
        }

        public String getStoreId() {
            return storeId;
        }

        public List<ReportItemImageBean> getUploadImages() {
            return uploadImages;
        }

        public List<ReportItemImageBean> getUploadVideos() {
            return uploadVideos;
        }

        public ReportItemVideoBean getVideoData() {
            return videoData;
        }

        public void setCarBrandName(String carBrandName) {
            this.carBrandName = carBrandName;
        }

        public void setCarModelName(String carModelName) {
            this.carModelName = carModelName;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setCellphone(String cellphone) {
            this.cellphone = cellphone;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDetectBy(String detectBy) {
            this.detectBy = detectBy;
        }

        public void setDetectInfo(List<DetectInfoBean> detectInfo) {
            this.detectInfo = detectInfo;
        }

        public void setDetectName(String detectName) {
            this.detectName = detectName;
        }

        public void setDetectRemark(String detectRemark) {
            this.detectRemark = detectRemark;
        }

        public void setDetectScore(String detectScore) {
            this.detectScore = detectScore;
        }

        public void setDetectStatus(int detectStatus) {
            this.detectStatus = detectStatus;
        }

        public void setFlowStatus(String flowStatus) {
            this.flowStatus = flowStatus;
        }

        public void setItemMaintenance(List<String> itemMaintenance) {
            this.itemMaintenance = itemMaintenance;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShowVideo(int showVideo) {
            this.showVideo = showVideo;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setUploadImages(List<ReportItemImageBean> uploadImages) {
            this.uploadImages = uploadImages;
        }

        public void setUploadVideos(List<ReportItemImageBean> uploadVideos) {
            this.uploadVideos = uploadVideos;
        }

        public void setVideoData(ReportItemVideoBean videoData) {
            this.videoData = videoData;
        }
    }
}
