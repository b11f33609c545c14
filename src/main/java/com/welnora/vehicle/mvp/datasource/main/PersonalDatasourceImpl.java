/*
 * Backs the personal center with two calls on the login API service: an app version lookup with no
 * parameters, and a personal info load driven by a query map. Both are composed with the base
 * class's applySchedulers transformer and subscribed to the caller's HttpResultSubscriber. The
 * service reference set in the constructor is the only state the two calls share.
 */
package com.welnora.vehicle.mvp.datasource.main;

import com.welnora.vehicle.model.more.AppVersionRsp;
import com.welnora.vehicle.model.personal.PersonalRsp;
import com.welnora.vehicle.mvp.contract.main.PersonalContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.LoginApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 个人中心——datasource
 **/
public class PersonalDatasourceImpl extends BaseDataSourceImpl implements PersonalContract.DataSource {

    private LoginApiService mLoginApiService;

    public PersonalDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);

        // Taken from the RetrofitManager singleton, and the same service the main page uses for
        // its version check.
        mLoginApiService = RetrofitManager.getInstance().getLoginApiService();
    }

    @Override
    public void getAppVersion(HttpResultSubscriber<AppVersionRsp> httpResultSubscriber) {
        // Gives the same AppVersionRsp result as the main page's version lookup.
        mLoginApiService.getAppVersion().compose(applySchedulers()).subscribe(httpResultSubscriber);
    }

    @Override
    public void loadPeronalInfo(Map<String, String> map, HttpResultSubscriber<PersonalRsp> httpResultSubscriber) {
        // The map is forwarded unchanged as the query parameters for getPersonalInfo.
        mLoginApiService.getPersonalInfo(map).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }
}
