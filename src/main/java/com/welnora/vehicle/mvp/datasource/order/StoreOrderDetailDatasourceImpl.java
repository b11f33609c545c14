/*
 * Provides the store order detail screen with three order-service calls: fetch the detail, cancel
 * the order and run an operation on its goods. Every request object is wrapped with
 * RequestModel.create, composed with the base class's applySchedulers, and delivered to the
 * caller's subscriber. The service is obtained once in the constructor. Cancel and goods
 * operations hit the same endpoints as StoreOrderListDatasourceImpl, so a change to one request
 * shape affects both screens.
 */
package com.welnora.vehicle.mvp.datasource.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.mvp.contract.order.StoreOrderDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.OrderApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 功    能：店铺订单详情界面
 */
public class StoreOrderDetailDatasourceImpl extends BaseDataSourceImpl
        implements StoreOrderDetailContract.DataSource {

    /**
     * Fetched from RetrofitManager in the constructor and shared by all three methods.
     */
    private OrderApiService mOrderApiService;

    public StoreOrderDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    /**
     * Calls doCancelOrder with the wrapped StoreOrderCancelReq; the outcome is only a CommonRsp,
     * so the detail must be fetched again to show the new state.
     */
    @Override
    public void doCancelOrder(StoreOrderCancelReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.doCancelOrder(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns a typed StoreOrderGoodOperRsp, unlike cancel; which goods operation runs depends on
     * the request contents.
     */
    @Override
    public void doOrderGoodOper(StoreOrderGoodOperReq req, HttpResultSubscriber<StoreOrderGoodOperRsp> subscriber) {
        mOrderApiService.doOrderGoodOper(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Calls getStoreOrderDetail; StoreOrderOpenCardDatasourceImpl uses the same endpoint and
     * request type.
     */
    @Override
    public void getOrderDetail(StoreOrderDetailReq req, HttpResultSubscriber<StoreOrderDetailRsp> subscriber) {
        mOrderApiService.getStoreOrderDetail(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
