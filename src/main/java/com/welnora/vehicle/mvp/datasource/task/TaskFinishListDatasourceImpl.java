/*
 * Loads the finished-task list from the task API, passing the caller's query map through unchanged
 * and delivering the TaskFinishListRsp to the subscriber.
 */
package com.welnora.vehicle.mvp.datasource.task;

import com.welnora.vehicle.model.task.TaskFinishListRsp;
import com.welnora.vehicle.mvp.contract.task.TaskFinishListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 已完成任务列表数据源
 */

public class TaskFinishListDatasourceImpl extends BaseDataSourceImpl implements TaskFinishListContract.DataSource {
    /**
     * Uses the task service rather than the car service; it is obtained once in the constructor
     * and reused.
     */
    private TaskApiService mApiService;

    public TaskFinishListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mApiService = RetrofitManager.getInstance().getTaskApiService();
    }

    @Override
    public void loadFinishTaskList(Map<String, String> map, HttpResultSubscriber<TaskFinishListRsp> subscriber) {
        // Nothing is returned; subscribing starts the request, and the outcome reaches only the
        // subscriber.
        mApiService.getFinishTaskList(map).compose(applySchedulers()).subscribe(subscriber);
    }
}
