/*
 * Declares the roles of a paged list of coupons to select from. The presenter takes only a refresh
 * flag, and the data source loads a CouponSelectListRsp from a parameter map. The view receives
 * the response's nested CouponList items directly, plus empty-list and has-more flags.
 */
package com.welnora.vehicle.mvp.contract.coupons;

import com.welnora.vehicle.model.coupons.CouponSelectListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CouponSelectListContract extends AbstractContract {

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void showCouponsList(List<CouponSelectListRsp.DataBean.CouponList> list, boolean isRefresh);

    void emptyList(boolean isNull);

    void listHasMore(boolean isMore);
  }

  interface Presenter extends AbstractContract.Presenter {

    void getCouponsSelectList(boolean isRefresh);
  }

  interface DataSource extends AbstractContract.DataSource {

    void getCouponsSelectList(Map<String, String> params, HttpResultSubscriber<CouponSelectListRsp> subscriber);
  }
}
