/*
 * Backs the card-category form with two calls on the card API service. One fetches an existing
 * category's detail through a query map, and the other posts a new category as a body wrapped by
 * RequestModel.create. Each call is composed with the base class's applySchedulers() and reports
 * to its own subscriber. Nothing in the code ties the two calls together or orders them.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.AddCardCategoryReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardCategoryAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardAddCategoryDatasourceImpl extends BaseDataSourceImpl implements CardCategoryAddContract.DataSource {

    /**
     * Taken from the RetrofitManager singleton in the constructor; both methods rely on it being
     * set there.
     */
    private CardApiService mCardApiService;

    public CardAddCategoryDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void doGetCardCategoryDetail(Map<String, String> params, HttpResultSubscriber<CardCategoryDetailRsp> subscriber) {
        // The query params pass to the service unchanged, and the CardCategoryDetailRsp arrives
        // only through the subscriber.
        mCardApiService.getCardCategoryDetail(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void doAddCardCategory(AddCardCategoryReq reqBody, HttpResultSubscriber<CommonRsp> subscriber) {
        // The request object is wrapped by RequestModel.create before posting, and a CommonRsp or
        // the error goes to the subscriber.
        mCardApiService.addCardCategory(RequestModel.create(reqBody))
                .compose(applySchedulers())
                .subscribe(subscriber);

    }
}
