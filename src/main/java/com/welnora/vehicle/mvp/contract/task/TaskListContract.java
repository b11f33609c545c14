/*
 * Declares the roles for a paged task list where a task can be assigned to a master. The Presenter
 * loads a page of tasks by plate number, loads the master list and submits an AssignReqBean, and
 * each goes through a DataSource call with its own HttpResultSubscriber type. The ViewRenderer
 * gets the task page with its total count and page size, the masters, and the assignment result.
 */
package com.welnora.vehicle.mvp.contract.task;

import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.task.TaskListBean;
import com.welnora.vehicle.model.task.TaskListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface TaskListContract extends AbstractContract {

  interface Presenter extends AbstractContract.Presenter {

    void getTaskList(int page, String plateNumber);

    void getMasterList();

    /**
     * doAssign appears on both Presenter and DataSource with the same AssignReqBean argument, and
     * only the DataSource version takes a subscriber.
     */
    void doAssign(AssignReqBean assignReqBean);
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadTaskList(Map<String, String> params, HttpResultSubscriber<TaskListRsp> callback);

    void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> callback);

    void doAssign(AssignReqBean assignReqBean, HttpResultSubscriber<AssignRsp> httpResultSubscriber);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    /**
     * Also receives pageSize, which the finished-task list's refreshTaskList does not.
     */
    void refreshTaskList(List<TaskListBean> data, int totalCount, int pageSize);

    void showMasterList(List<MasterListBean> masterDatas);

    void updateAssignResult(AssignRsp.DataBean dataBean);
  }
}
