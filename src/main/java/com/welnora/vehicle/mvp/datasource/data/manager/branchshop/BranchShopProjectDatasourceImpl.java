/*
 * Loads one branch shop's project analysis. loadProjectInfo passes the parameter map to
 * DataApiService.getBranchShopProject, composes the base applySchedulers() transformer and
 * subscribes the caller's HttpResultSubscriber, which gets the BranchShopProjectRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.manager.branchshop;

import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopProjectContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for one branch shop's project analysis screen.
 */
public class BranchShopProjectDatasourceImpl extends BaseDataSourceImpl implements BranchShopProjectContract.DataSource {

    /**
     * Looked up once from the RetrofitManager singleton and used for each load.
     */
    private DataApiService mDataApiService;

    public BranchShopProjectDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // The lifecycle goes to BaseDataSourceImpl before the service is fetched.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Asynchronous: control returns before the reply, which comes through the subscriber.
     */
    @Override
    public void loadProjectInfo(Map<String, String> paramMap, HttpResultSubscriber<BranchShopProjectRsp> httpResultSubscriber) {

        // compose must come ahead of subscribe so the schedulers wrap the call, and subscribe
        // triggers it.
        mDataApiService
                .getBranchShopProject(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
