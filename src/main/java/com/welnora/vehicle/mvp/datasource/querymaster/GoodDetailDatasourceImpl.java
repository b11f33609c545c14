/*
 * Requests a single goods detail. GoodDetailReq is wrapped by RequestModel.create, sent via
 * QueryMasterApiService.getGoodDetail, passed through the base class's applySchedulers
 * transformer, and delivered to the supplied HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.good.GoodDetailReq;
import com.welnora.vehicle.model.querymaster.good.GoodDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GoodDetailDatasourceImpl extends BaseDataSourceImpl implements GoodDetailContract.DataSource {

    /**
     * Set from RetrofitManager right after the super constructor runs, so it is ready before
     * loadGoodDetail can be called.
     */
    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public GoodDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadGoodDetail(GoodDetailReq req, HttpResultSubscriber<GoodDetailRsp> component) {
        mQueryMasterApiService
                .getGoodDetail(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
