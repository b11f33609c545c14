/*
 * Requests a light detail record. LightDetailReq is wrapped by RequestModel.create, sent via
 * QueryMasterApiService.getLightDetail, run through the base class's applySchedulers transformer,
 * and delivered to the given HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.LightDetailReq;
import com.welnora.vehicle.model.querymaster.LightDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.LightDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LightDetailDatasourceImpl extends BaseDataSourceImpl implements LightDetailContract.DataSource {

    /**
     * Set from RetrofitManager when the instance is created and never reassigned afterwards.
     */
    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public LightDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadLightDetail(LightDetailReq req, HttpResultSubscriber<LightDetailRsp> component) {
        mQueryMasterApiService
                .getLightDetail(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
