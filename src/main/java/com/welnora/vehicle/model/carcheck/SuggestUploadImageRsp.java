/*
 * Wraps the result of an image upload: getData() yields a DataBean holding the image URL, a local
 * path and an imIid field. All are strings and null until set.
 */
package com.welnora.vehicle.model.carcheck;

public class SuggestUploadImageRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * imgUrl and fullName are stored independently; nothing here keeps the two paths in step.
         */
        private String imgUrl; // 图片路径
        private String fullName; // 本地路径
        private String imIid;

        public String getFullName() {
            return fullName;
        }

        public String getImIid() {
            return imIid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setImIid(String imIid) {
            this.imIid = imIid;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
