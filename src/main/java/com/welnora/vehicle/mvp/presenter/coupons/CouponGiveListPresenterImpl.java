/*
 * Loads the give records of one coupon a page at a time, for a list with pull-to-refresh and
 * load-more. The page counter mPage is the only state carried between calls. A refresh resets it
 * to 1, a successful response with data advances it by one, and the response's total page count
 * decides whether more can be loaded. Each request also carries the user and store ids read from
 * SharedPreferencesUtils and the caller's coupon id.
 */
package com.welnora.vehicle.mvp.presenter.coupons;

import com.welnora.vehicle.model.coupons.CouponsGiveListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponGiveListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：赠送记录
 */
public class CouponGiveListPresenterImpl implements CouponGiveListContract.Presenter {

    private CouponGiveListContract.ViewRenderer viewRenderer;
    private CouponGiveListContract.DataSource dataSource;
    /**
     * The 1-based page to request next. The response callback reads it again to tell a first page
     * from a later one.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 10;

    public CouponGiveListPresenterImpl(CouponGiveListContract.ViewRenderer viewRenderer, CouponGiveListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {
    }

    /**
     * @param couponId id
     * @param isFresh  下拉刷新true，上拉加载false
     */
    @Override
    public void getCouponsGiveList(String couponId, boolean isFresh) {
        if (isFresh) {
            //下拉刷新时将分页自增值重置
            mPage = 1;
        }
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("userId", SharedPreferencesUtils.getUserId() + "");
        paramsMap.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        paramsMap.put("pageNo", mPage + "");
        paramsMap.put("pageSize", PAGE_SIZE + "");
        paramsMap.put("couponId", couponId);
        viewRenderer.showSpinner();
        dataSource.getCouponsGiveList(paramsMap, new HttpResultSubscriber<CouponsGiveListRsp>() {
            @Override
            public void onSuccess(CouponsGiveListRsp couponsGiveListRsp) {
                CouponsGiveListRsp.DataBean data = couponsGiveListRsp.getData();
                if (data != null) {
                    List<CouponsGiveListRsp.DataBean.PageDataBean> pageData = data.getPageData();
                    if (pageData == null) {
                        pageData = new ArrayList<>();
                    }
                    // mPage still holds the page just requested here. A first page goes to the
                    // view with true and also drives the empty state. Any later page goes with
                    // false and leaves the empty state alone.
                    if (mPage == 1) {
                        viewRenderer.showCouponsList(pageData, true);
                        viewRenderer.emptyList(ListUtils.isEmpty(pageData));
                    } else {
                        viewRenderer.showCouponsList(pageData, false);
                    }
                    // mPage advances only here, so after a failed or data-less response the next
                    // load-more asks for the same page again.
                    mPage++;
                    int totalPage = data.getTotalPage();
                    // With totalPage 3, loading page 3 leaves mPage at 4, so 3 >= 4 is false and
                    // load-more stops. An empty result with totalPage 0 gives false at once.
                    viewRenderer.listHasMore(totalPage >= mPage);
                }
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

    @Override
    public void start() {
    }
}
