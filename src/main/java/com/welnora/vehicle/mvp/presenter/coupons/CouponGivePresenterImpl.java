/*
 * Sends a coupon gift request built by the caller to the data source and reports the outcome on
 * the view. Success shows a "given" toast and calls onGiveCouponSuccess; failure shows a toast
 * with the error's message. The presenter holds only its view and data source, and start and
 * detach are empty.
 */
package com.welnora.vehicle.mvp.presenter.coupons;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponsGiveReq;
import com.welnora.vehicle.mvp.contract.coupons.CouponGiveContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

public class CouponGivePresenterImpl implements CouponGiveContract.Presenter {

    private CouponGiveContract.ViewRenderer viewRenderer;
    private CouponGiveContract.DataSource dataSource;

    public CouponGivePresenterImpl(CouponGiveContract.ViewRenderer viewRenderer, CouponGiveContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void giveCoupons(CouponsGiveReq couponsGiveReq) {
        // The spinner goes up before the request. Hiding it is left to onFinal, since neither the
        // success nor the error handler does it.
        viewRenderer.showSpinner();
        dataSource.doGiveCoupon(couponsGiveReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            public void onSuccess(CommonRsp couponsGiveRsp) {
                viewRenderer.showToast("赠送成功！");
                viewRenderer.onGiveCouponSuccess();
            }

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
