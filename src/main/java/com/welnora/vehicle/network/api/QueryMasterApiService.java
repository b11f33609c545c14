package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.querymaster.GearBoxRsp;
import com.welnora.vehicle.model.querymaster.LightDetailRsp;
import com.welnora.vehicle.model.querymaster.MaintenancePriceRsp;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterBaoYangRsp;
import com.welnora.vehicle.model.querymaster.MasterCarDetailsRsp;
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListRsp;
import com.welnora.vehicle.model.querymaster.MasterHistoryListRsp;
import com.welnora.vehicle.model.querymaster.OilDetailRsp;
import com.welnora.vehicle.model.querymaster.SpeedDetailRsp;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.model.querymaster.brand.MasterMyBrandRsp;
import com.welnora.vehicle.model.querymaster.good.GoodDetailRsp;
import com.welnora.vehicle.model.querymaster.good.GoodListRsp;
import com.welnora.vehicle.model.querymaster.good.SearchHotRsp;
import com.welnora.vehicle.model.querymaster.oe.OEPartsRsp;
import com.welnora.vehicle.model.querymaster.oe.OEPicListRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * @des 大师版相关API
 */
public interface QueryMasterApiService {

    /**
     * 大师版获取VIN信息
     */
    @POST("/querymaster/v1/jingyou/vin")
    Observable<MasterAllVinInfoRsp> getQueryAllVinInfo(@Body RequestModel requestModel);

    /**
     * 大师版获取搜索信息
     */
    @POST("/querymaster/v1/search")
    Observable<String> getQuerySearchInfo(@Body RequestModel requestModel);

    /**
     * 大师版获取汽车信息
     */
    @POST("/querymaster/v1/jingyou/carinfo")
    Observable<MasterCarDetailsRsp> getAllCarDetail(@Body RequestModel requestModel);

    /**
     * 大师版获取VIN历史
     */
    @POST("/querymaster/v1/jingyou/vinhistory")
    Observable<MasterHistoryAllListRsp> getMasterAllHistory(@Body RequestModel requestModel);

    /**
     * 大师版获取灯泡信息
     */
    @POST("/querymaster/v1/lampsearch")
    Observable<LightDetailRsp> getLightDetail(@Body RequestModel requestModel);

    /**
     * 大师版获取机油信息
     */
    @POST("/querymaster/v1/engineoil")
    Observable<OilDetailRsp> getOilDetail(@Body RequestModel requestModel);

    /**
     * 大师版获取变速箱信息
     */
    @POST("/querymaster/v1/carinfo")
    Observable<GearBoxRsp> getGearBoxDetail(@Body RequestModel requestModel);

    /**
     * 大师版变速箱搜索
     */
    @POST("/querymaster/v1/gearboxsearch")
    Observable<SpeedDetailRsp> getSpeedDetail(@Body RequestModel requestModel);

    /**
     * 大师版获取保养方案
     */
    @POST("/querymaster/v1/jingyou/car/baoyang")
    Observable<MasterBaoYangRsp> getCarMaintanenceInfo(@Body RequestModel requestModel);

    /**
     * 大师版获取历史记录
     */
    @POST("/querymaster/v1/vinhistory")
    Observable<MasterHistoryListRsp> getMasterHistory(@Body RequestModel requestModel);

    /**
     * 大师版获取维修保养价格
     */
    @POST("/querymaster/v1/jingyou/car/maintenanceprice")
    Observable<MaintenancePriceRsp> getMaintenancePrice(@Body RequestModel requestModel);

    /**
     * 大师版获取分类
     */
    @POST("/querymaster/v1/jingyou/goodscategorys/{parentId}")
    Observable<AllCarCategoryRsp> getAllCarCategory(@Path("parentId") String parentId, @Body RequestModel requestModel);

    /**
     * 大师版获取OE配件列表信息
     */
    @POST("/querymaster/v1/jingyou/car/oeparts")
    Observable<OEPartsRsp> getOePartsList(@Body RequestModel requestModel);

    /**
     * 大师版获取OE配件详情图片
     */
    @POST("/querymaster/v1/jingyou/car/oepic")
    Observable<OEPicListRsp> getOePicList(@Body RequestModel requestModel);

    /**
     * 大师版获取商品分类
     */
    @POST("/querymaster/v1/goods/categorys")
    Observable<YsjCategoryRsp> getYsjCategory(@Body RequestModel requestModel);

    /**
     * 大师版获取商品品牌
     */
    @POST("/querymaster/v1/goods/brands")
    Observable<String> getYsjBrand(@Body RequestModel requestModel);

    /**
     * 大师版获取商品品牌新版
     */
    @POST("/querymaster/v1/jingyou/goodsbrands")
    Observable<String> getCarAllBrand(@Body RequestModel requestModel);

    /**
     * 大师版搜索商品
     */
    @POST("/querymaster/v1/goods/listgoods")
    Observable<GoodListRsp> getGoodList(@Body RequestModel requestModel);

    /**
     * 大师版获取商品详情
     */
    @POST("/querymaster/v1/goods/goodsinfo")
    Observable<GoodDetailRsp> getGoodDetail(@Body RequestModel requestModel);

    /**
     * 热销关键词
     */
    @POST("/querymaster/v1/goods/keywords")
    Observable<SearchHotRsp> getSearchHotKey(@Body RequestModel requestModel);

    /**
     * 获取品牌类别、配件列表
     */
    @POST("/querymaster/v1/attention/mybrandlist")
    Observable<MasterMyBrandRsp> getMyBrandList(@Body RequestModel requestModel);

    /**
     * 获取品牌管理列表
     */
    @POST("/querymaster/v1/attention/brandlist")
    Observable<String> getMasterBrandManagerList(@Body RequestModel requestModel);

    /**
     * 增加有意购品牌
     */
    @POST("/querymaster/v1/attention/addbrand")
    Observable<CommonRsp> addMyBrand(@Body RequestModel requestModel);

    /**
     * 取消购买意向
     */
    @POST("/querymaster/v1/attention/cancelbrand")
    Observable<CommonRsp> cancelBrand(@Body RequestModel requestModel);

    /**
     * 向下推荐
     */
    @POST("/querymaster/v1/attention/untopbrand")
    Observable<CommonRsp> cancelTopBrand(@Body RequestModel requestModel);

    /**
     * 意向购买品牌
     */
    @POST("/querymaster/v1/attention/embodybrand")
    Observable<CommonRsp> hopeBrand(@Body RequestModel requestModel);

    /**
     * 向上推荐
     */
    @POST("/querymaster/v1/attention/topbrand")
    Observable<CommonRsp> topBrand(@Body RequestModel requestModel);

}
