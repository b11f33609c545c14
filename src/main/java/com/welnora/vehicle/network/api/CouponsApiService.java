/*
 * Declares the coupon endpoints as Retrofit methods returning RxJava Observables. There are three
 * list queries sent as URL parameters and two writes that POST a RequestModel body and parse a
 * CommonRsp.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponSelectListRsp;
import com.welnora.vehicle.model.coupons.CouponsGiveListRsp;
import com.welnora.vehicle.model.coupons.CouponsListRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit URL-encodes the query maps and throws if one holds a null key or value. The POST bodies
 * go through the converter set up in RetrofitManager.
 */
public interface CouponsApiService {
    /**
     * 卡券列表-线下卡券、电子券
     */
    @GET("/coupon/list")
    Observable<CouponsListRsp> getCouponsList(@QueryMap Map<String, String> options);

    /**
     * 赠送卡券弹窗列表
     */
    @GET("/coupon/choose")
    Observable<CouponSelectListRsp> getCouponSelectList(@QueryMap Map<String, String> options);

    /**
     * 赠送记录列表
     */
    @GET("/coupon/grants")
    Observable<CouponsGiveListRsp> getGiveCouponsList(@QueryMap Map<String, String> options);

    /**
     * 给用户赠送卡券
     */
    @POST("/coupon/operating")
    Observable<CommonRsp> giveCoupons(@Body RequestModel body);

    /**
     * 新建卡券
     */
    @POST("/coupon/store")
    Observable<CommonRsp> addCoupons(@Body RequestModel body);
}
