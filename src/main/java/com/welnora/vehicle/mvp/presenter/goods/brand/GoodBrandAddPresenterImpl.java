/*
 * Submits a brand-add request built from the stored user and store ids and the caller's fields. It
 * then reports success to the view, or shows the error message.
 */
package com.welnora.vehicle.mvp.presenter.goods.brand;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.goods.brand_new.GoodBrandAddReq;
import com.welnora.vehicle.mvp.contract.goods.brand.GoodBrandAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class GoodBrandAddPresenterImpl implements GoodBrandAddContract.Presenter {
    private GoodBrandAddContract.ViewRenderer viewRenderer;
    private GoodBrandAddContract.DataSource dataSource;
    public GoodBrandAddPresenterImpl(GoodBrandAddContract.ViewRenderer viewRenderer, GoodBrandAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void addBrand(String parentId, String brandId, String brandName, String firstLetter,int isDisabled) {
        GoodBrandAddReq goodBrandAddReq = new GoodBrandAddReq();
        goodBrandAddReq.setUserId(SharedPreferencesUtils.getUserId());
        goodBrandAddReq.setStoreId(SharedPreferencesUtils.getStoreId());
        goodBrandAddReq.setParentId(parentId);
        // The brand id is set only when non-empty; for a blank id this method leaves that field of
        // the request untouched.
        if (!StringUtils.isEmpty(brandId)) {
            goodBrandAddReq.setBrandId(brandId);
        }
        goodBrandAddReq.setBrandName(brandName);
        // firstLetter is stored as the request's initial, and isDisabled is passed through exactly
        // as given.
        goodBrandAddReq.setInitial(firstLetter);
        goodBrandAddReq.setIsDisabled(isDisabled);
        viewRenderer.showSpinner();
        dataSource.doAddGoodBrand(goodBrandAddReq, new HttpResultSubscriber<CommonRsp>() {
            // onFinal is not overridden, so the error and success paths each hide the spinner
            // themselves.
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp o) {
                // The spinner is hidden before onAddBrandSuccess is called, so the view's reaction
                // runs with the spinner already gone.
                viewRenderer.hideSpinner();
                viewRenderer.onAddBrandSuccess();
            }
        });
    }
    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }
}
