/*
 * Declares the roles of adding a coupon. The presenter sends a CouponsAddReq through the data
 * source, which answers with the shared CommonRsp via an HttpResultSubscriber. The renderer adds
 * only a success callback to those of AbstractContract.ViewRenderer.
 */
package com.welnora.vehicle.mvp.contract.coupons;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.coupons.CouponsAddReq;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface CouponAddContract extends AbstractContract {

  interface ViewRenderer extends AbstractContract.ViewRenderer {
    /**
     * 添加卡卷成功
     */
    void onAddCouponSuccess();
  }

  interface Presenter extends AbstractContract.Presenter {
    /**
     * 添加卡卷
     */
    void addCoupons(CouponsAddReq couponsAddReq);
  }

  interface DataSource extends AbstractContract.DataSource {
    /**
     * 添加卡卷
     */
    void doAddCoupon(CouponsAddReq couponsAddReq, HttpResultSubscriber<CommonRsp> subscriber);
  }
}
