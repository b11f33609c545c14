/*
 * Fetches oil detail data for OilDetailContract.DataSource. The constructor takes the shared
 * query-master API service from RetrofitManager. loadOilDetail wraps the request with
 * RequestModel.create, composes applySchedulers from BaseDataSourceImpl, and delivers the outcome
 * to the given subscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.OilDetailReq;
import com.welnora.vehicle.model.querymaster.OilDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.OilDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OilDetailDatasourceImpl extends BaseDataSourceImpl implements OilDetailContract.DataSource {

    /**
     * Assigned once in the constructor and reused by every loadOilDetail call on this instance.
     */
    private QueryMasterApiService mQueryMasterApiService;
    
    public OilDetailDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void loadOilDetail(OilDetailReq req, HttpResultSubscriber<OilDetailRsp> resultSubscriber) {
        // The caller gets no return value; the OilDetailRsp or the failure is reported only
        // through resultSubscriber.
        mQueryMasterApiService.getOilDetail(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
