/*
 * Describes one stock item by an integer id, a name, a price and a SKU, each reached through a
 * plain getter and setter.
 */
package com.welnora.vehicle.model.goods;

/**
 * 库存商品列表的一项
 */
public class GoodListBean {
    private int id;
    private String goodsName;
    /**
     * Price is kept as text, so any arithmetic on it needs parsing first, and a null or
     * non-numeric value is stored unchanged.
     */
    private String price;
    private String sku;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
