/*
 * Drives a goods list screen and its filter panels. Each public method builds a request, shows a
 * spinner and hands the request to the data source with an HttpResultSubscriber. The callbacks
 * then show a toast with the error message, hide the spinner, or push the result to the view
 * renderer. getGoodList is the one method with state: mPage carries the next page number between
 * calls, so calls without reset walk through the pages in order and a reset call starts again from
 * page 1. The category, brand and Ysj lookups keep no state and forward only non-empty results.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.model.querymaster.allcar.AllCarBrandReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.model.querymaster.good.GoodListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodListPresenterImpl implements GoodListContract.Presenter {
    private GoodListContract.ViewRenderer viewRenderer;
    private GoodListContract.DataSource dataSource;

    /**
     * Next page to request. It starts at 1 and moves on only after a successful response that
     * carries data, so a failed request or one with null data leaves it unchanged and the same
     * page is asked for again.
     */
    private int mPage = 1;
    /**
     * Fixed page size written into every goods list request.
     */
    private int mPageSize = 10;

    public GoodListPresenterImpl(GoodListContract.ViewRenderer viewRenderer, GoodListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override public void start() {

    }

    @Override public void detach() {

    }

    /**
     * Overwrites the page number and size on the caller's request object before sending it, so any
     * values the caller set there are replaced.
     */
    @Override public void getGoodList(GoodListReq goodListReq, boolean reset) {

        // With reset false the request continues from mPage as the last successful load left it.
        if (reset)
            mPage = 1;
        goodListReq.setPageNo(mPage);
        goodListReq.setPageSize(mPageSize);

        viewRenderer.showSpinner();

        dataSource.loadGoodList(goodListReq, new HttpResultSubscriber<GoodListRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(GoodListRsp rsp) {

                GoodListRsp.DataBean dataBean = rsp.getData();
                if (dataBean != null) {
                    List<GoodListRsp.DataBean.GoodListBean> goodListBeans = dataBean.getPageData();
                    // A missing page list is treated as empty, so the view still gets a list, the
                    // has-more flag and, on the first page, the empty flag.
                    if (goodListBeans == null)
                        goodListBeans = new ArrayList<>();

                    // mPage still holds the requested page here, so the empty state is reported
                    // only for the first page; an empty later page simply adds nothing.
                    if (mPage == 1) {
                        viewRenderer.onGoodListEmpty(ListUtils.isEmpty(goodListBeans));
                    }

                    // After the increment mPage is the next page. With totalPage 3, loading page 1
                    // gives mPage 2, and 3 >= 2 means more; loading page 3 gives mPage 4, and 3 >=
                    // 4 means no more.
                    mPage++;
                    int totalPage = dataBean.getTotalPage();
                    viewRenderer.listHasMore(totalPage >= mPage);
                    // Passes on the reset flag of this call, which the callback captures, together
                    // with the page's items.
                    viewRenderer.showGoodList(goodListBeans, reset);
                    String carModelName = dataBean.getCarModelName();
                    // The model name goes through StringUtils.isEmptyInit before it reaches the
                    // view, together with the car info id from the same response.
                    viewRenderer.showCarInfo(StringUtils.isEmptyInit(carModelName), dataBean.getCarInfoId());
                }
            }
        });
    }

    @Override public void getAllCarCategory(int step, String cateId) {

        AllCarCategoryReq allCarCategoryReq = new AllCarCategoryReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), cateId);

        viewRenderer.showSpinner();

        // The step number goes to the data source as its decimal string, so 2 becomes "2". A null
        // or empty category list leads to no view call.
        dataSource.loadAllCategoryList(String.valueOf(step), allCarCategoryReq, new HttpResultSubscriber<AllCarCategoryRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(AllCarCategoryRsp allCarCategoryRsp) {
                List<AllCarCategoryBean> allCarCategoryBeans = allCarCategoryRsp.getData();
                if (!ListUtils.isEmpty(allCarCategoryBeans)) {
                    viewRenderer.showAllCategoryList(allCarCategoryBeans);
                }
            }
        });
    }

    @Override public void getAllBrand() {
        AllCarBrandReq allCarBrandReq = new AllCarBrandReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();

        // The brand list arrives as a raw string rather than a typed response.
        dataSource.loadAllBrandList(allCarBrandReq, new HttpResultSubscriber<String>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(String json) {

                // An empty body leads to no view call; otherwise the JSON string goes to the view
                // unchanged.
                if (StringUtils.isEmpty(json))
                    return;

                viewRenderer.showAllBrandList(json);
            }
        });
    }

    @Override public void getYsjCategory() {
        CommonReq commonReq = new CommonReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();

        // Unlike the other calls, this subscriber has no onFinal override, so the spinner is
        // hidden directly in onError and at the end of onSuccess.
        dataSource.loadYsjCategoryList(commonReq, new HttpResultSubscriber<YsjCategoryRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(YsjCategoryRsp rsp) {
                List<YsjCategoryBean> ysjCategoryBeans = rsp.getData();
                if (!ListUtils.isEmpty(ysjCategoryBeans)) {
                    viewRenderer.showYsjCategoryList(ysjCategoryBeans);
                }
                viewRenderer.hideSpinner();
            }
        });
    }

    @Override public void getYsjBrandsList() {
        CommonReq commonReq = new CommonReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());

        viewRenderer.showSpinner();

        dataSource.getYsjBrandList(commonReq, new HttpResultSubscriber<String>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(String json) {
                // Same handling as getAllBrand: the raw JSON is passed on only when it is not
                // empty.
                if (StringUtils.isEmpty(json))
                    return;

                viewRenderer.showYsjBrandList(json);
            }
        });
    }
}
