/*
 * Holds one goods line of a store order as plain fields, with one getter and one setter for each,
 * and does no calculation or checking of its own. Every money value is kept as a String, so any
 * sum or comparison needs the caller to parse it first. The id and the quantity are ints and read
 * as 0 until set.
 */
package com.welnora.vehicle.model.storeorder;

public class StoreOrderGoodBean {
    /**
     * goodsAmount, goodsPayAmount, goodsRealAmount and the unit prices are stored exactly as
     * given, and nothing here keeps them consistent with goodsQuantity; for example, a quantity of
     * 2 with a unit price of "10.00" does not force an amount of "20.00".
     */
    private String goodsAmount;
    private String goodsCode;
    private int goodsId;
    private String goodsImage;
    private String goodsPayAmount;
    /**
     * A plain int, so a quantity that was never set reads as 0 rather than null.
     */
    private int goodsQuantity;
    private String goodsRealAmount;
    private String goodsTitle;
    private String goodsUnitPrice;
    private String goodsUnitTitle;
    private String payUnitPrice;

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public void setGoodsPayAmount(String goodsPayAmount) {
        this.goodsPayAmount = goodsPayAmount;
    }

    public void setGoodsQuantity(int goodsQuantity) {
        this.goodsQuantity = goodsQuantity;
    }

    public void setGoodsRealAmount(String goodsRealAmount) {
        this.goodsRealAmount = goodsRealAmount;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public void setGoodsUnitPrice(String goodsUnitPrice) {
        this.goodsUnitPrice = goodsUnitPrice;
    }

    public void setGoodsUnitTitle(String goodsUnitTitle) {
        this.goodsUnitTitle = goodsUnitTitle;
    }

    public void setPayUnitPrice(String payUnitPrice) {
        this.payUnitPrice = payUnitPrice;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public String getGoodsPayAmount() {
        return goodsPayAmount;
    }

    public int getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getGoodsRealAmount() {
        return goodsRealAmount;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsUnitPrice() {
        return goodsUnitPrice;
    }

    public String getGoodsUnitTitle() {
        return goodsUnitTitle;
    }

    public String getPayUnitPrice() {
        return payUnitPrice;
    }
}
