/*
 * Loads one level of goods categories for the current user and store and hands the result to a
 * view. getCategoryList sends parentId as the level to fetch and shows a spinner. On success it
 * routes the list to either the empty or the populated view callback. selectedId and lastLevel are
 * not sent with the request and are only passed through to the view. Errors appear as a toast with
 * the exception message.
 */
package com.welnora.vehicle.mvp.presenter.goods;

import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodCategoryContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodCategoryPresenterImpl implements GoodCategoryContract.Presenter {

    private GoodCategoryContract.ViewRenderer viewRenderer;
    private GoodCategoryContract.DataSource dataSource;

    public GoodCategoryPresenterImpl(GoodCategoryContract.ViewRenderer viewRenderer, GoodCategoryContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }


    @Override
    public void getCategoryList(String parentId, String selectedId, boolean lastLevel) {
        // The ids are prefixed with an empty string to make String values for the map, and
        // parentId is sent as given, null included, which HashMap accepts.
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + SharedPreferencesUtils.getUserId());
        params.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        params.put("parentId", parentId);

        viewRenderer.showSpinner();
        dataSource.doGetCategoryList(params, new HttpResultSubscriber<GoodCategoryListRsp>() {

            @Override
            protected void onError(RetrofitException networkError) {
                super.onError(networkError);
                viewRenderer.showToast(networkError.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodCategoryListRsp response) {
                List<GoodCategoryBean> data = response.getData();
                // An empty result calls emptyCategoryList with lastLevel only, so selectedId is
                // dropped on this path.
                if (ListUtils.isEmpty(data)) {
                    viewRenderer.emptyCategoryList(lastLevel);
                } else {
                    viewRenderer.showCategoryList(data, selectedId, lastLevel);
                }
            }
        });
    }


    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }
}
