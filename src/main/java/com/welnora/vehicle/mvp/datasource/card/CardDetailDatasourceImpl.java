/*
 * Loads one card's details by passing a query-parameter map to the card API service. The call is
 * composed with the base class's applySchedulers() and subscribed with the supplied subscriber,
 * which gets the CardDetailRsp or the failure.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.model.card.CardDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardDetailDatasourceImpl extends BaseDataSourceImpl implements CardDetailContract.DataSource {
    private CardApiService mCardApiService;

    public CardDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // Assigned once in the constructor from the RetrofitManager singleton and reused for every
        // load.
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void loadCardDetail(Map<String, String> params, HttpResultSubscriber<CardDetailRsp> subscriber) {
        // The map is forwarded as is, so callers supply every query value, and the response
        // appears only through the subscriber.
        mCardApiService.getCardDetail(params).compose(applySchedulers())
                .subscribe(subscriber);
    }
}
