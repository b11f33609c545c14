/*
 * Wraps the details of one goods item: the outer object holds a DataBean, which is null until
 * setData runs. The DataBean keeps each field with a getter and setter that store and return it
 * unchanged. Most values, including prices, ids, dates and the deleted flag, are strings, while id
 * and isEnabled are ints. Callers therefore parse text before doing arithmetic and must check
 * getData() for null before reading any field.
 */
package com.welnora.vehicle.model.goods;

public class GoodDetailRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Dates are plain strings with no format enforced here, so comparing two of them as
         * strings orders them correctly only if both use the same fixed-width layout.
         */
        private String createdAt;
        /**
         * deletedAt and isDeleted are independent fields; nothing here keeps them consistent with
         * each other.
         */
        private String deletedAt;
        private String goodsBrandId;
        private String goodsBrandName;
        private String goodsCategoryId;
        private String goodsCategoryName;
        private String goodsCode;
        /**
         * Second-level brand and category values sit beside the first-level ones, but the
         * second-level brand has only an id, with no name field.
         */
        private String goodsSecondBrandId;
        private String goodsSecondCategoryId;
        private String goodsSecondCategoryName;
        private String goodsTitle;
        private String goodsType;
        /**
         * goodsUintName and goodsUnit are distinct fields. The spelling of goodsUintName is part
         * of its accessor names, so renaming it also changes getGoodsUintName and
         * setGoodsUintName.
         */
        private String goodsUintName;
        private String goodsUnit;
        /**
         * The item's own id is an int that reads 0 when unset, while storeId and the other ids are
         * strings.
         */
        private int id;
        private String isDeleted;
        /**
         * isEnabled is an int but isDeleted is a String, so the two flags need different
         * comparisons.
         */
        private int isEnabled;
        private String marketPrice;
        private String purchasePrice;
        /**
         * Held and returned as strings with no checks.
         */
        private String qpmGoodsId;
        private String qpmGoodsStandardId;
        private String remark;
        /**
         * sku is text here, unlike the int sku in CloudGoodAddBean.
         */
        private String sku;
        /**
         * A string here, while request types such as GoodsAddReq take storeId as an int. Passing
         * this value on needs parsing, and a non-numeric or null value fails at that step.
         */
        private String storeId;
        private String thumb;
        private String updatedAt;
        /**
         * Also text, so it needs the same parsing as the prices before any sum.
         */
        private String workAmount;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDeletedAt() {
            return deletedAt;
        }

        public String getGoodsBrandId() {
            return goodsBrandId;
        }

        public String getGoodsBrandName() {
            return goodsBrandName;
        }

        public String getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsSecondBrandId() {
            return goodsSecondBrandId;
        }

        public String getGoodsSecondCategoryId() {
            return goodsSecondCategoryId;
        }

        public String getGoodsSecondCategoryName() {
            return goodsSecondCategoryName;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsUintName() {
            return goodsUintName;
        }

        public String getGoodsUnit() {
            return goodsUnit;
        }

        /**
         * Returns 0 when the id was never set, which cannot be told apart from a real id of 0.
         */
        public int getId() {
            return id;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public String getQpmGoodsId() {
            return qpmGoodsId;
        }

        public String getQpmGoodsStandardId() {
            return qpmGoodsStandardId;
        }

        public String getRemark() {
            return remark;
        }

        public String getSku() {
            return sku;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getThumb() {
            return thumb;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getWorkAmount() {
            return workAmount;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDeletedAt(String deletedAt) {
            this.deletedAt = deletedAt;
        }

        public void setGoodsBrandId(String goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public void setGoodsBrandName(String goodsBrandName) {
            this.goodsBrandName = goodsBrandName;
        }

        public void setGoodsCategoryId(String goodsCategoryId) {
            this.goodsCategoryId = goodsCategoryId;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsSecondBrandId(String goodsSecondBrandId) {
            this.goodsSecondBrandId = goodsSecondBrandId;
        }

        public void setGoodsSecondCategoryId(String goodsSecondCategoryId) {
            this.goodsSecondCategoryId = goodsSecondCategoryId;
        }

        public void setGoodsSecondCategoryName(String goodsSecondCategoryName) {
            this.goodsSecondCategoryName = goodsSecondCategoryName;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsUintName(String goodsUintName) {
            this.goodsUintName = goodsUintName;
        }

        public void setGoodsUnit(String goodsUnit) {
            this.goodsUnit = goodsUnit;
        }

        /**
         * Takes an int, so a string id from elsewhere must be converted by the caller.
         */
        public void setId(int id) {
            this.id = id;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsEnabled(int isEnabled) {
            this.isEnabled = isEnabled;
        }

        public void setMarketPrice(String marketPrice) {
            this.marketPrice = marketPrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public void setQpmGoodsId(String qpmGoodsId) {
            this.qpmGoodsId = qpmGoodsId;
        }

        public void setQpmGoodsStandardId(String qpmGoodsStandardId) {
            this.qpmGoodsStandardId = qpmGoodsStandardId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * Stores the text as given, with no check that it is numeric.
         */
        public void setWorkAmount(String workAmount) {
            this.workAmount = workAmount;
        }
    }
}
