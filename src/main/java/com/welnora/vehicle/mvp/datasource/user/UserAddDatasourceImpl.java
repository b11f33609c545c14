/*
 * Adds a card-voucher user through the card API. The request object is wrapped with
 * RequestModel.create and sent, and a CommonRsp comes back to the subscriber. The card service is
 * fetched once in the constructor and reused.
 */
package com.welnora.vehicle.mvp.datasource.user;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.user.UserAddReq;
import com.welnora.vehicle.mvp.contract.user.UserAddContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 卡券用户添加 数据源
 */

public class UserAddDatasourceImpl extends BaseDataSourceImpl implements UserAddContract.DataSource {
    private CardApiService mCardApiService;

    public UserAddDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void doUserAdd(UserAddReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        // Wrapping has to happen here because the service method takes the wrapped model, the same
        // pattern task assignment uses.
        mCardApiService.addUser(RequestModel.create(req)).compose(applySchedulers()).subscribe(subscriber);
    }
}
