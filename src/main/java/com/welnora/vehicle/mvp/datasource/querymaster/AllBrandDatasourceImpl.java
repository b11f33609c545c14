/*
 * Fetches the full car brand list. The request is wrapped with RequestModel.create, sent through
 * QueryMasterApiService.getCarAllBrand, passed through the base class's applySchedulers
 * transformer, and delivered to the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.mvp.contract.querymaster.AllBrandContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AllBrandDatasourceImpl extends BaseDataSourceImpl implements AllBrandContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public AllBrandDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadBrandList(AllCarBrandReq req, HttpResultSubscriber<String> component) {
        mQueryMasterApiService
                .getCarAllBrand(RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
