/*
 * Loads the flow of a finished task. The task API service is taken from RetrofitManager in the
 * constructor, and loadTaskFlow passes the caller's parameter map to getFinishTaskFlow, composes
 * the base class's applySchedulers() transformer and subscribes the given HttpResultSubscriber.
 */
package com.welnora.vehicle.mvp.datasource.flow;

import com.welnora.vehicle.model.task.flow.FinishTaskFlowRsp;
import com.welnora.vehicle.mvp.contract.flow.FinishTaskFlowContract;
import com.welnora.vehicle.network.RetrofitManager;
import com.welnora.vehicle.network.api.TaskApiService;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

public class FinishTaskFlowDatasourceImpl extends BaseDataSourceImpl implements FinishTaskFlowContract.DataSource {

    private TaskApiService mApiService;

    public FinishTaskFlowDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycle) {
        super(lifecycle);

        mApiService = RetrofitManager.getInstance().getTaskApiService();
    }

    @Override
    public void loadTaskFlow(Map<String, String> paramMap, HttpResultSubscriber<FinishTaskFlowRsp> httpResultSubscriber) {

        // Subscribing starts the request; the FinishTaskFlowRsp or the error reaches the caller
        // only via httpResultSubscriber.
        mApiService
                .getFinishTaskFlow(paramMap)
                .compose(applySchedulers())
                .subscribe(httpResultSubscriber);
    }

}
