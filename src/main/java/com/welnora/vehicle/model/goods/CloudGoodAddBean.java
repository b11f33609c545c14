/*
 * Describes one goods entry, with brand, category, code, title, prices and a checked flag held
 * alongside the data. Getters and setters store and return each value unchanged.
 */
package com.welnora.vehicle.model.goods;

public class CloudGoodAddBean {

    private String brandId;
    private String brandName;
    private String categoryId;
    private String categoryName;
    private String goodsCode;
    private String goodsTitle;
    private String id;
    /**
     * An int flag whose values have no meaning fixed here; it reads 0 when never set.
     */
    private int isDownLoad;
    /**
     * The boolean getter is isChecked() and the setter is setChecked(). Tools that follow
     * JavaBeans naming therefore see a property called checked, while anything reading fields
     * directly sees isChecked, so renaming the field or the accessors changes the name each side
     * uses.
     */
    private boolean isChecked;
    /**
     * An int here, while GoodDetailRsp and GoodsAddReq hold sku as a String, so copying between
     * them needs a conversion.
     */
    private int sku;
    /**
     * Prices are text, so a value such as "12.50" must be parsed before any arithmetic.
     */
    private String marketPrice;
    private String purchasePrice;

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getId() {
        return id;
    }

    public int getIsDownLoad() {
        return isDownLoad;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public int getSku() {
        return sku;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDownLoad(int isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }
}
