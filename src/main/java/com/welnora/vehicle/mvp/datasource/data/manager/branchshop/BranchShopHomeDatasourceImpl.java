/*
 * Loads one branch shop's statistics home. loadHomeInfo sends the parameter map through
 * DataApiService.getBranchShopHome, applies the base class's schedulers and subscribes the
 * caller's HttpResultSubscriber, which receives the BranchShopHomeRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.manager.branchshop;

import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopHomeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for one branch shop's statistics home screen.
 */
public class BranchShopHomeDatasourceImpl extends BaseDataSourceImpl implements BranchShopHomeContract.DataSource {

    /**
     * Obtained once from the RetrofitManager singleton in the constructor.
     */
    private DataApiService mDataApiService;

    public BranchShopHomeDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // Passes the lifecycle to BaseDataSourceImpl first.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Returns without waiting, and the reply goes to the subscriber.
     */
    @Override
    public void loadHomeInfo(Map<String, String> paramMap, HttpResultSubscriber<BranchShopHomeRsp> httpResultSubscriber) {

        // The map is forwarded unchanged, and nothing runs until subscribe.
        mDataApiService
                .getBranchShopHome(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
