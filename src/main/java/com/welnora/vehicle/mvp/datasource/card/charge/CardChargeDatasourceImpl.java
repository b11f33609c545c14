/*
 * Sends card charge requests and loads a master list, each as one network call whose outcome
 * reaches the caller only through the HttpResultSubscriber it passes in. Both API services are
 * looked up once in the constructor from the RetrofitManager singleton and reused for every call.
 * Each call composes the base class's applySchedulers transformer before subscribing.
 */
package com.welnora.vehicle.mvp.datasource.card.charge;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.charge.CardChargeReq;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.mvp.contract.card.charge.CardChargeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class CardChargeDatasourceImpl extends BaseDataSourceImpl implements CardChargeContract.DataSource {

    /**
     * Card API service, used only for the charge request.
     */
    private CardApiService mCardApiService;
    /**
     * Car API service, used here only for the master list lookup.
     */
    private CarApiService mCarApiService;

    public CardChargeDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCardApiService = RetrofitManager.getInstance().getCardApiService();
        this.mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void doCardCharge(CardChargeReq cardChargeReq, HttpResultSubscriber<CommonRsp> resultSubscriber) {
        // The request object is wrapped by RequestModel.create before sending, whereas the master
        // list query below passes its map to the service as is.
        mCardApiService.doCardCharge(RequestModel.create(cardChargeReq)).compose(applySchedulers()).subscribe(resultSubscriber);
    }

    @Override
    public void loadMasterList(Map<String, String> areaMap, HttpResultSubscriber<MasterListRsp> resultSubscriber) {
        mCarApiService.getMasterList(areaMap).compose(applySchedulers()).subscribe(resultSubscriber);
    }
}
