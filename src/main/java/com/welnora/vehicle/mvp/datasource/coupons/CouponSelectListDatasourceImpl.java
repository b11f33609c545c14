/*
 * Loads the coupon select list with one call to the coupons API service. The call forwards the
 * caller's query map unchanged and hands the result or error to the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.coupons;

import com.welnora.vehicle.model.coupons.CouponSelectListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponSelectListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CouponsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CouponSelectListDatasourceImpl extends BaseDataSourceImpl implements CouponSelectListContract.DataSource {

    private CouponsApiService mCouponsApiService;

    /**
     * The coupons API service is looked up once here and shared by every later call, and the
     * provider is passed on to the base class.
     */
    public CouponSelectListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCouponsApiService = RetrofitManager.getInstance().getCouponsApiService();
    }

    @Override
    public void getCouponsSelectList(Map<String, String> map, HttpResultSubscriber<CouponSelectListRsp> resultSubscriber) {
        mCouponsApiService.getCouponSelectList(map).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
