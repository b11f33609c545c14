/*
 * Fetches the card list by forwarding a query-parameter map to the card API service. The call is
 * composed with the base class's applySchedulers(), and the CardListRsp or the error is delivered
 * to the caller's subscriber.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.model.card.CardListRsp;
import com.welnora.vehicle.mvp.contract.card.CardManagerContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardManagerDatasourceImpl extends BaseDataSourceImpl implements CardManagerContract.DataSource {
    private CardApiService mCardApiService;

    public CardManagerDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The service is taken from the RetrofitManager singleton once and kept for this
        // instance's lifetime.
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void getCardList(Map<String, String> params, HttpResultSubscriber<CardListRsp> subscriber) {
        // The params pass unchanged, and nothing is returned, so the subscriber is the only path
        // for the result.
        mCardApiService.getCardList(params).compose(applySchedulers())
                .subscribe(subscriber);
    }
}
