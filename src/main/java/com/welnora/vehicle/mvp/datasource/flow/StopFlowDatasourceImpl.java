/*
 * Sends a stop request for a task flow. The constructor fetches the task API service from
 * RetrofitManager, and doStopTaskFlow wraps the StopTaskFlowReq bean with RequestModel.create and
 * sends it through stopTaskFlow. It then applies the base class's applySchedulers() transformer
 * and subscribes the caller's HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.flow;

import com.welnora.vehicle.model.task.flow.StopTaskFlowReq;
import com.welnora.vehicle.model.task.flow.StopTaskFlowRsp;
import com.welnora.vehicle.mvp.contract.flow.StopFlowContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.model.RequestModel;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class StopFlowDatasourceImpl extends BaseDataSourceImpl implements StopFlowContract.DataSource {

    private TaskApiService mTaskApiService;

    public StopFlowDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mTaskApiService = RetrofitManager.getInstance().getTaskApiService();
    }

    @Override
    public void doStopTaskFlow(StopTaskFlowReq reqParam, HttpResultSubscriber<StopTaskFlowRsp> httpResultSubscriber) {
        mTaskApiService
                .stopTaskFlow(RequestModel.create(reqParam))
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }
}
