/*
 * Declares the roles for a paged list of finished tasks filtered by plate number: the Presenter
 * takes a page and a plate number, the DataSource sends them as a String map and reports
 * TaskFinishListRsp, and the ViewRenderer gets one page of beans with a total count.
 */
package com.welnora.vehicle.mvp.contract.task;

import com.welnora.vehicle.model.task.TaskFinishListBean;
import com.welnora.vehicle.model.task.TaskFinishListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

public interface TaskFinishListContract extends AbstractContract {
  interface Presenter extends AbstractContract.Presenter {

    void getFinishTaskList(int page, String plateNumber);
  }

  interface DataSource extends AbstractContract.DataSource {

    void loadFinishTaskList(Map<String, String> params, HttpResultSubscriber<TaskFinishListRsp> callback);
  }

  interface ViewRenderer extends AbstractContract.ViewRenderer {

    void refreshTaskList(List<TaskFinishListBean> data, int totalCount);
  }
}
