/*
 * Sends a coupon give request in one call, wrapping the request object with RequestModel.create
 * and reporting the CommonRsp or error through the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.coupons;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponsGiveReq;
import com.welnora.vehicle.mvp.contract.coupons.CouponGiveContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CouponsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CouponGiveDatasourceImpl extends BaseDataSourceImpl implements CouponGiveContract.DataSource {

    private CouponsApiService mCouponsApiService;

    /**
     * Only the coupons API service is needed. It is fetched once from the RetrofitManager
     * singleton, and the lifecycle provider is passed on to the base class.
     */
    public CouponGiveDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCouponsApiService = RetrofitManager.getInstance().getCouponsApiService();
    }

    @Override
    public void doGiveCoupon(CouponsGiveReq req, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        mCouponsApiService.giveCoupons(RequestModel.create(req)).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
