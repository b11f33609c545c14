/*
 * Wraps the push-information response in three nested levels. This outer object holds one
 * DataBean, which holds car, store and sharing fields plus one ShareMiniprogramBean for the
 * mini-program share. A reader calls getData(), then the DataBean getters, then
 * getShareMiniprogram() for the nested share details. Each level is a plain mutable holder with no
 * logic, so any level can be null when it has not been set, and callers must check at each step.
 */
package com.welnora.vehicle.model.push;

/**
 * @Description 获取推送信息 数据对象
 */
public class ComboPushInfoRsp {

    /**
     * The only field of the outer wrapper; it is null until setData is called, so getData() can
     * return null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer ComboPushInfoRsp instance and
     * attached afterwards with setData.
     */
    public static class DataBean {
        /**
         * An int here, while the request class holds carId as a String; a value taken from one to
         * the other needs converting.
         */
        private int carId;
        private String carNo;
        private String detectId;
        /**
         * The is-prefixed and flag fields from here down are ints, not booleans. Whatever integer
         * arrives is kept unchanged and reads 0 when never set, and this class does not interpret
         * them.
         */
        private int isPush;
        private int isShowReport;
        private int isShowShare;
        private int isSkipedHome;
        private int isWechatOwner;
        private String noticeMsg;
        private String qrcode;
        /**
         * shareDescription, shareTitle and shareUrl also exist inside ShareMiniprogramBean. The
         * two sets are separate fields, so setting one leaves the other unchanged.
         */
        private String shareDescription;
        private String shareTitle;
        private String shareUrl;
        /**
         * The nested share details; null unless set, so check it before reading its fields.
         */
        private ShareMiniprogramBean shareMiniprogram;
        private int skippedpush;
        private int storeId;
        private String storeLogo;
        private String storeName;
        private int subscribeStatus;
        private int userId;

        public int getCarId() {
            return carId;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getDetectId() {
            return detectId;
        }

        public int getIsPush() {
            return isPush;
        }

        public int getIsShowReport() {
            return isShowReport;
        }

        public int getIsShowShare() {
            return isShowShare;
        }

        public int getIsSkipedHome() {
            return isSkipedHome;
        }

        public int getIsWechatOwner() {
            return isWechatOwner;
        }

        public String getNoticeMsg() {
            return noticeMsg;
        }

        public String getQrcode() {
            return qrcode;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * Returns the same nested object held here, not a copy, so changes made through it show in
         * this DataBean.
         */
        public ShareMiniprogramBean getShareMiniprogram() {
            return shareMiniprogram;
        }

        public int getSkippedpush() {
            return skippedpush;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public int getSubscribeStatus() {
            return subscribeStatus;
        }

        public int getUserId() {
            return userId;
        }

        public void setCarId(int carId) {
            this.carId = carId;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public void setDetectId(String detectId) {
            this.detectId = detectId;
        }

        public void setIsPush(int isPush) {
            this.isPush = isPush;
        }

        public void setIsShowReport(int isShowReport) {
            this.isShowReport = isShowReport;
        }

        public void setIsShowShare(int isShowShare) {
            this.isShowShare = isShowShare;
        }

        public void setIsSkipedHome(int isSkipedHome) {
            this.isSkipedHome = isSkipedHome;
        }

        public void setIsWechatOwner(int isWechatOwner) {
            this.isWechatOwner = isWechatOwner;
        }

        public void setNoticeMsg(String noticeMsg) {
            this.noticeMsg = noticeMsg;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public void setShareDescription(String shareDescription) {
            this.shareDescription = shareDescription;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        /**
         * Stores the reference as given; passing null clears the nested share details.
         */
        public void setShareMiniprogram(ShareMiniprogramBean shareMiniprogram) {
            this.shareMiniprogram = shareMiniprogram;
        }

        public void setSkippedpush(int skippedpush) {
            this.skippedpush = skippedpush;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setSubscribeStatus(int subscribeStatus) {
            this.subscribeStatus = subscribeStatus;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Static and nested inside DataBean, so it can be built on its own and attached with
         * setShareMiniprogram.
         */
        public static class ShareMiniprogramBean {

            /**
             * Despite its constant-style name, this is an ordinary instance field, not static
             * final. Each instance has its own value, 0 until set, and the setter can change it.
             */
            private int MINIPROGRAM_TYPE_PREVIEW;
            private String appId;
            private String officialAccountId;
            private String shareDescription;
            private String shareImage;
            private String shareTitle;
            private String shareUrl;

            public String getAppId() {
                return appId;
            }

            /**
             * The getter and setter keep the field's upper-case name verbatim, so JavaBeans
             * introspection reports the property under that exact spelling.
             */
            public int getMINIPROGRAM_TYPE_PREVIEW() {
                return MINIPROGRAM_TYPE_PREVIEW;
            }

            public String getOfficialAccountId() {
                return officialAccountId;
            }

            public String getShareDescription() {
                return shareDescription;
            }

            public String getShareImage() {
                return shareImage;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public void setMINIPROGRAM_TYPE_PREVIEW(int MINIPROGRAM_TYPE_PREVIEW) {
                this.MINIPROGRAM_TYPE_PREVIEW = MINIPROGRAM_TYPE_PREVIEW;
            }

            public void setOfficialAccountId(String officialAccountId) {
                this.officialAccountId = officialAccountId;
            }

            public void setShareDescription(String shareDescription) {
                this.shareDescription = shareDescription;
            }

            public void setShareImage(String shareImage) {
                this.shareImage = shareImage;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }
    }
}
