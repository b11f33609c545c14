/*
 * Drives the screen that adds a card category, and it can also load an existing category's
 * details. Each of the two methods shows a spinner and passes its request to the data source.
 * Results go back to the view as toasts or success callbacks, and the spinner is hidden in
 * onFinal. The two methods are independent and share no state.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.AddCardCategoryReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardCategoryAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.Map;

public class CardCategoryAddPresenterImpl implements CardCategoryAddContract.Presenter {
    private CardCategoryAddContract.ViewRenderer viewRenderer;

    private CardCategoryAddContract.DataSource dataSource;

    public CardCategoryAddPresenterImpl(CardCategoryAddContract.ViewRenderer viewRenderer, CardCategoryAddContract.DataSource dataSource) {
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
    public void getCardCategoryDetail(int cardCategoryId) {
        Map<String, String> params = new HashMap<>();
        // The user and store IDs are read from SharedPreferencesUtils at the moment of the call,
        // so the request carries whatever IDs are stored when the method runs.
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        params.put("cardCategoryId", cardCategoryId + "");
        viewRenderer.showSpinner();
        dataSource.doGetCardCategoryDetail(params, new HttpResultSubscriber<CardCategoryDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // Network failures surface only as a toast of the exception message; the view gets
                // no separate failure callback.
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CardCategoryDetailRsp response) {
                CardCategoryDetailRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.onShowCardCategoryDetail(data);
                } else {
                    // A success response without data is turned into a fixed toast instead of a
                    // detail callback.
                    viewRenderer.showToast("未获取到详情");
                }
            }
        });
    }

    @Override
    public void addCardCategory(AddCardCategoryReq addCardCategoryReq) {
        viewRenderer.showSpinner();
        dataSource.doAddCardCategory(addCardCategoryReq, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp response) {
                // The response body is not checked. Reaching onSuccess alone triggers the fixed
                // toast and then addCardCategorySuccess, in that order.
                viewRenderer.showToast("添加成功");
                viewRenderer.addCardCategorySuccess();
            }
        });
    }

}
