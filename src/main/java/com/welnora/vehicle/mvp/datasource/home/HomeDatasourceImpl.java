/*
 * Loads the home page summary. A query map is sent through the common API service's getHomeInfo,
 * passed through the base class's applySchedulers transformer, and subscribed to the caller's
 * HttpResultSubscriber, which receives a HomeInfoRsp or an error. Both service references are set
 * once in the constructor from the RetrofitManager singleton.
 */
package com.welnora.vehicle.mvp.datasource.home;

import com.welnora.vehicle.model.home.HomeInfoRsp;
import com.welnora.vehicle.mvp.contract.home.HomeContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CommonApiService;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 首页——datasource
 **/
public class HomeDatasourceImpl extends BaseDataSourceImpl implements HomeContract.DataSource {
    private CommonApiService mCommonApiService;
    private TaskApiService mApiService;

    public HomeDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);

        // The home info call depends only on this common service.
        mCommonApiService = RetrofitManager.getInstance().getCommonApiService();
        mApiService = RetrofitManager.getInstance().getTaskApiService();
    }
    @Override
    public void doGetHomeInfo(Map<String, String> map, HttpResultSubscriber<HomeInfoRsp> httpResultSubscriber) {
        // Each call sends a new request, and the map is forwarded unchanged as the query
        // parameters.
        mCommonApiService.getHomeInfo(map).compose(applySchedulers()).subscribe(httpResultSubscriber);
    }
}
