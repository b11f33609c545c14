/*
 * Saves a new coupon. It shows the view's spinner and passes the caller's request object to the
 * data source. When the result arrives, the view gets either a "saved" toast plus
 * onAddCouponSuccess, or a toast with the error's message. start and detach are empty, so the
 * presenter keeps no state beyond the view and data source set in the constructor.
 */
package com.welnora.vehicle.mvp.presenter.coupons;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponsAddReq;
import com.welnora.vehicle.mvp.contract.coupons.CouponAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

/**
 * 描述：添加优惠券
 */
public class CouponAddPresenterImpl implements CouponAddContract.Presenter {

    private CouponAddContract.ViewRenderer viewRenderer;
    private CouponAddContract.DataSource dataSource;


    public CouponAddPresenterImpl(CouponAddContract.ViewRenderer viewRenderer, CouponAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }


    /**
     * 添加优惠券
     */
    @Override
    public void addCoupons(CouponsAddReq couponsAddReq) {
        // The spinner is shown before the request is sent. Only onFinal hides it; neither
        // onSuccess nor onError does.
        viewRenderer.showSpinner();
        dataSource.doAddCoupon(couponsAddReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            public void onSuccess(CommonRsp couponsAddRsp) {
                viewRenderer.showToast("保存成功！");
                viewRenderer.onAddCouponSuccess();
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
