/*
 * Sends a login request to the server and hands the outcome to a caller-supplied subscriber. The
 * constructor fetches the login API service once from RetrofitManager. doLogin wraps the request,
 * applies the base class's applySchedulers transformer and subscribes, so it returns at once and
 * results arrive only through the subscriber.
 */
package com.welnora.vehicle.mvp.datasource;

import com.welnora.vehicle.model.login.LoginRsp;
import com.welnora.vehicle.mvp.contract.LoginContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.network.request.LoginReq;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LoginDatasourceImpl extends BaseDataSourceImpl implements LoginContract.DataSource {

    /**
     * Set once in the constructor and used by doLogin for every login attempt.
     */
    private LoginApiService mApiService;

    public LoginDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);

        mApiService = RetrofitManager.getInstance().getLoginApiService();
    }

    @Override
    public void doLogin(LoginReq loginReq, HttpResultSubscriber<LoginRsp> subscriber) {
        // The LoginReq is wrapped by RequestModel.create before sending instead of being passed to
        // the service directly.
        RequestModel requestModel = RequestModel.create(loginReq);
        mApiService.login(requestModel)
                .compose(applySchedulers())
                .subscribe(subscriber);
    }

}
