/*
 * Sends the change-password request for its screen. The constructor takes the login API service
 * from RetrofitManager once. doChangePwd wraps the request with RequestModel.create, passes the
 * call through the base class's applySchedulers transformer and subscribes the caller's
 * subscriber.
 */
package com.welnora.vehicle.mvp.datasource.more;

import com.welnora.vehicle.model.more.ChangePwdReq;
import com.welnora.vehicle.model.more.ChangePwdRsp;
import com.welnora.vehicle.mvp.contract.more.ChangePwdContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 功    能：修改密码界面
 */
public class ChangePwdDatasourceImpl extends BaseDataSourceImpl
        implements ChangePwdContract.DataSource {

    /**
     * Set only in the constructor and reused by every call, so the RetrofitManager lookup happens
     * once per instance.
     */
    private LoginApiService mLoginApiService;

    public ChangePwdDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        this.mLoginApiService= RetrofitManager.getInstance().getLoginApiService();
    }


    /**
     * Returns nothing; the ChangePwdRsp or any error reaches the caller only through subscriber,
     * which this method subscribes itself, so the caller must not subscribe it again.
     */
    @Override
    public void doChangePwd(ChangePwdReq req, HttpResultSubscriber<ChangePwdRsp> subscriber) {
        mLoginApiService.doChangePwd(RequestModel.create(req))
                .compose(applySchedulers())
                .subscribe(subscriber);
    }
}
