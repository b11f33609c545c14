/*
 * Loads one card user's detail from the card API by passing the caller's query map through. It
 * delivers the UserDetailRsp to the subscriber instead of returning it.
 */
package com.welnora.vehicle.mvp.datasource.user;

import com.welnora.vehicle.model.user.UserDetailRsp;
import com.welnora.vehicle.mvp.contract.user.UserDetailContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class UserDetailDatasourceImpl extends BaseDataSourceImpl implements UserDetailContract.DataSource {
    /**
     * Obtained once in the constructor and shared by every detail load on this instance.
     */
    private CardApiService mCardApiService;

    public UserDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void loadUserDetail(Map<String, String> map, HttpResultSubscriber<UserDetailRsp> subscriber) {
        // The map goes to the service untouched; this class adds no keys and makes no checks.
        mCardApiService.getUserDetail(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
