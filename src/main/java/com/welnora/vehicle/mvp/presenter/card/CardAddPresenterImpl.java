/*
 * Drives the add-card screen. Each public method shows a spinner on the view renderer and hands a
 * request to the data source with an HttpResultSubscriber. The outcome goes back to the view as a
 * toast on error or as a specific callback on success, and each subscriber hides the spinner in
 * onFinal. The mechanic list can come from the local database instead of the network, depending on
 * the global App.mIsLoadMasterList flag, and a network result is written to that database before
 * it is shown. The presenter keeps no state of its own beyond the two collaborators passed to its
 * constructor.
 */
package com.welnora.vehicle.mvp.presenter.card;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.AddCardReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.mvp.contract.card.CardAddContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardAddPresenterImpl implements CardAddContract.Presenter {
    private CardAddContract.ViewRenderer viewRenderer;

    private CardAddContract.DataSource dataSource;

    public CardAddPresenterImpl(CardAddContract.ViewRenderer viewRenderer, CardAddContract.DataSource dataSource) {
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
    public void addCard(AddCardReq addCardReq) {
        // The spinner is shown before the request is sent, and the matching hideSpinner call is in
        // the subscriber's onFinal.
        viewRenderer.showSpinner();
        dataSource.doAddCard(addCardReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // The exception message is shown as it is, so the toast text is whatever the
                // network error layer put into the RetrofitException.
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp response) {
                // The response body is not read; reaching onSuccess is enough to report the card
                // as added.
                viewRenderer.addCardSuccess();
            }
        });
    }

    @Override
    public void orderCardOper(AddCardReq addCardReq) {
        viewRenderer.showSpinner();
        dataSource.doOrderCardOper(addCardReq, new HttpResultSubscriber<StoreOrderCardOperRsp>() {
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
            public void onSuccess(StoreOrderCardOperRsp response) {
                // A success response with a null data field gets no toast and no view callback, so
                // the user sees only the spinner go away.
                StoreOrderCardOperRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.onOrderCardOperResult(data);
                }
            }
        });
    }

    @Override
    public void getMasterList() {
        // The flag picks the source. When it is true, mechanics are read straight from the local
        // database with no spinner and no request. When it is false, they are fetched from the
        // network and then cached.
        if (App.mIsLoadMasterList) {
            List<MasterListBean> mechanics = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(mechanics);
        } else {
            //网络接口获取
            Map<String, String> params = new HashMap<>();
            // The map holds only strings, so the numeric IDs are turned into text by concatenating
            // them with an empty string; for example, a user id of 42 becomes "42".
            params.put("userId", SharedPreferencesUtils.getUserId() + "");
            params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
            viewRenderer.showSpinner();
            dataSource.loadMasterList(params, new HttpResultSubscriber<MasterListRsp>() {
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
                public void onSuccess(MasterListRsp response) {
                    MasterListRsp.DataBean data = response.getData();
                    if (data != null) {
                        List<MasterListBean> mechanics = data.getStoreMechanics();
                        // A null mechanics list is replaced by an empty one, so both the database
                        // insert and the view always receive a non-null list.
                        if (mechanics == null) {
                            mechanics = new ArrayList<>();
                        }
                        // The list is written to the database before the view is told, so the
                        // local copy holds the same list the view is about to show.
                        MasterListDbUtils.getInstance().insertMasterList(mechanics);
                        viewRenderer.showMasterList(mechanics);
                    }
                }
            });
        }
    }

    @Override
    public void getCardCategoryDetail(int cardCategoryId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharedPreferencesUtils.getUserId() + "");
        params.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // cardCategoryId is sent as its decimal text without any check, so 0 or a negative value
        // reaches the server unchanged.
        params.put("cardCategoryId", cardCategoryId + "");
        viewRenderer.showSpinner();
        dataSource.doGetCardCategoryDetail(params, new HttpResultSubscriber<CardCategoryDetailRsp>() {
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
            public void onSuccess(CardCategoryDetailRsp response) {
                CardCategoryDetailRsp.DataBean data = response.getData();
                if (data != null) {
                    viewRenderer.onShowCardCategoryDetail(data);
                } else {
                    // Unlike orderCardOper, this method reports a missing data field to the user
                    // with a fixed toast.
                    viewRenderer.showToast("未获取到详情");
                }
            }
        });
    }

}
