/*
 * Loads car categories for one brand. The brand string travels as its own argument to
 * getAllCarCategory, alongside the RequestModel-wrapped request. The result passes through
 * applySchedulers from BaseDataSourceImpl and is delivered to the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.mvp.contract.querymaster.AllCategoryContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AllCategoryDatasourceImpl extends BaseDataSourceImpl implements AllCategoryContract.DataSource {

    private QueryMasterApiService mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();

    public AllCategoryDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }

    @Override
    public void loadCategoryList(String encodeBrandName, AllCarCategoryReq req, HttpResultSubscriber<AllCarCategoryRsp> component) {
        mQueryMasterApiService
                .getAllCarCategory(encodeBrandName, RequestModel.create(req))
                .compose(this.applySchedulers())
                .subscribe(component);
    }
}
