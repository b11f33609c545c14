/*
 * Loads hot search keywords. SearchHotReq is wrapped with RequestModel.create, sent via
 * QueryMasterApiService.getSearchHotKey, run through the base class's applySchedulers transformer,
 * and delivered to the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.good.SearchHotReq;
import com.welnora.vehicle.model.querymaster.good.SearchHotRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodSearchContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class GoodSearchDatasourceImpl extends BaseDataSourceImpl implements GoodSearchContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    /**
     * The lifecycle provider is only forwarded to BaseDataSourceImpl, the class that defines
     * applySchedulers.
     */
    public GoodSearchDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadHotSearchKey(SearchHotReq req, HttpResultSubscriber<SearchHotRsp> component) {
        mQueryMasterApiService
                .getSearchHotKey(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
