/*
 * Loads one card record's detail by passing a query-parameter map to the card API service. The
 * call is composed with the base class's applySchedulers() and subscribed with the caller's
 * subscriber, which receives the CardRecordDetailRsp or the error.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.model.card.detail.CardRecordDetailRsp;
import com.welnora.vehicle.mvp.contract.card.CardRecordDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardRecordDetailDatasourceImpl extends BaseDataSourceImpl implements CardRecordDetailContract.DataSource {
    private CardApiService mCardApiService;

    public CardRecordDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        // The card service comes from the RetrofitManager singleton and is set once, before any
        // load can run.
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void loadCardRecordDetail(Map<String, String> params, HttpResultSubscriber<CardRecordDetailRsp> subscriber) {
        // The params map is forwarded untouched, with no keys added here, and the method returns
        // void, so the outcome reaches only the subscriber.
        mCardApiService.getCardRecordDetail(params).compose(applySchedulers())
                .subscribe(subscriber);
    }
}
