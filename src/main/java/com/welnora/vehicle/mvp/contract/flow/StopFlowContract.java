/*
 * Describes ending a repair flow. The Presenter takes a task id, a flow id and a failure reason.
 * Unlike the map-based data sources beside it, the DataSource receives a StopTaskFlowReq object
 * and reports a StopTaskFlowRsp through an HttpResultSubscriber. The ViewRenderer is told of
 * success with a flow status string.
 */
package com.welnora.vehicle.mvp.contract.flow;

import com.welnora.vehicle.model.task.flow.StopTaskFlowReq;
import com.welnora.vehicle.model.task.flow.StopTaskFlowRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * @desc: 终止流程
 */
public interface StopFlowContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void stopTaskFlow(String taskId, String flowId, String failReason);
    }


    interface DataSource extends AbstractContract.DataSource {

        void doStopTaskFlow(StopTaskFlowReq reqBean, HttpResultSubscriber<StopTaskFlowRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void onStopTaskSuccess(String flowStatus);
    }
}
