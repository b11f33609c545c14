/*
 * Loads the coupon list, passing the caller's query map unchanged to the coupons API service and
 * reporting the response or failure through the subscriber the caller supplies.
 */
package com.welnora.vehicle.mvp.datasource.coupons;

import com.welnora.vehicle.model.coupons.CouponsListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CouponsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CouponManagerDatasourceImpl extends BaseDataSourceImpl implements CouponManagerContract.DataSource {

    private CouponsApiService mCouponsApiService;

    public CouponManagerDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCouponsApiService = RetrofitManager.getInstance().getCouponsApiService();
    }


    @Override
    public void getCouponsList(Map<String, String> map, HttpResultSubscriber<CouponsListRsp> resultSubscriber) {
        // Returns at once; the request runs after the base class's applySchedulers transformer is
        // composed on, and the CouponsListRsp arrives later through resultSubscriber.
        mCouponsApiService.getCouponsList(map).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
