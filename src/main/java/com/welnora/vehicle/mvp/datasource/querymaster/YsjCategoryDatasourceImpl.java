/*
 * Loads the category list for YsjCategoryContract.DataSource. The constructor fetches the shared
 * query-master API service. loadCategoryList wraps a CommonReq with RequestModel.create, applies
 * BaseDataSourceImpl's applySchedulers and subscribes the caller's subscriber, which receives a
 * typed YsjCategoryRsp.
 */
package com.welnora.vehicle.mvp.datasource.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.mvp.contract.querymaster.YsjCategoryContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.QueryMasterApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class YsjCategoryDatasourceImpl extends BaseDataSourceImpl implements YsjCategoryContract.DataSource {

    /**
     * Set in the constructor from RetrofitManager and reused for each loadCategoryList call.
     */
    private QueryMasterApiService mQueryMasterApiService;
    
    public YsjCategoryDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
        mQueryMasterApiService = RetrofitManager.getInstance().getQueryMasterApiService();
    }

    @Override
    public void loadCategoryList(CommonReq req, HttpResultSubscriber<YsjCategoryRsp> resultSubscriber) {
        // The outcome reaches the caller only through resultSubscriber, with no return value.
        mQueryMasterApiService.getYsjCategory(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(resultSubscriber);
    }
}
