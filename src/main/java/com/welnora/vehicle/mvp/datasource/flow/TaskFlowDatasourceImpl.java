/*
 * Backs the task-flow screen with three requests that share one pattern: pick a service, build the
 * call, compose the base class's applySchedulers() transformer and subscribe the caller's
 * HttpResultSubscriber. The task API service serves the flow lookup and the assignment, while the
 * master list comes from the car API service. Both services are fetched from RetrofitManager in
 * the constructor. The map-based lookups pass the parameter map unchanged, whereas doAssign wraps
 * its AssignReqBean with RequestModel.create.
 */
package com.welnora.vehicle.mvp.datasource.flow;

import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.task.flow.TaskFlowRsp;
import com.welnora.vehicle.mvp.contract.flow.TaskFlowContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.CarApiService;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class TaskFlowDatasourceImpl extends BaseDataSourceImpl implements TaskFlowContract.DataSource {

    private TaskApiService mTaskApiService;
    /**
     * Needed only by loadMasterList; the other two calls go through mTaskApiService.
     */
    private CarApiService mCarApiService;

    public TaskFlowDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mTaskApiService = RetrofitManager.getInstance().getTaskApiService();
        mCarApiService = RetrofitManager.getInstance().getCarApiService();
    }

    @Override
    public void loadTaskFlow(Map<String, String> paramMap, HttpResultSubscriber<TaskFlowRsp> httpResultSubscriber) {

        mTaskApiService
                .getTaskFlow(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void loadMasterList(Map<String, String> paramMap, HttpResultSubscriber<MasterListRsp> httpResultSubscriber) {
        mCarApiService
                .getMasterList(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

    @Override
    public void doAssign(AssignReqBean reqParam, HttpResultSubscriber<AssignRsp> httpResultSubscriber) {
        // Each method subscribes on its own, so doAssign neither waits for nor refreshes
        // loadTaskFlow or loadMasterList; the caller decides the order.
        mTaskApiService
                .doAssign(RequestModel.create(reqParam))
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
