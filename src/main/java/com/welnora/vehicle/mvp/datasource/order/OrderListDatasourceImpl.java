/*
 * Serves the order list screen with a list query and a cancel action, both on the order service
 * fetched once in the constructor. Each call composes the base class's applySchedulers and
 * subscribes the caller's subscriber. The two requests are built differently: cancel wraps its
 * request object, while the list takes raw query parameters. Nothing is cached, so the list has to
 * be reloaded to reflect a cancellation.
 */
package com.welnora.vehicle.mvp.datasource.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.order.OrderListRsp;
import com.welnora.vehicle.model.order.OrderOperCancelReq;
import com.welnora.vehicle.mvp.contract.order.OrderListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.OrderApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 功    能：订单列表界面
 */
public class OrderListDatasourceImpl extends BaseDataSourceImpl
        implements OrderListContract.DataSource {

    /**
     * Set only in the constructor and shared by both methods.
     */
    private OrderApiService mOrderApiService;

    public OrderListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    /**
     * The OrderOperCancelReq is wrapped with RequestModel.create; success is reported only as a
     * CommonRsp.
     */
    @Override
    public void doCancelOrder(OrderOperCancelReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.orderCancel(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * params goes to getOrderList unchanged with no RequestModel wrapping, so paging and filter
     * keys must be supplied by the caller.
     */
    @Override
    public void loadOrderList(Map<String, String> params, HttpResultSubscriber<OrderListRsp> subscriber) {
        mOrderApiService.getOrderList(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
