/*
 * Describes the repair flow view for a finished task. The Presenter takes a task id and a type
 * string. The DataSource fetches a FinishTaskFlowRsp from a string parameter map through an
 * HttpResultSubscriber. The ViewRenderer shows the car info bean nested in that response, plus a
 * list of FinishTaskFlowListBean steps.
 */
package com.welnora.vehicle.mvp.contract.flow;

import com.welnora.vehicle.model.task.flow.FinishTaskFlowListBean;
import com.welnora.vehicle.model.task.flow.FinishTaskFlowRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 维修流程
 */
public interface FinishTaskFlowContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getTaskFlow(String taskId,String type);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadTaskFlow(Map<String, String> params, HttpResultSubscriber<FinishTaskFlowRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCarInfo(FinishTaskFlowRsp.DataBean.CarInfoBean data);

        void showTaskFlow(List<FinishTaskFlowListBean> flowList);
    }
}
