/*
 * Declares the roles of a paged coupon list with no search term, only a refresh flag on the
 * presenter. The data source returns a CouponsListRsp, while the view takes CouponListBean items
 * rather than the raw response type. The view also receives empty-list and has-more flags.
 */
package com.welnora.vehicle.mvp.contract.coupons;

import com.welnora.vehicle.model.coupons.CouponListBean;
import com.welnora.vehicle.model.coupons.CouponsListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CouponManagerContract extends AbstractContract {

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void showCouponsList(List<CouponListBean> list, boolean isRefresh);

    void emptyList(boolean isNull);

    void listHasMore(boolean isMore);
  }

  interface Presenter extends AbstractContract.Presenter {

    void getCouponsList(boolean isRefresh);
  }

  interface DataSource extends AbstractContract.DataSource {

    void getCouponsList(Map<String, String> params, HttpResultSubscriber<CouponsListRsp> subscriber);
  }
}
