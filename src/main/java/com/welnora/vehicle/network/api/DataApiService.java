/*
 * Declares read-only statistics endpoints, all GETs under /statistics. They are grouped by the
 * next path segment (mechanic, shopmanager, manager, manager/store), and each parses into its own
 * response model. Callers pass filters as a string map that Retrofit appends as query parameters,
 * and no method here sends a body.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.data.artificer.ArtificerHomeRsp;
import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.model.data.common.CommissionRsp;
import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * getArtificerDetailCommission and getArtificerCommission both parse into CommissionRsp but call
 * different paths: getArtificerDetailCommission goes to the shopmanager route and
 * getArtificerCommission to the mechanic route. getShopManagerCommission parses into
 * ShopManagerMemberRsp. Choosing a method therefore fixes both the server route and the model, so
 * swapping one for another changes which endpoint is called. A null entry in any options map makes
 * Retrofit throw before the request is sent.
 */
public interface DataApiService {

    /**
     * 业绩-技师首页
     */
    @GET("/statistics/mechanic/summary")
    Observable<ArtificerHomeRsp> getArtificerHome(@QueryMap Map<String, String> options);

    /**
     * 业绩-技师-服务分析
     */
    @GET("/statistics/mechanic/serviceanalysis")
    Observable<ArtificerProjectRsp> getArtificerProject(@QueryMap Map<String, String> options);

    /**
     * 业绩-技师-工单分析
     */
    @GET("/statistics/mechanic/orderanalysis")
    Observable<ArtificerOrderRsp> getArtificerOrder(@QueryMap Map<String, String> options);

    /**
     * 业绩-店长、店长助理-首页
     */
    @GET("/statistics/shopmanager/summary")
    Observable<ShopManagerHomeRsp> getShopManagerHome(@QueryMap Map<String, String> options);

    /**
     * 业绩-店长、店长助理-服务分析
     */
    @GET("/statistics/shopmanager/serviceanalysis")
    Observable<ShopManagerProjectRsp> getShopManagerProject(@QueryMap Map<String, String> options);

    /**
     * 业绩-店长、店长助理-员工业绩
     */
    @GET("/statistics/shopmanager/mechanicanalysis")
    Observable<ShopManagerArtificerRsp> getShopManagerArtificer(@QueryMap Map<String, String> options);

    /**
     * 业绩-店长、店长助理-提成
     */
    @GET("/statistics/shopmanager/commissionanalysis")
    Observable<ShopManagerMemberRsp> getShopManagerCommission(@QueryMap Map<String, String> options);

    /**
     * 业绩-店长、店长助理-会员卡提成
     */
    @GET("/statistics/shopmanager/membercardcommission")
    Observable<CommissionRsp> getArtificerDetailCommission(@QueryMap Map<String, String> options);

    /**
     * 业绩-技师-提成-会员卡提成
     */
    @GET("/statistics/mechanic/membercardcommission")
    Observable<CommissionRsp> getArtificerCommission(@QueryMap Map<String, String> options);

    /**
     * 业绩-总经理-首页
     */
    @GET("/statistics/manager/summary")
    Observable<ManagerHomeRsp> getManagerHome(@QueryMap Map<String, String> options);

    /**
     * 业绩-总经理-项目分析
     */
    @GET("/statistics/manager/serviceanalysis")
    Observable<ManagerProjectRsp> getManagerProject(@QueryMap Map<String, String> options);

    /**
     * 业绩-总经理-会员卡分析
     */
    @GET("/statistics/manager/salecard")
    Observable<ManagerCardSaleRsp> getManagerCardSale(@QueryMap Map<String, String> options);

    /**
     * 业绩-分店长-首页
     */
    @GET("/statistics/manager/store/summary")
    Observable<BranchShopHomeRsp> getBranchShopHome(@QueryMap Map<String, String> options);

    /**
     * 业绩-分店长-项目分析
     */
    @GET("/statistics/manager/store/serviceanalysis")
    Observable<BranchShopProjectRsp> getBranchShopProject(@QueryMap Map<String, String> options);

    /**
     * 业绩-分店长-会员卡分析
     */
    @GET("/statistics/manager/store/salecard")
    Observable<BranchShopCardSaleRsp> getBranchShopCardSale(@QueryMap Map<String, String> options);
}
