/*
 * Supports the open-bill screen. It creates a bill through the order service and loads the list
 * the screen picks from through the car service. Both services are taken from RetrofitManager once
 * in the constructor. Each method sends its request through the base class's applySchedulers and
 * subscribes the caller's subscriber, returning nothing.
 */
package com.welnora.vehicle.mvp.datasource.order;

import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.order.OpenBillReq;
import com.welnora.vehicle.model.order.OpenBillRsp;
import com.welnora.vehicle.mvp.contract.order.OpenBillContract;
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
 * 功    能：开单界面
 */
public class OpenBillDatasourceImpl extends BaseDataSourceImpl
    implements OpenBillContract.DataSource{

    /**
     * Used only by doOpenBill.
     */
    private OrderApiService mOrderApiService;
    /**
     * Used only by loadMasterList.
     */
    private CarApiService mCarApiService;

    public OpenBillDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mOrderApiService= RetrofitManager.getInstance().getOrderApiService();
        this.mCarApiService=RetrofitManager.getInstance().getCarApiService();
    }

    /**
     * The OpenBillReq is wrapped by RequestModel.create; the created bill comes back as
     * OpenBillRsp through subscriber.
     */
    @Override
    public void doOpenBill(OpenBillReq req, HttpResultSubscriber<OpenBillRsp> subscriber) {
        mOrderApiService.openBill(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Query parameters are passed to getMasterList exactly as given, with no wrapping or defaults
     * added, so paging or filter keys must already be in params.
     */
    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber) {
        mCarApiService.getMasterList(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

}
