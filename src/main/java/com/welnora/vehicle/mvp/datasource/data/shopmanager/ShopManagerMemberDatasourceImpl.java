/*
 * Loads the shop-manager member data through the data API service obtained from RetrofitManager in
 * the constructor. loadCommissionList forwards its parameter map to getShopManagerCommission,
 * composes the base class's applySchedulers() transformer and subscribes the caller's
 * HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.data.shopmanager;

import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerMemberContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.DataApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class ShopManagerMemberDatasourceImpl extends BaseDataSourceImpl implements ShopManagerMemberContract.DataSource {

    private DataApiService mDataApiService;

    public ShopManagerMemberDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mDataApiService = RetrofitManager.getInstance().getDataApiService();
    }

    @Override
    public void loadCommissionList(Map<String, String> paramMap, HttpResultSubscriber<ShopManagerMemberRsp> httpResultSubscriber) {

        // The endpoint called is getShopManagerCommission, while its response is typed as
        // ShopManagerMemberRsp; both the result and any error go to httpResultSubscriber once the
        // subscription starts the request.
        mDataApiService
                .getShopManagerCommission(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
