/*
 * Fetches the brand list for YsjBrandContract.DataSource through the shared query-master API
 * service. getBrandList wraps a CommonReq with RequestModel.create, composes applySchedulers and
 * subscribes the caller, who receives the response as a String.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.mvp.contract.querymaster.YsjBrandContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class YsjBrandDatasourceImpl extends BaseDataSourceImpl implements YsjBrandContract.DataSource {

    /**
     * Obtained from the RetrofitManager singleton when the instance is built.
     */
    private QueryMasterApiService mQueryMasterApiService;
    
    public YsjBrandDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void getBrandList(CommonReq req, HttpResultSubscriber<String> resultSubscriber) {
        mQueryMasterApiService.getYsjBrand(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
