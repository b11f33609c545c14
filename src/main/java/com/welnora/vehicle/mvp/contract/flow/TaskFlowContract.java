/*
 * Describes the repair flow screen with three separate requests: loading the flow of a task,
 * loading a master list, and sending an assignment. Each Presenter method has a DataSource
 * counterpart that reports through an HttpResultSubscriber. The ViewRenderer has one method for
 * each result: a TaskFlowListBean list, a MasterListBean list, and an AssignRsp.DataBean.
 */
package com.welnora.vehicle.mvp.contract.flow;

import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.task.flow.TaskFlowListBean;
import com.welnora.vehicle.model.task.flow.TaskFlowRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * @desc: 维修流程
 */
public interface TaskFlowContract extends AbstractContract {


    interface Presenter extends AbstractContract.Presenter {

        void getTaskFlow(String taskId);

        void getMasterList();

        /**
         * The DataSource method doAssign of the same name takes this same AssignReqBean type, not
         * a parameter map.
         */
        void doAssign(AssignReqBean reqBean);

    }

    interface DataSource extends AbstractContract.DataSource {

        void loadTaskFlow(Map<String, String> params, HttpResultSubscriber<TaskFlowRsp> subscriber);

        void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber);

        void doAssign(AssignReqBean reqBean, HttpResultSubscriber<AssignRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showTaskFlow(List<TaskFlowListBean> flowList);

        void showMasterList(List<MasterListBean> masterList);

        /**
         * Receives the DataBean nested in AssignRsp, the response type reported by the
         * DataSource's doAssign.
         */
        void updateAssignResult(AssignRsp.DataBean result);
    }
}
