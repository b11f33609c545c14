/*
 * Loads the complete history list. MasterHistoryListReq is wrapped by RequestModel.create, sent
 * through getMasterAllHistory, passed through the base class's applySchedulers transformer, and
 * handed to the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.MasterHistoryAllListRsp;
import com.welnora.vehicle.model.querymaster.MasterHistoryListReq;
import com.welnora.vehicle.mvp.contract.querymaster.MasterHistoryAllContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MasterHistoryAllDatasourceImpl extends BaseDataSourceImpl implements MasterHistoryAllContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public MasterHistoryAllDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadHistoryList(MasterHistoryListReq req, HttpResultSubscriber<MasterHistoryAllListRsp> component) {
        mQueryMasterApiService
                .getMasterAllHistory(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
