/*
 * Collects the fields for adding a goods item, with a setter for every field. Only goodsId and
 * isEnabled have getters, so no other method in this class can read back the remaining values.
 */
package com.welnora.vehicle.model.goods;

public class GoodsAddReq {

    private String brandId;
    private String categoryId;
    private String secondBrandId;
    private String secondCategoryId;
    /**
     * Left null unless setGoodsId runs; this class draws no conclusion from whether it is set.
     */
    private String goodsId;
    private String goodsName;
    private String goodsCode;
    private String marketPrice;
    private String purchasePrice;
    private String remark;
    private String sku;
    private String thumb;
    /**
     * unitId is a string, while GoodDetailRsp names its unit field goodsUnit, so copying details
     * into a request maps one name onto the other by hand.
     */
    private String unitId;
    /**
     * A primitive int, so it reads 0 when setIsEnabled is never called.
     */
    private int isEnabled;
    private int storeId;
    private int userId;

    public String getGoodsId() {
        return goodsId;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecondBrandId(String secondBrandId) {
        this.secondBrandId = secondBrandId;
    }

    public void setSecondCategoryId(String secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
