/*
 * Fetches the card detail list through one network call. The query map is passed to the card API
 * service as is, and the response or error goes to the subscriber the caller supplies.
 */
package com.welnora.vehicle.mvp.datasource.card.detail;

import com.welnora.vehicle.model.card.detail.CardDetailListRsp;
import com.welnora.vehicle.mvp.contract.card.detail.CardDetailListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardDetailListDatasourceImpl extends BaseDataSourceImpl implements CardDetailListContract.DataSource {

    private CardApiService mCardApiService;

    public CardDetailListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void getCardDetailList(Map<String, String> cardDetailMap, HttpResultSubscriber<CardDetailListRsp> resultSubscriber) {
        // Nothing is returned, so the caller learns the outcome only through resultSubscriber,
        // after the base class's applySchedulers transformer is composed on.
        mCardApiService.getCardDetailList(cardDetailMap).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
