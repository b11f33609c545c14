/*
 * Supplies the main page's three remote calls: a login check and an app version lookup on the
 * login API service, and an unread message count on the message API service. Request objects for
 * the login check and message count are wrapped by RequestModel.create, while the version lookup
 * takes no input. Every call is composed with the base class's applySchedulers transformer and
 * subscribed to the caller's HttpResultSubscriber, so results and errors arrive only there. The
 * calls are independent and can be made in any order.
 */
package com.welnora.vehicle.mvp.datasource.main;

import com.welnora.vehicle.model.login.CheckLoginReq;
import com.welnora.vehicle.model.login.CheckLoginRsp;
import com.welnora.vehicle.model.message.MessageCountReq;
import com.welnora.vehicle.model.message.MessageCountRsp;
import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.mvp.contract.main.MainContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.network.api.MessageApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 主页面——datasource
 **/
public class MainDatasourceImpl extends BaseDataSourceImpl implements MainContract.DataSource {

    private LoginApiService mLoginApiService;
    private MessageApiService mMessageApiService;

    public MainDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);

        // Both services come from the same RetrofitManager singleton and are fixed for the life of
        // this instance.
        mLoginApiService = RetrofitManager.getInstance().getLoginApiService();
        mMessageApiService = RetrofitManager.getInstance().getMessageApiService();
    }

    @Override
    public void checkLogin(CheckLoginReq req, HttpResultSubscriber<CheckLoginRsp> httpResultSubscriber) {
        // Reports a CheckLoginRsp through the callback, and this class keeps no login state of its
        // own.
        mLoginApiService.checkLogin(RequestModel.create(req)).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }

    @Override
    public void getAppVersion(HttpResultSubscriber<AppVersionRsp> httpResultSubscriber) {
        // Sends no parameters, and PersonalDatasourceImpl makes the same call on the same service.
        mLoginApiService.getAppVersion().compose(applySchedulers()).subscribe(httpResultSubscriber);
    }

    @Override
    public void getMessageCount(MessageCountReq req, HttpResultSubscriber<MessageCountRsp> httpResultSubscriber) {
        // Goes through the message service rather than the login service, unlike the other two
        // calls here.
        mMessageApiService.getMessageCount(RequestModel.create(req)).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }
}
