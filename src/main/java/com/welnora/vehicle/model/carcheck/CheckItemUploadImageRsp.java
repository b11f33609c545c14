/*
 * Wraps the reply to an image upload. getData() gives a DataBean holding three strings, each
 * stored and returned unchanged, and returns null until setData is called.
 */
package com.welnora.vehicle.model.carcheck;

public class CheckItemUploadImageRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the beans in CarCheckDetailRsp, neither this class nor its wrapper implements
     * Serializable.
     */
    public static class DataBean {

        private String imgUrl;
        private String fullName;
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
