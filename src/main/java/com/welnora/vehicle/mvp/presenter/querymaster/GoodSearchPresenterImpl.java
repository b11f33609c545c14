/*
 * Loads the hot search keywords for the goods search screen. getSearchHotKey sends a request with
 * the stored user and store ids and a fixed value of 10, shows a spinner while it runs and shows
 * the error message as a toast on failure. It hides the spinner in the final callback and forwards
 * the keyword list to the view only when that list is non-empty. The presenter keeps no state
 * between calls, and start and detach do nothing.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.good.HotSearchBean;
import com.welnora.vehicle.model.querymaster.good.SearchHotReq;
import com.welnora.vehicle.model.querymaster.good.SearchHotRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodSearchContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

public class GoodSearchPresenterImpl implements GoodSearchContract.Presenter {
    private GoodSearchContract.ViewRenderer viewRenderer;
    private GoodSearchContract.DataSource dataSource;

    public GoodSearchPresenterImpl(GoodSearchContract.ViewRenderer viewRenderer, GoodSearchContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override public void start() {

    }

    @Override public void detach() {

    }

    @Override public void getSearchHotKey() {
        SearchHotReq searchHotReq = new SearchHotReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(), 10);

        viewRenderer.showSpinner();

        dataSource.loadHotSearchKey(searchHotReq, new HttpResultSubscriber<SearchHotRsp>() {
            @Override protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override public void onSuccess(SearchHotRsp searchHotRsp) {

                List<HotSearchBean> hotSearchBeans = searchHotRsp.getData();
                // A null or empty list produces no view call, so whatever the view already shows
                // stays in place.
                if (!ListUtils.isEmpty(hotSearchBeans)) {
                    viewRenderer.showHotSearchList(hotSearchBeans);
                }

            }
        });
    }
}
