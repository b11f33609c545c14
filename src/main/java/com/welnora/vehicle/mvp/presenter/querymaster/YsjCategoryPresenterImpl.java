/*
 * Requests the category list with the stored user and store ids while showing a spinner, then
 * passes a non-empty result to the view. The spinner is hidden in the subscriber's onFinal, and
 * request errors are shown as a toast with the exception message.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.CommonReq;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryRsp;
import com.welnora.vehicle.mvp.contract.querymaster.YsjCategoryContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.List;

public class YsjCategoryPresenterImpl implements YsjCategoryContract.Presenter {
    private YsjCategoryContract.ViewRenderer viewRenderer;
    private YsjCategoryContract.DataSource dataSource;

    public YsjCategoryPresenterImpl(YsjCategoryContract.ViewRenderer viewRenderer, YsjCategoryContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getYsjCategory() {

        // The request carries only the stored user and store ids; this call adds no category
        // filter.
        CommonReq commonReq = new CommonReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();

        dataSource.loadCategoryList(commonReq, new HttpResultSubscriber<YsjCategoryRsp>() {
            @Override
            protected void onError(RetrofitException exception) {
                super.onError(exception);
                // The exception message is shown as-is, and the category list already on screen is
                // left unchanged.
                viewRenderer.showToast(exception.getMessage());

            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(YsjCategoryRsp ysjCategoryRsp) {
                List<YsjCategoryBean> data = ysjCategoryRsp.getData();
                // When ListUtils reports the list as empty, showCategoryList is not called, so the
                // view keeps whatever it already displayed and gets no empty-state callback.
                if (!ListUtils.isEmpty(data)){
                    viewRenderer.showCategoryList(data);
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
