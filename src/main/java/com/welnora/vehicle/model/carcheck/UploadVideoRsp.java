/*
 * Holds what comes back after a check item's video is uploaded: two addresses and a file name, all
 * Strings with getters and setters.
 */
package com.welnora.vehicle.model.carcheck;

/**
 * 检测项视频上传响应
 */
public class UploadVideoRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Each field is null until set; nothing here joins the three or checks them against each
         * other.
         */
        private String videoUrl;
        private String imgUrl;
        private String videoFullName;

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getVideoFullName() {
            return videoFullName;
        }

        public void setVideoFullName(String videoFullName) {
            this.videoFullName = videoFullName;
        }
    }
}
