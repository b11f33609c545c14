/*
 * Supplies the add-card screen with four calls split across two API services. Category detail,
 * adding a card and the order-card operation go through the card service. The master list comes
 * from the car service. Reads take a query map, and writes wrap an AddCardReq with
 * RequestModel.create. Every call composes the base class's applySchedulers() and reports only to
 * the subscriber it receives, and no call depends on another.
 */
package com.welnora.vehicle.mvp.datasource.card;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.AddCardReq;
import com.welnora.vehicle.model.card.CardCategoryDetailRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.mvp.contract.card.CardAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardAddDatasourceImpl extends BaseDataSourceImpl implements CardAddContract.DataSource {
    /**
     * Handles the category-detail, add-card and order-card requests.
     */
    private CardApiService mCardApiService;
    /**
     * Used only by loadMasterList, which reads from the car API rather than the card API.
     */
    private CarApiService mCarApiService;

    public CardAddDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
        // Both services come from the same RetrofitManager singleton and are set once, before any
        // request method runs.
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doGetCardCategoryDetail(Map<String, String> params, HttpResultSubscriber<CardCategoryDetailRsp> subscriber) {
        mCardApiService.getCardCategoryDetail(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber) {
        // The params map is forwarded to the car service unchanged, and the MasterListRsp arrives
        // through the subscriber.
        mCarApiService.getMasterList(params).compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void doAddCard(AddCardReq reqBody, HttpResultSubscriber<CommonRsp> subscriber) {
        // The AddCardReq is wrapped by RequestModel.create, and the outcome arrives as a
        // CommonRsp.
        mCardApiService.addCard(RequestModel.create(reqBody))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    @Override
    public void doOrderCardOper(AddCardReq reqBody, HttpResultSubscriber<StoreOrderCardOperRsp> subscriber) {
        // This takes the same AddCardReq type as doAddCard but calls a different card endpoint and
        // yields a StoreOrderCardOperRsp, so callers choose between the two methods by the
        // response they need.
        mCardApiService.doOrderCardOper(RequestModel.create(reqBody))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
