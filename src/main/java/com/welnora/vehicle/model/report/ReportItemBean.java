/*
 * Describes one inspected item of a report and what is attached to it: status values, text, child
 * results as ItemsBean, media as ReportItemImageBean lists and a ReportItemVideoBean, and
 * recommended cases as CaseListBean entries. Instances fill the bad, good and ordinary lists of
 * CheckReportRsp.DetectDetailBean. The nested RecommendGoodsBean and RecommendItemsBean hold
 * quantities with String amounts, and ItemsBean holds one sub-result. All members only store and
 * return values; no totals, statuses or orderings are computed.
 */
package com.welnora.vehicle.model.report;

import com.welnora.vehicle.model.project.CaseListBean;

import java.io.Serializable;
import java.util.List;

public class ReportItemBean implements Serializable {
    private String description;
    private String detectDesc;
    private String detectRemark;
    /**
     * detectStatus and isRepair are ints stored unchanged. This class gives no meaning to their
     * values, and an unset value reads 0.
     */
    private int detectStatus;
    private int isRepair;
    /**
     * Exposed as isShowTitle() and setShowTitle(), so accessor-based tools name it showTitle while
     * the field is isShowTitle. It reads false until set.
     */
    private boolean isShowTitle;
    private int itemId;
    /**
     * A list of plain Strings, unlike the structured lists that follow.
     */
    private List<String> itemMaintenance;
    /**
     * Child results of this item. Each ItemsBean carries its own itemId and parentItemId, and
     * nothing here checks them against this bean's itemId.
     */
    private List<ItemsBean> items;
    private String parentItemName;
    private List<CaseListBean> recommendCases;
    /**
     * Both totals are Strings set from outside. Neither is summed from recommendCases or from any
     * goods or item list, so they can disagree with what the lists hold.
     */
    private String recommendGoodsTotalAmount;
    private String recommendItemTotalAmount;
    /**
     * showVideo is an int stored as given; nothing ties it to whether videoData or uploadVideos is
     * present.
     */
    private int showVideo;
    /**
     * uploadImages and uploadVideos share the element type ReportItemImageBean, which has both
     * image and video fields, so the list an entry sits in, not its type, tells images from
     * videos.
     */
    private List<ReportItemImageBean> uploadImages;
    private List<ReportItemImageBean> uploadVideos;
    private ReportItemVideoBean videoData;

    public String getDescription() {
        return description;
    }

    public String getDetectDesc() {
        return detectDesc;
    }

    public String getDetectRemark() {
        return detectRemark;
    }

    public int getDetectStatus() {
        return detectStatus;
    }

    public int getIsRepair() {
        return isRepair;
    }

    public int getItemId() {
        return itemId;
    }

    /**
     * Returns the stored list itself, not a copy; every list getter in this class does the same.
     */
    public List<String> getItemMaintenance() {
        return itemMaintenance;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getParentItemName() {
        return parentItemName;
    }

    public List<CaseListBean> getRecommendCases() {
        return recommendCases;
    }

    public String getRecommendGoodsTotalAmount() {
        return recommendGoodsTotalAmount;
    }

    public String getRecommendItemTotalAmount() {
        return recommendItemTotalAmount;
    }

    public int getShowVideo() {
        return showVideo;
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

    public boolean isShowTitle() {
        return isShowTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDetectDesc(String detectDesc) {
        this.detectDesc = detectDesc;
    }

    public void setDetectRemark(String detectRemark) {
        this.detectRemark = detectRemark;
    }

    public void setDetectStatus(int detectStatus) {
        this.detectStatus = detectStatus;
    }

    public void setIsRepair(int isRepair) {
        this.isRepair = isRepair;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemMaintenance(List<String> itemMaintenance) {
        this.itemMaintenance = itemMaintenance;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setParentItemName(String parentItemName) {
        this.parentItemName = parentItemName;
    }

    public void setRecommendCases(List<CaseListBean> recommendCases) {
        this.recommendCases = recommendCases;
    }

    public void setRecommendGoodsTotalAmount(String recommendGoodsTotalAmount) {
        this.recommendGoodsTotalAmount = recommendGoodsTotalAmount;
    }

    public void setRecommendItemTotalAmount(String recommendItemTotalAmount) {
        this.recommendItemTotalAmount = recommendItemTotalAmount;
    }

    public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
    }

    public void setShowVideo(int showVideo) {
        this.showVideo = showVideo;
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

    /**
     * A recommended goods line: goodsQuantity is an int, while goodsUnitPrice and totalAmount are
     * Strings. totalAmount is never computed, so a quantity of 2 at unit price "15.00" yields
     * whatever totalAmount was set, not "30.00".
     */
    public static class RecommendGoodsBean {

        private int confirmStatus;
        private int confirmType;
        private int goodsId;
        private String goodsName;
        private int goodsQuantity;
        private String goodsUnitPrice;
        /**
         * confirmStatus, confirmType and isConfirmed are three independent ints; setting one
         * leaves the others unchanged.
         */
        private int isConfirmed;
        private String totalAmount;

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public int getIsConfirmed() {
            return isConfirmed;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setConfirmType(int confirmType) {
            this.confirmType = confirmType;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public void setIsConfirmed(int isConfirmed) {
            this.isConfirmed = isConfirmed;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * Carries the same confirm fields as RecommendGoodsBean but uses itemId, itemName and
     * itemQuantity in place of goods fields. totalAmount is again a String that nothing here
     * derives from the quantity.
     */
    public static class RecommendItemsBean {

        private int confirmStatus;
        private int confirmType;
        private int isConfirmed;
        private int itemId;
        private String itemName;
        private int itemQuantity;
        private String totalAmount;

        public int getConfirmStatus() {
            return confirmStatus;
        }

        public int getConfirmType() {
            return confirmType;
        }

        public int getIsConfirmed() {
            return isConfirmed;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getItemQuantity() {
            return itemQuantity;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setConfirmStatus(int confirmStatus) {
            this.confirmStatus = confirmStatus;
        }

        public void setConfirmType(int confirmType) {
            this.confirmType = confirmType;
        }

        public void setIsConfirmed(int isConfirmed) {
            this.isConfirmed = isConfirmed;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemQuantity(int itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }
    }

    /**
     * One sub-result in an item's items list, Serializable like its enclosing class. detectDesc
     * and detectResult are Strings and detectStatus is an int, each stored as given.
     */
    public static class ItemsBean implements Serializable {
        private String detectDesc;
        private String detectResult;
        private int detectStatus;
        private int itemId;
        private String itemName;
        /**
         * parentItemId is a plain int that nothing here resolves to another bean; an unset value
         * reads 0, the same as an explicit 0.
         */
        private int parentItemId;

        public String getDetectDesc() {
            return detectDesc;
        }

        public String getDetectResult() {
            return detectResult;
        }

        public int getDetectStatus() {
            return detectStatus;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public int getParentItemId() {
            return parentItemId;
        }

        public void setDetectDesc(String detectDesc) {
            this.detectDesc = detectDesc;
        }

        public void setDetectResult(String detectResult) {
            this.detectResult = detectResult;
        }

        public void setDetectStatus(int detectStatus) {
            this.detectStatus = detectStatus;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setParentItemId(int parentItemId) {
            this.parentItemId = parentItemId;
        }
    }
}
