/*
 * Backs the task list screen with three requests over two services. The task list and assignment
 * go to the task API, while the master list comes from the car API. A screen may load tasks, then
 * masters, then assign, but each method stands alone and keeps no state between calls.
 */
package com.welnora.vehicle.mvp.datasource.task;

import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.task.TaskListRsp;
import com.welnora.vehicle.mvp.contract.task.TaskListContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

/**
 * 任务列表数据源
 */

public class TaskListDatasourceImpl extends BaseDataSourceImpl implements TaskListContract.DataSource {
    private TaskApiService mApiService;
    /**
     * Needed only for the master list; it is fetched alongside the task service, so both are ready
     * before any call.
     */
    private CarApiService mCarApiService;

    public TaskListDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mApiService = RetrofitManager.getInstance().getTaskApiService();
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadTaskList(Map<String, String> map, HttpResultSubscriber<TaskListRsp> subscriber) {
        mApiService.getTaskList(map).compose(applySchedulers()).subscribe(subscriber);
    }

    @Override
    public void loadMasterList(Map<String, String> map, HttpResultSubscriber<MasterListRsp> subscriber) {
        mCarApiService.getMasterList(map).compose(applySchedulers()).subscribe(subscriber);
    }

    @Override
    public void doAssign(AssignReqBean bean, HttpResultSubscriber<AssignRsp> subscriber) {
        // Unlike the map-based loads, the assignment bean is wrapped by RequestModel.create,
        // because the service method takes that wrapped model instead of a query map.
        mApiService.doAssign(RequestModel.create(bean)).compose(applySchedulers()).subscribe(subscriber);
    }
}
