/*
 * Loads the card user list from the card API, forwarding the caller's query map unchanged and
 * delivering the UserListRsp to the subscriber.
 */
package com.welnora.vehicle.mvp.datasource.user;

import com.welnora.vehicle.model.user.UserListRsp;
import com.welnora.vehicle.mvp.contract.user.UserListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CardApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 卡券用户列表 数据源
 */

public class UserListDatasourceImpl extends BaseDataSourceImpl implements UserListContract.DataSource {
    /**
     * Fetched once in the constructor and reused for every list load made through this instance.
     */
    private CardApiService mCardApiService;

    public UserListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mCardApiService = RetrofitManager.getInstance().getCardApiService();
    }

    @Override
    public void loadUserList(Map<String, String> map, HttpResultSubscriber<UserListRsp> subscriber) {
        // Any filtering depends only on the keys the caller puts in the map, since this class adds
        // none.
        mCardApiService.getUserList(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
