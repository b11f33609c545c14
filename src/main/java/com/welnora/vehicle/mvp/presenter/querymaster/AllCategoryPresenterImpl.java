/*
 * Loads one level of the car category tree for a category picker. getAllCarCategory puts the
 * parent id into a request with the user and store ids from shared preferences and passes the
 * level as a string alongside it to the data source. A spinner is shown around the call and
 * failures appear as a toast. Only a non-empty result list is passed to showCategoryList.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryReq;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryRsp;
import com.welnora.vehicle.mvp.contract.querymaster.AllCategoryContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

public class AllCategoryPresenterImpl implements AllCategoryContract.Presenter {
    private AllCategoryContract.DataSource dataSource;
    private AllCategoryContract.ViewRenderer viewRenderer;

    public AllCategoryPresenterImpl(AllCategoryContract.ViewRenderer viewRenderer, AllCategoryContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getAllCarCategory(int level, String parentId) {
        AllCarCategoryReq postBean = new AllCarCategoryReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId(), parentId);
        viewRenderer.showSpinner();

        // The level travels separately from the request body as its decimal string, so level 2 is
        // sent as "2".
        dataSource.loadCategoryList(String.valueOf(level), postBean, new HttpResultSubscriber<AllCarCategoryRsp>() {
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

            @Override
            public void onSuccess(AllCarCategoryRsp response) {
                List<AllCarCategoryBean> dataList = response.getData();
                // An empty result makes no view call, so the categories shown before stay on
                // screen.
                if (!ListUtils.isEmpty(dataList)) {
                    viewRenderer.showCategoryList(dataList);
                }
            }
        });
    }
}
