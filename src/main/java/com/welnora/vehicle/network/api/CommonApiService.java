/*
 * Declares the single home-screen query: a GET whose map entries become URL query parameters and
 * whose response parses into HomeInfoRsp.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.home.HomeInfoRsp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CommonApiService {

    /**
     * 首页信息
     */
    @GET("/index")
    Observable<HomeInfoRsp> getHomeInfo(@QueryMap Map<String, String> options);
}
