/*
 * Handles the order detail screen: loading an order, editing it, running an operation on it,
 * collecting payment, and loading the list shown on that screen. Four of these calls go to the
 * order service; the list comes from the car service, and both services are fetched once in the
 * constructor. Every method follows the same chain: wrap or pass the input, compose the base
 * class's applySchedulers, then subscribe the caller's subscriber. The class holds no order state,
 * so after an edit, operation or payment the caller must call getOrderDetail again to see current
 * data.
 */
package com.welnora.vehicle.mvp.datasource.order;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.order.OrderDetailReq;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.order.OrderEditReq;
import com.welnora.vehicle.model.order.OrderGatheringReq;
import com.welnora.vehicle.model.order.OrderGatheringRsp;
import com.welnora.vehicle.model.order.OrderOperReq;
import com.welnora.vehicle.mvp.contract.order.OrderDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.OrderApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 功    能：订单详情界面
 */
public class OrderDetailDatasourceImpl extends BaseDataSourceImpl
        implements OrderDetailContract.DataSource{

    /**
     * Shared by the four order calls: edit, operate, gather and detail.
     */
    private OrderApiService mOrderApiService;
    /**
     * Used only by loadMasterList.
     */
    private CarApiService mCarApiService;

    public OrderDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mOrderApiService= RetrofitManager.getInstance().getOrderApiService();
        this.mCarApiService=RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * Sends OrderEditReq to orderEdit; only a CommonRsp comes back, so the edited order is not
     * returned.
     */
    @Override
    public void doEditOrder(OrderEditReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.orderEdit(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends OrderOperReq to orderOperating; which operation runs is decided by the request
     * contents, not by this method.
     */
    @Override
    public void doOperaOrder(OrderOperReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.orderOperating(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends OrderGatheringReq to orderGathering and, unlike edit and operate, delivers a typed
     * OrderGatheringRsp to subscriber.
     */
    @Override
    public void doOrderGathering(OrderGatheringReq req, HttpResultSubscriber<OrderGatheringRsp> subscriber) {
        mOrderApiService.orderGathering(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Wraps OrderDetailReq with RequestModel.create and calls getOrderDetail; the full order
     * arrives as OrderDetailRsp.
     */
    @Override
    public void getOrderDetail(OrderDetailReq req, HttpResultSubscriber<OrderDetailRsp> subscriber) {
          mOrderApiService.getOrderDetail(RequestModel.create(req))
                    .compose(applySchedulers())
                    .subscribe(subscriber);
    }

    /**
     * The same car-service call as in OpenBillDatasourceImpl: params is passed through unchanged.
     */
    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber) {
        mCarApiService.getMasterList(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

}
