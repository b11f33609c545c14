/*
 * Declares the member-card, card-category and staff-user endpoints as Retrofit methods returning
 * RxJava Observables, reached through RetrofitManager.getCardApiService(). Queries pass a string
 * map as URL parameters, while recharge, creation and card-operation calls POST a RequestModel
 * body. openCard and getCardList both parse into CardListRsp.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.model.card.CardCategotyRsp;
import com.welnora.vehicle.model.card.CardDetailRsp;
import com.welnora.vehicle.model.card.CardListRsp;
import com.welnora.vehicle.model.card.detail.CardDetailListRsp;
import com.welnora.vehicle.model.card.detail.CardRecordDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.model.user.UserDetailRsp;
import com.welnora.vehicle.model.user.UserListRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Of the five POST methods, only doOrderCardOper parses a dedicated type, StoreOrderCardOperRsp;
 * the other four return the shared CommonRsp. openCard is a GET, so its options are URL-encoded
 * into the query string rather than sent as a body. Every path starts with a slash, so Retrofit
 * resolves it from the host root of the base URL.
 */
public interface CardApiService {

    /**
     * 开卡
     */
    @GET("/membercard/open")
    Observable<CardListRsp> openCard(@QueryMap Map<String, String> options);

    /**
     * 获取卡包人的信息
     */
    @GET("/membercard/show")
    Observable<CardDetailRsp> getCardDetail(@QueryMap Map<String, String> options);

    /**
     * 卡包人的消费记录
     */
    @GET("/membercard/orderdetail")
    Observable<CardRecordDetailRsp> getCardRecordDetail(@QueryMap Map<String, String> options);

    /**
     * 卡包人的操作记录
     */
    @GET("/membercard/cardhistory")
    Observable<CardDetailListRsp> getCardDetailList(@QueryMap Map<String, String> options);

    /**
     * 获取所有员工
     */
    @GET("/user/users")
    Observable<UserListRsp> getUserList(@QueryMap Map<String, String> options);

    /**
     * 营销/会员卡管理--关键词搜索、卡类型搜索
     */
    @GET("/membercard/list")
    Observable<CardListRsp> getCardList(@QueryMap Map<String, String> options);

    /**
     * 获取所有会员卡种类
     */
    @GET("/cardcategory/list")
    Observable<CardCategotyRsp> getCardCategory(@QueryMap Map<String, String> options);

    /**
     * 会员卡充值/购买
     */
    @POST("/membercard/recharge")
    Observable<CommonRsp> doCardCharge(@Body RequestModel body);

    /**
     * 添加会员类型
     */
    @POST("/cardcategory/store")
    Observable<CommonRsp> addCardCategory(@Body RequestModel body);

    /**
     * 获取会员类型详情
     */
    @GET("/cardcategory/show")
    Observable<CardCategoryDetailRsp> getCardCategoryDetail(@QueryMap Map<String, String> options);

    /**
     * 新增用户
     */
    @POST("/user/store")
    Observable<CommonRsp> addUser(@Body RequestModel body);

    /**
     * 获取用户详情
     */
    @GET("/user/show")
    Observable<UserDetailRsp> getUserDetail(@QueryMap Map<String, String> options);

    /**
     * 新建会员卡
     */
    @POST("/membercard/store")
    Observable<CommonRsp> addCard(@Body RequestModel body);

    /**
     * 卡包人操作-续费、退卡
     */
    @POST("/membercard/auditstoreorder")
    Observable<StoreOrderCardOperRsp> doOrderCardOper(@Body RequestModel body);

}
