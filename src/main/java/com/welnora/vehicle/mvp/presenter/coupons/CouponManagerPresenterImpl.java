/*
 * Pages through the store's coupon list for the management screen, with pull-to-refresh and
 * load-more. Each call builds a query from the stored user and store ids, the current page and a
 * fixed page size of 10, then shows the spinner and hands the query to the data source. The
 * response handler gives the page to the view, advances mPage and says whether more pages remain.
 * Errors are shown as a toast.
 */
package com.welnora.vehicle.mvp.presenter.coupons;

import com.welnora.vehicle.model.coupons.CouponListBean;
import com.welnora.vehicle.model.coupons.CouponsListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponManagerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：优惠券管理
 */
public class CouponManagerPresenterImpl implements CouponManagerContract.Presenter {

    private CouponManagerContract.ViewRenderer viewRenderer;
    private CouponManagerContract.DataSource dataSource;
    /**
     * The 1-based page to request next. Only a refresh resets it, and only onSuccess advances it
     * when data is present, so a failed load-more asks for the same page again.
     */
    private int mPage = 1;
    private final int PAGE_SIZE = 10;


    public CouponManagerPresenterImpl(CouponManagerContract.ViewRenderer viewRenderer, CouponManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {
    }

    /**
     * @param isFresh 下拉刷新true，上拉加载false
     */
    @Override
    public void getCouponsList(boolean isFresh) {
        if (isFresh) {
            //下拉刷新时将分页自增值重置
            mPage = 1;
        }
        Map<String, String> paramsMap = new HashMap();
        paramsMap.put("userId", SharedPreferencesUtils.getUserId() + "");
        paramsMap.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        paramsMap.put("pageNo", mPage + "");
        paramsMap.put("pageSize", PAGE_SIZE + "");
        viewRenderer.showSpinner();
        dataSource.getCouponsList(paramsMap, new HttpResultSubscriber<CouponsListRsp>() {
            @Override
            public void onSuccess(CouponsListRsp couponsListRsp) {
                CouponsListRsp.DataBean data = couponsListRsp.getData();
                // With no data object nothing reaches the view and mPage stays put. A null page
                // list is swapped for an empty one, so the view and ListUtils.isEmpty get a list
                // object.
                if (data != null) {
                    List<CouponListBean> pageData = data.getPageData();
                    if (pageData == null) {
                        pageData = new ArrayList<>();
                    }
                    // Page 1 goes to the view with true and sets the empty state. Later pages go
                    // with false.
                    if (mPage == 1) {
                        viewRenderer.showCouponsList(pageData, true);
                        viewRenderer.emptyList(ListUtils.isEmpty(pageData));
                    } else {
                        viewRenderer.showCouponsList(pageData, false);
                    }
                    mPage++;
                    int totalPage = data.getTotalPage();
                    // For example, with totalPage 2, after page 1 mPage is 2 and 2 >= 2 keeps
                    // load-more on; after page 2 mPage is 3 and it turns off.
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
