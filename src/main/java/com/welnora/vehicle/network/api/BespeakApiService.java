/*
 * Declares the reservation endpoints as Retrofit methods that RetrofitManager turns into a proxy,
 * each call returning an RxJava Observable. Lookups and the confirm and start actions send their
 * parameters as a URL query string. Creation and cancellation POST a RequestModel body serialized
 * by the manager's converter.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.bespeak.BespeakCarInfoRsp;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;
import com.welnora.vehicle.model.bespeak.BespeakListRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface BespeakApiService {

    /**
     * 预约列表
     */
    @GET("/reservation")
    Observable<BespeakListRsp> getBespeakList(@QueryMap Map<String, String> options);

    /**
     * 预约详情
     */
    @GET("/reservation/detail")
    Observable<BespeakDetailRsp> getBespeakDetail(@QueryMap Map<String, String> options);

    /**
     * 到店-获取门店车辆信息
     */
    @GET("/reservation/create")
    Observable<BespeakCarInfoRsp> getStoreCarInfo(@QueryMap Map<String, String> options);

    /**
     * 新增预约
     */
    @POST("/reservation/store")
    Observable<CommonRsp> addBespeak(@Body RequestModel body);

    /**
     * 取消预约
     */
    @POST("/reservation/cancel")
    Observable<CommonRsp> cancelBespeak(@Body RequestModel body);

    /**
     * 确认到店
     */
    @GET("/reservation/confirm")
    Observable<CommonRsp> confirmBespeak(@QueryMap Map<String, String> options);

    /**
     * 开单计时
     */
    @GET("/reservation/construction")
    Observable<CommonRsp> openBillBespeak(@QueryMap Map<String, String> options);
}
