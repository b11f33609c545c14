/*
 * Fetches cloud category entries of a given type and downloads a chosen one into the store,
 * showing a spinner during each request. Both requests add the user and store ids from shared
 * preferences. A list result is unwrapped from the response's data and then its page data before
 * the view sees it. After a download succeeds, the view gets back the position and count the
 * caller passed in, neither of which is sent to the server.
 */
package com.welnora.vehicle.mvp.presenter.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCateOperReq;
import com.welnora.vehicle.mvp.contract.goods.category.GoodFirstCategoryAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodFirstCategoryAddPresenterImpl implements GoodFirstCategoryAddContract.Presenter {

    private GoodFirstCategoryAddContract.DataSource dataSource;
    private GoodFirstCategoryAddContract.ViewRenderer viewRenderer;


    public GoodFirstCategoryAddPresenterImpl(GoodFirstCategoryAddContract.ViewRenderer viewRenderer, GoodFirstCategoryAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

    }


    @Override
    public void detach() {

    }




    @Override
    public void getCategoryList(String name) {


        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");

        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");

        // The name argument is sent under the "type" key.
        params.put("type", name);

        viewRenderer.showSpinner();

        dataSource.getGoodCategory(params, new HttpResultSubscriber<CloudCateListRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                // A failed list request only hides the spinner and shows no message, unlike a
                // failed download, which also shows a toast.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CloudCateListRsp results) {
                viewRenderer.hideSpinner();
                CloudCateListRsp.DataBean dataBean = results.getData();
                // When data is null, neither showCategoryList nor showCategoryEmptyList is called,
                // so the view is left as it was; the spinner has already been hidden above.
                if (dataBean != null) {
                    List<CloudCateListBean> pageData = dataBean.getPageData();
                    if (ListUtils.isEmpty(pageData)) {
                        viewRenderer.showCategoryEmptyList();
                    } else {
                        viewRenderer.showCategoryList(pageData);
                    }
                }
            }
        });

    }

    @Override
    public void downloadCloudCategory(String categoryId, String type, final int position, final int count) {

        GoodCateOperReq bean = new GoodCateOperReq();

        bean.setUserId(SharedPreferencesUtils.getUserId());

        bean.setStoreId(SharedPreferencesUtils.getStoreId());

        bean.setCategoryId(categoryId);
        bean.setType(type);
        viewRenderer.showSpinner();
        dataSource.downLoadCategory(bean, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException errors) {
                super.onError(errors);
                viewRenderer.showToast(errors.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp bean) {
                // The success notice comes before hideSpinner here, the reverse of the order used
                // on error.
                viewRenderer.onDownloadSuccess(position, count);
                viewRenderer.hideSpinner();
            }
        });

    }


    @Override
    public void start() {

    }
}
