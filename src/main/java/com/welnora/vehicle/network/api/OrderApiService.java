/*
 * Declares the order endpoints as a Retrofit interface, covering retail orders under /orders and
 * store outbound orders under /storeorder. Each method returns an RxJava Observable typed to the
 * response model that Retrofit parses from the reply. Only the retail order list is a GET built
 * from a query map; every other call POSTs a RequestModel as its body, including the store
 * outbound list.
 */
package com.welnora.vehicle.network.api;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.order.OrderGatheringRsp;
import com.welnora.vehicle.model.order.OrderListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderListRsp;
import com.welnora.vehicle.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * orderOperating and orderCancel post to the same /orders/operating path with the same body type,
 * so whether a call deletes or voids an order depends only on the RequestModel contents, not on
 * which method is called.
 */
public interface OrderApiService {

    /**
     * 订单列表
     */
    @GET("/orders")
    Observable<OrderListRsp> getOrderList(@QueryMap Map<String, String> params);

    /**
     * 订单详情
     */
    @POST("/orders/detail")
    Observable<OrderDetailRsp> getOrderDetail(@Body RequestModel requestModel);

    /**
     * 零售开单
     */
    @POST("/orders/settle")
    Observable<OpenBillRsp> openBill(@Body RequestModel requestModel);

    /**
     * 零售删除
     */
    @POST("/orders/operating")
    Observable<CommonRsp> orderOperating(@Body RequestModel requestModel);

    /**
     * 零售作废
     */
    @POST("/orders/operating")
    Observable<CommonRsp> orderCancel(@Body RequestModel requestModel);

    /**
     * 零售结算页面 返回账户类型
     */
    @POST("/orders/gathering")
    Observable<OrderGatheringRsp> orderGathering(@Body RequestModel requestModel);

    /**
     * 结算
     */
    @POST("/orders/store")
    Observable<CommonRsp> orderEdit(@Body RequestModel requestModel);

    /**
     * 店铺出库列表
     */
    @POST("/storeorder")
    Observable<StoreOrderListRsp> getStoreOrderList(@Body RequestModel requestModel);

    /**
     * 店铺出库详情
     */
    @POST("/storeorder/detail")
    Observable<StoreOrderDetailRsp> getStoreOrderDetail(@Body RequestModel requestModel);

    /**
     * 店铺出库结算页面 返回账户类型
     */
    @POST("/storeorder/gathering")
    Observable<StoreOrderGoodOperRsp> doOrderGoodOper(@Body RequestModel requestModel);

    /**
     * 店铺出库作废订单
     */
    @POST("/storeorder/cancel")
    Observable<CommonRsp> doCancelOrder(@Body RequestModel requestModel);
}
