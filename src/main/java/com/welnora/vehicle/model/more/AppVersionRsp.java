/*
 * Holds the reply to an app version check. A wrapper's single data field carries a DataBean with
 * the app type, a force-update flag, a link, the update text, a version name and a version number.
 * Every field is reached only through plain getters and setters, with no checks or conversion.
 */
package com.welnora.vehicle.model.more;

/**
 * 检测版本
 * 返回数据
 */
public class AppVersionRsp {

    /**
     * Stays null until setData is called, so callers of getData must handle a missing body.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int appType;
        /**
         * Kept as an int rather than a boolean, and it reads 0 when never set.
         */
        private int isForceUpdate;//是否强制更新
        private String link;
        private String updatedContent;//更新内容
        private String versionName;
        private String versionNo;//更新的APP版本号

        public int getAppType() {
            return appType;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public String getLink() {
            return link;
        }

        public String getUpdatedContent() {
            return updatedContent;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setUpdatedContent(String updatedContent) {
            this.updatedContent = updatedContent;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }
    }
}
