/*
 * Loads speed detail data for SpeedDetailContract.DataSource. The constructor fetches the
 * query-master API service once from RetrofitManager. loadSpeedDetail wraps the request with
 * RequestModel.create, applies the base class's scheduler transformer and subscribes the caller's
 * subscriber, which receives the SpeedDetailRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.SpeedDetailReq;
import com.welnora.vehicle.model.querymaster.SpeedDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.SpeedDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SpeedDetailDatasourceImpl extends BaseDataSourceImpl implements SpeedDetailContract.DataSource {

    /**
     * Set once in the constructor and not reassigned afterwards.
     */
    private QueryMasterApiService mQueryMasterApiService;
    
    public SpeedDetailDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }


    @Override
    public void loadSpeedDetail(SpeedDetailReq req, HttpResultSubscriber<SpeedDetailRsp> resultSubscriber) {
        // The result is delivered only through resultSubscriber; this method returns nothing.
        mQueryMasterApiService.getSpeedDetail(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
