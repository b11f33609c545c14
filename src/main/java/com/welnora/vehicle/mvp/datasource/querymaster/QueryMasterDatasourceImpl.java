/*
 * Runs the two vehicle-query requests behind QueryMasterContract.DataSource over the shared
 * query-master API service. Both methods wrap their request with RequestModel.create, compose
 * applySchedulers and subscribe the caller's subscriber. One yields a typed MasterAllVinInfoRsp;
 * the other yields a String.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.MasterAllVinInfoReq;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoReq;
import com.welnora.vehicle.mvp.contract.querymaster.QueryMasterContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class QueryMasterDatasourceImpl extends BaseDataSourceImpl implements QueryMasterContract.DataSource {

    /**
     * Taken from the RetrofitManager singleton in the constructor; both query methods share it.
     */
    private QueryMasterApiService mQueryMasterApiService;
    
    public QueryMasterDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void getQueryAllCarInfo(MasterAllVinInfoReq req, HttpResultSubscriber<MasterAllVinInfoRsp> resultSubscriber) {
        mQueryMasterApiService.getQueryAllVinInfo(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }

    @Override
    public void getQueryCarInfo(MasterCarQueryInfoReq req, HttpResultSubscriber<String> resultSubscriber) {
        mQueryMasterApiService.getQuerySearchInfo(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
