/*
 * Declares the roles of a paged, keyword-filtered list of given coupons. The presenter takes a
 * keyword and a refresh flag, and the data source loads a CouponsGiveListRsp from a parameter map.
 * The view receives the nested page items, an empty-list flag and a has-more flag.
 */
package com.welnora.vehicle.mvp.contract.coupons;

import com.welnora.vehicle.model.coupons.CouponsGiveListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface CouponGiveListContract extends AbstractContract {
  interface ViewRenderer extends AbstractContract.ViewRenderer {
    void showCouponsList(List<CouponsGiveListRsp.DataBean.PageDataBean> couponsListBeans, boolean isRefresh);

    void emptyList(boolean isNull);

    void listHasMore(boolean isMore);
  }

  interface Presenter extends AbstractContract.Presenter {
    void getCouponsGiveList(String keyword, boolean isRefresh);
  }

  interface DataSource extends AbstractContract.DataSource {
    void getCouponsGiveList(Map<String, String> params, HttpResultSubscriber<CouponsGiveListRsp> subscriber);
  }
}
