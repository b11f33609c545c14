/*
 * Collects the filter and paging values for a goods list query. The constructor fixes the user and
 * store ids, and every other field starts as null or 0 and is filled through its setter. Getters
 * hand back the values as stored, with no defaults or checks. Because it is Serializable and made
 * only of Strings and ints, the whole object can go through Java serialization.
 */
package com.welnora.vehicle.model.querymaster.good;

import java.io.Serializable;

public class GoodListReq implements Serializable {
    /**
     * Held as one string; this class neither splits nor joins any list of ids inside it.
     */
    private String brandIds;
    private String carBrandId;
    private String carIds;
    private String carModel;
    private String carSeriesId;
    private String cateCode;
    private String cateId;
    private String emssion;
    private String factoryCode;
    private String goodsCate;
    private String goodsName;
    private String goodsType;
    private String oeCode;
    /**
     * pageNo and pageSize default to 0 when never set, and any int is accepted, including negative
     * values, with no range check.
     */
    private int pageNo;
    private int pageSize;
    /**
     * An int, unlike most filters here, so it reads 0 rather than null when unset, and an unset
     * value cannot be told apart from an explicit 0.
     */
    private int queryVehiclePartsCategory;
    private String specification;
    private String step;
    private int storeId;
    private int userId;
    private String vin;
    private String year;

    /**
     * Only the user and store ids are taken here; all filters must be set afterwards, and
     * setUserId and setStoreId can still replace these two later.
     */
    public GoodListReq(int userId, int storeId) {
        this.userId = userId;
        this.storeId = storeId;
    }

    public String getBrandIds() {
        return brandIds;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public String getCarIds() {
        return carIds;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCarSeriesId() {
        return carSeriesId;
    }

    public String getCateCode() {
        return cateCode;
    }

    public String getCateId() {
        return cateId;
    }

    public String getEmssion() {
        return emssion;
    }

    public String getFactoryCode() {
        return factoryCode;
    }

    public String getGoodsCate() {
        return goodsCate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getOeCode() {
        return oeCode;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getQueryVehiclePartsCategory() {
        return queryVehiclePartsCategory;
    }

    public String getSpecification() {
        return specification;
    }

    public String getStep() {
        return step;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getUserId() {
        return userId;
    }

    public String getVin() {
        return vin;
    }

    public String getYear() {
        return year;
    }

    public void setBrandIds(String brandIds) {
        this.brandIds = brandIds;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    public void setCarIds(String carIds) {
        this.carIds = carIds;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public void setCateCode(String cateCode) {
        this.cateCode = cateCode;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setEmssion(String emssion) {
        this.emssion = emssion;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setGoodsCate(String goodsCate) {
        this.goodsCate = goodsCate;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setOeCode(String oeCode) {
        this.oeCode = oeCode;
    }

    /**
     * Moving to another page means calling this on the same object, and every other filter stays
     * as it was set.
     */
    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryVehiclePartsCategory(int queryVehiclePartsCategory) {
        this.queryVehiclePartsCategory = queryVehiclePartsCategory;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Stored as given, with no check on length or characters.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
