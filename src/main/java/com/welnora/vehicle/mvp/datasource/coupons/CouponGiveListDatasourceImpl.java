/*
 * Loads the list of given coupons with one call to the coupons API service, forwarding the
 * caller's query map unchanged. Results or errors reach the caller only through its subscriber.
 */
package com.welnora.vehicle.mvp.datasource.coupons;

import com.welnora.vehicle.model.coupons.CouponsGiveListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponGiveListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CouponsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CouponGiveListDatasourceImpl extends BaseDataSourceImpl implements CouponGiveListContract.DataSource {

    private CouponsApiService mCouponsApiService;

    public CouponGiveListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCouponsApiService = RetrofitManager.getInstance().getCouponsApiService();
    }

    @Override
    public void getCouponsGiveList(Map<String, String> map, HttpResultSubscriber<CouponsGiveListRsp> resultSubscriber) {
        // Unlike the add and give calls, this query is not wrapped in RequestModel; the map goes
        // straight to the service after applySchedulers is composed on.
        mCouponsApiService.getGiveCouponsList(map).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
