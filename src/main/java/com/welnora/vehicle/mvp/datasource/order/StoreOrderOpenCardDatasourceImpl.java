/*
 * Backs the store order open-card screen by combining three services fetched from RetrofitManager
 * in the constructor: card for the card operation, order for the order detail, and car for the
 * selectable list. Each method composes the base class's applySchedulers and subscribes the
 * caller's subscriber, returning nothing. The calls are independent and keep no state, so the
 * screen decides their order, for example loading the detail before sending a card operation.
 */
package com.welnora.vehicle.mvp.datasource.order;

import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderCardOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailReq;
import com.welnora.vehicle.model.storeorder.StoreOrderDetailRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderOpenCardReq;
import com.welnora.vehicle.mvp.contract.order.StoreOrderOpenCardContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.network.api.OrderApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 功    能：店铺订单--开卡界面
 */
public class StoreOrderOpenCardDatasourceImpl extends BaseDataSourceImpl
        implements StoreOrderOpenCardContract.DataSource {

    /**
     * Used only by doOrderCardOper.
     */
    private CardApiService mCardApiService;
    /**
     * Used only by loadMasterList.
     */
    private CarApiService mCarApiService;
    /**
     * Used only by getOrderDetail.
     */
    private OrderApiService mOrderApiService;

    public StoreOrderOpenCardDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mCardApiService = RetrofitManager.getInstance().getCardApiService();
        this.mCarApiService = RetrofitManager.getInstance().getCarApiService();
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    /**
     * Sends the wrapped StoreOrderOpenCardReq to the card service's doOrderCardOper and delivers
     * StoreOrderCardOperRsp to subscriber.
     */
    @Override
    public void doOrderCardOper(StoreOrderOpenCardReq req, HttpResultSubscriber<StoreOrderCardOperRsp> subscriber) {
        mCardApiService.doOrderCardOper(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Same getStoreOrderDetail call as StoreOrderDetailDatasourceImpl, wrapped with
     * RequestModel.create.
     */
    @Override
    public void getOrderDetail(StoreOrderDetailReq req, HttpResultSubscriber<StoreOrderDetailRsp> subscriber) {
        mOrderApiService.getStoreOrderDetail(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * params goes to getMasterList unchanged, as in the open-bill and order detail data sources.
     */
    @Override
    public void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber) {
        mCarApiService.getMasterList(params)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
