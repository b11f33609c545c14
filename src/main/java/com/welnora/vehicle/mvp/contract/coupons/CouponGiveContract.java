/*
 * Declares the roles of giving a coupon. The presenter passes a CouponsGiveReq to the data source,
 * which reports a shared CommonRsp through an HttpResultSubscriber. Beyond the base renderer, the
 * view only declares a callback for a successful gift.
 */
package com.welnora.vehicle.mvp.contract.coupons;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponsGiveReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * 赠送卡卷维护
 */
public interface CouponGiveContract extends AbstractContract {

  interface ViewRenderer extends AbstractContract.ViewRenderer {
    /**
     * 赠送卡卷成功
     */
    void onGiveCouponSuccess();
  }

  interface Presenter extends AbstractContract.Presenter {
    /**
     * 赠送卡卷
     */
    void giveCoupons(CouponsGiveReq couponsGiveReq);
  }

  interface DataSource extends AbstractContract.DataSource {
    /**
     * 赠送卡卷
     */
    void doGiveCoupon(CouponsGiveReq couponsGiveReq, HttpResultSubscriber<CommonRsp> subscriber);
  }
}
