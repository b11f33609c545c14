/*
 * Loads a history list. MasterHistoryListReq is wrapped with RequestModel.create, sent via
 * getMasterHistory, run through the base class's applySchedulers transformer, and delivered to the
 * supplied HttpResultSubscriber as a MasterHistoryListRsp.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.MasterHistoryListReq;
import com.welnora.vehicle.model.querymaster.MasterHistoryListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.MasterHistoryContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterHistoryDatasourceImpl extends BaseDataSourceImpl implements MasterHistoryContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public MasterHistoryDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadHistoryList(MasterHistoryListReq req, HttpResultSubscriber<MasterHistoryListRsp> component) {
        mQueryMasterApiService
                .getMasterHistory(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
