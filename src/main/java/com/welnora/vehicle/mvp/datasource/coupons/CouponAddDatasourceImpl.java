/*
 * Submits a new coupon in one call: the request object is wrapped by RequestModel.create, sent
 * through the coupons API service, and the result goes to the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.coupons;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponsAddReq;
import com.welnora.vehicle.mvp.contract.coupons.CouponAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CouponsApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CouponAddDatasourceImpl extends BaseDataSourceImpl implements CouponAddContract.DataSource {

    private CouponsApiService mCouponsApiService;

    public CouponAddDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCouponsApiService = RetrofitManager.getInstance().getCouponsApiService();
    }

    @Override
    public void doAddCoupon(CouponsAddReq couponsAddReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        // The base class's applySchedulers transformer is composed on before subscribing. The
        // method returns at once, and the CommonRsp or error arrives later through
        // resultSubscriber.
        mCouponsApiService.addCoupons(RequestModel.create(couponsAddReq)).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
