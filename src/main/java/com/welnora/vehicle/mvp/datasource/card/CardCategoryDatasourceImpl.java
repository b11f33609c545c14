/*
 * Loads the card-category list by forwarding a query-parameter map to the card API service's
 * getCardCategory call. The request is composed with the base class's applySchedulers() and
 * subscribed with the caller's subscriber, which receives the CardCategotyRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.model.card.CardCategotyRsp;
import com.welnora.vehicle.mvp.contract.card.CardCategoryContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardCategoryDatasourceImpl extends BaseDataSourceImpl implements CardCategoryContract.DataSource {

    private CardApiService mCardApiService;

    public CardCategoryDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The card service is fetched from the RetrofitManager singleton once, at construction.
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void loadCardList(Map<String, String> params, HttpResultSubscriber<CardCategotyRsp> subscriber) {
        // The params pass through unchanged, and the method returns void, so the result surfaces
        // only in the subscriber.
        mCardApiService.getCardCategory(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
