/*
 * Serves the settings screen with two login-service calls, account deletion and logout. Both share
 * the LoginApiService fetched once in the constructor and follow the same path: wrap the request
 * with RequestModel.create, compose the base class's applySchedulers and subscribe the caller's
 * subscriber. The methods keep no state between calls, so they may be called in any order.
 */
package com.welnora.vehicle.mvp.datasource.more;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.login.LogoutRsp;
import com.welnora.vehicle.model.more.DelUserReq;
import com.welnora.vehicle.mvp.contract.more.SettingContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.network.request.LogoutReq;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 功    能：设置界面
 */
public class SettingDatasourceImpl extends BaseDataSourceImpl
        implements SettingContract.DataSource {

    /**
     * Fetched once from RetrofitManager in the constructor and shared by doDelUser and doLogout.
     */
    private LoginApiService mLoginApiService;

    public SettingDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mLoginApiService= RetrofitManager.getInstance().getLoginApiService();
    }

    /**
     * Sends DelUserReq to the delUser endpoint; the result is only a CommonRsp, delivered to
     * subscriber along with any error.
     */
    @Override
    public void doDelUser(DelUserReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mLoginApiService.delUser(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

    /**
     * Sends LogoutReq to doLogout; this class clears no local state, so whatever follows a logout
     * is up to the subscriber.
     */
    @Override
    public void doLogout(LogoutReq req, HttpResultSubscriber<LogoutRsp> subscriber) {
        mLoginApiService.doLogout(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
