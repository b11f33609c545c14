/*
 * Gives the store order list screen its list query plus the per-row cancel and goods operations.
 * All three use the order service fetched once in the constructor. Each wraps its request with
 * RequestModel.create, composes the base class's applySchedulers and subscribes the caller's
 * subscriber. Unlike OrderListDatasourceImpl, the list query here is a typed request object rather
 * than a parameter map.
 */
package com.welnora.vehicle.mvp.datasource.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderListReq;
import com.welnora.vehicle.model.storeorder.StoreOrderListRsp;
import com.welnora.vehicle.mvp.contract.order.StoreOrderListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.OrderApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 功    能：店铺订单列表界面
 */
public class StoreOrderListDatasourceImpl extends BaseDataSourceImpl
        implements StoreOrderListContract.DataSource{

    /**
     * Set only in the constructor and used by all three methods.
     */
    private OrderApiService mOrderApiService;

    public StoreOrderListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mOrderApiService= RetrofitManager.getInstance().getOrderApiService();
    }

    /**
     * Sends the wrapped StoreOrderListReq to getStoreOrderList; paging and filters travel inside
     * that object.
     */
    @Override
    public void loadOrderList(StoreOrderListReq req, HttpResultSubscriber<StoreOrderListRsp> subscriber) {
        mOrderApiService.getStoreOrderList(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Identical call to StoreOrderDetailDatasourceImpl.doOrderGoodOper, so both screens stay in
     * step only while the two are kept the same.
     */
    @Override
    public void doOrderGoodOper(StoreOrderGoodOperReq req, HttpResultSubscriber<StoreOrderGoodOperRsp> subscriber) {
         mOrderApiService.doOrderGoodOper(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Identical call to StoreOrderDetailDatasourceImpl.doCancelOrder; the list is not refreshed
     * here, so the caller reloads it after a CommonRsp arrives.
     */
    @Override
    public void doCancelOrder(StoreOrderCancelReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.doCancelOrder(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
