/*
 * Loads one branch shop's member card sales. loadCardSaleInfo passes the parameter map to
 * DataApiService.getBranchShopCardSale, composes the base applySchedulers() transformer and
 * subscribes the caller's HttpResultSubscriber, which gets the BranchShopCardSaleRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.data.manager.branchshop;

import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopCardSaleContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * Data source for one branch shop's member card sales screen.
 */
public class BranchShopCardSaleDatasourceImpl extends BaseDataSourceImpl implements BranchShopCardSaleContract.DataSource {

    /**
     * Taken once from the RetrofitManager singleton when the object is built.
     */
    private DataApiService mDataApiService;

    public BranchShopCardSaleDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        // The lifecycle is given to BaseDataSourceImpl before anything else.
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    /**
     * Returns right away, and the outcome arrives later through the subscriber.
     */
    @Override
    public void loadCardSaleInfo(Map<String, String> paramMap, HttpResultSubscriber<BranchShopCardSaleRsp> httpResultSubscriber) {

        // compose sits before subscribe so the transformer applies, and the request starts only on
        // subscribe.
        mDataApiService
                .getBranchShopCardSale(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
