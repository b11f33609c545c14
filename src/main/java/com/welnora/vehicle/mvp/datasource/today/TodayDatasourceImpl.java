/*
 * Requests today's work history from the task API. The constructor fetches the task service once.
 * The load method passes the caller's query map through and hands the TodayWorkRsp outcome to the
 * given subscriber.
 */
package com.welnora.vehicle.mvp.datasource.today;

import com.welnora.vehicle.model.today.TodayWorkRsp;
import com.welnora.vehicle.mvp.contract.today.TodayContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 今日历史 数据源
 */

public class TodayDatasourceImpl extends BaseDataSourceImpl implements TodayContract.DataSource {
    private TaskApiService mTaskApiService;

    public TodayDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mTaskApiService = RetrofitManager.getInstance().getTaskApiService();
    }

    @Override
    public void loadTodayWorkHistory(Map<String, String> map, HttpResultSubscriber<TodayWorkRsp> subscriber) {
        // The base class transformer is applied before subscribing, so it wraps the whole request;
        // subscribing is what starts the call.
        mTaskApiService.getTodayWorkHistory(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
