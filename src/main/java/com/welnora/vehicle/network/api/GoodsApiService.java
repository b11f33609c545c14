package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.CloudGoodAddRsp;
import com.welnora.vehicle.model.goods.GoodDetailRsp;
import com.welnora.vehicle.model.goods.GoodListRsp;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.goods.unit.GoodUnitRsp;
import com.welnora.vehicle.model.goods.yuncategory.CategoryRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * @des 库存相关API
 */
public interface GoodsApiService {

    /**
     * 获取库存列表
     */
    @GET("/goods")
    Observable<GoodListRsp> getStockList(@QueryMap Map<String, String> params);

    /**
     * 获取商品详情
     */
    @GET("/goods/info")
    Observable<GoodDetailRsp> getGoodDetail(@QueryMap Map<String, String> params);

    /**
     * 获取商品分类列表
     */
    @GET("/goodscategory")
    Observable<GoodCategoryListRsp> getGoodCategory(@QueryMap Map<String, String> params);

    /**
     * 获取商品品牌列表
     */
    @GET("/goodsbrands")
    Observable<String> getGoodBrand(@QueryMap Map<String, String> params);

    /**
     * 商品单位
     */
    @GET("/goods/units")
    Observable<GoodUnitRsp> getGoodUnit(@QueryMap Map<String, String> params);

    /**
     * 云端分类
     */
    @GET("/goodscategory/cloud")
    Observable<CloudCateListRsp> getGoodCloudCategory(@QueryMap Map<String, String> params);

    /**
     * 云端品牌
     */
    @GET("/goodsbrands/cloud")
    Observable<String> getCloudBrand(@QueryMap Map<String, String> params);

    /**
     * 云端商品列表
     */
    @GET("/goods/cloud")
    Observable<CloudGoodAddRsp> getCloudGoodsList(@QueryMap Map<String, String> params);

    /**
     * 选择商品列表
     */
    @GET("/goods/choose")
    Observable<GoodSelectRsp> getSelectGood(@QueryMap Map<String, String> params);

    /**
     * 编辑商品
     */
    @POST("/goods/edit")
    Observable<CommonRsp> editGoods(@Body RequestModel requestModel);

    /**
     * 增加商品
     */
    @POST("/goods/create")
    Observable<CommonRsp> addGoods(@Body RequestModel requestModel);

    /**
     * 添加商品品牌接口
     */
    @POST("/goodsbrands/store")
    Observable<CommonRsp> addGoodBrand(@Body RequestModel requestModel);

    /**
     * 操作商品品牌
     */
    @POST("/goodsbrands/operating")
    Observable<CommonRsp> operBrand(@Body RequestModel requestModel);

    /**
     * 商品品牌列表
     */
    @GET("/goodsbrands/cloud")
    Observable<String> getBrandsFromCateId(@QueryMap Map<String, String> params);

    /**
     * 商品分类列表
     */
    @GET("/goodscategory/cloud")
    Observable<CategoryRsp> getCategorys(@QueryMap Map<String, String> params);

    /**
     * 云端下载商品
     */
    @POST("/goods/download")
    Observable<CommonRsp> cloudGoodDownload(@Body RequestModel requestModel);

    /**
     * 添加商品分类
     */
    @POST("/goodscategory/store")
    Observable<CommonRsp> addGoodCategory(@Body RequestModel requestModel);

    /**
     * 商品分类操作
     */
    @POST("/goodscategory/operating")
    Observable<CommonRsp> operGoodCategory(@Body RequestModel requestModel);

    /**
     * 商品操作
     */
    @POST("/goods/operating")
    Observable<CommonRsp> operGoods(@Body RequestModel requestModel);
}
