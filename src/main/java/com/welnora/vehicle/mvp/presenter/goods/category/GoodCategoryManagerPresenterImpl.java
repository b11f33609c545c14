/*
 * Loads a store's goods categories under a given parent, and sends operations on a single
 * category; both go through the data source while a spinner is shown. Each request carries the
 * user and store ids read from shared preferences. The caller's title, refresh flag, operation
 * type and list position are captured by the callbacks and passed back to the view unchanged. That
 * lets the view match a response to its list or row. Hiding the spinner is left to onFinal in both
 * calls rather than to the success and error branches.
 */
package com.welnora.vehicle.mvp.presenter.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCateOperReq;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryListRsp;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryManagerContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodCategoryManagerPresenterImpl implements GoodCategoryManagerContract.Presenter {


    private GoodCategoryManagerContract.DataSource dataSource;
    private GoodCategoryManagerContract.ViewRenderer viewRenderer;


    public GoodCategoryManagerPresenterImpl(GoodCategoryManagerContract.ViewRenderer viewRenderer, GoodCategoryManagerContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

    }


    @Override
    public void detach() {

    }

    @Override
    public void getCategoryList(String parentId, String title, boolean isRefresh) {


        // Query parameters are plain strings, and appending "" turns each stored id into its
        // string form.
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");

        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");

        // parentId is put as given; the caller's title is not sent and is only handed back to the
        // view on success.
        params.put("parentId", parentId);

        viewRenderer.showSpinner();
        dataSource.doGetCategoryList(params, new HttpResultSubscriber<GoodCategoryListRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(GoodCategoryListRsp bean) {


                List<GoodCategoryBean> categoryList = bean.getData();
                // A missing or empty data list goes to emptyCategoryList instead of
                // showCategoryList. The same isRefresh flag is passed, so the view decides what a
                // blank result means for a refresh versus a further load.
                if (ListUtils.isEmpty(categoryList)) {

                    viewRenderer.emptyCategoryList(isRefresh);

                } else {
                    viewRenderer.showCategoryList(categoryList, title, isRefresh);
                }

            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });

    }


    @Override
    public void operCategory(String categoryId, final String type, final int position) {

        // The type is sent to the server as is. On success it is handed back with position so the
        // view can update the row that was acted on. A failure only shows a toast.
        GoodCateOperReq bean = new GoodCateOperReq();

        bean.setUserId(SharedPreferencesUtils.getUserId());

        bean.setStoreId(SharedPreferencesUtils.getStoreId());

        bean.setCategoryId(categoryId);
        bean.setType(type);

        viewRenderer.showSpinner();
        dataSource.doOperCategory(bean, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp bean) {


                viewRenderer.onOperResult(type, position);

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
