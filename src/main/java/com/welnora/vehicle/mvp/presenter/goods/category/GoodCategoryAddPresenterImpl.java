/*
 * Builds a request to add a goods category and sends it through the data source, showing a spinner
 * while the call runs. The user and store ids come from shared preferences, and the caller
 * supplies the name and ids. On success the view is told the add worked. On error it shows the
 * error message.
 */
package com.welnora.vehicle.mvp.presenter.goods.category;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.category_new.GoodCategoryAddReq;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class GoodCategoryAddPresenterImpl implements GoodCategoryAddContract.Presenter {


    private GoodCategoryAddContract.DataSource dataSource;
    private GoodCategoryAddContract.ViewRenderer viewRenderer;


    public GoodCategoryAddPresenterImpl(GoodCategoryAddContract.ViewRenderer viewRenderer, GoodCategoryAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;

    }


    @Override
    public void detach() {

    }


    @Override
    public void addCategory(String id, String name, String parentId, int level) {


        GoodCategoryAddReq bean = new GoodCategoryAddReq();

        bean.setUserId(SharedPreferencesUtils.getUserId());

        bean.setStoreId(SharedPreferencesUtils.getStoreId());

        // The id argument is stored as the request's parent id. The parentId argument is stored as
        // the category id, but only when it is non-empty, so a null or empty parentId leaves the
        // category id unset.
        bean.setParentId(id);
        bean.setCategoryName(name);
        if (!StringUtils.isEmpty(parentId)) {
            bean.setCategoryId(parentId);
        }

        // Both callbacks hide the spinner: on error after the toast, and on success before the
        // view is told the add worked.
        viewRenderer.showSpinner();
        dataSource.doAddGoodCategory(bean, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp bean) {

                viewRenderer.hideSpinner();
                viewRenderer.onAddCategorySuccess();

            }
        });

    }


    @Override
    public void start() {

    }
}
