/*
 * Loads shop-manager project data. The constructor caches the data API service from
 * RetrofitManager, and loadProjectInfo sends the parameter map as given to getShopManagerProject,
 * applies the base class's applySchedulers() transformer and subscribes the caller's
 * HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerProjectContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ShopManagerProjectDatasourceImpl extends BaseDataSourceImpl implements ShopManagerProjectContract.DataSource {

    /**
     * Set only in the constructor and reused by every loadProjectInfo call.
     */
    private DataApiService mDataApiService;

    public ShopManagerProjectDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    @Override
    public void loadProjectInfo(Map<String, String> paramMap, HttpResultSubscriber<ShopManagerProjectRsp> httpResultSubscriber) {

        // The ShopManagerProjectRsp or the failure is delivered to httpResultSubscriber; the
        // method itself returns nothing.
        mDataApiService
                .getShopManagerProject(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
