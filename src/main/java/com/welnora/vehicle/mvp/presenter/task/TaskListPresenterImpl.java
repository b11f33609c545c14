/*
 * Serves the task list screen with three requests. getTaskList fetches a page of tasks with status
 * "0". getMasterList either reads a mechanic list from the local database or fetches it and stores
 * it. doAssign sends an assignment request. Each network call shows a spinner first and hides it
 * in the subscriber's onFinal, and each error is shown as a toast. The presenter keeps no fields
 * of its own beyond the view and the data source.
 */
package com.welnora.vehicle.mvp.presenter.task;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.task.TaskListBean;
import com.welnora.vehicle.model.task.TaskListRsp;
import com.welnora.vehicle.mvp.contract.task.TaskListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskListPresenterImpl implements TaskListContract.Presenter {
    private TaskListContract.ViewRenderer viewRenderer;
    private TaskListContract.DataSource dataSource;

    public TaskListPresenterImpl(TaskListContract.ViewRenderer viewRenderer,
                                 TaskListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getTaskList(int page, String carNo) {
        viewRenderer.showSpinner();
        Map<String, String> map = new HashMap<>();
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        map.put("status", "0");
        map.put("page", page + "");
        map.put("pageSize", "10");
        // The carNo key is sent only when the filter is non-empty.
        if (!StringUtils.isEmpty(carNo)) {
            map.put("carNo", carNo);
        }
        dataSource.loadTaskList(map, new HttpResultSubscriber<TaskListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(TaskListRsp respond) {
                TaskListRsp.DataBean data = respond.getData();
                if (data != null) {
                    List<TaskListBean> tasks = respond.getData().getTasks();
                    if (tasks == null) {
                        tasks = new ArrayList<>();
                    }
                    // Unlike the finished list, the total count is passed along with the page
                    // count.
                    viewRenderer.refreshTaskList(tasks, data.getTotal(), data.getTotalPage());
                }
            }
        });
    }

    @Override
    public void getMasterList() {
        // This class only reads App.mIsLoadMasterList. When the flag is true the list comes from
        // the database with no spinner and no request; otherwise it is fetched from the server.
        if (App.mIsLoadMasterList) {
            List<MasterListBean> mMasterList = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(mMasterList);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userId", SharedPreferencesUtils.getUserId() + "");
            map.put("storeId", SharedPreferencesUtils.getStoreId() + "");

            // The spinner covers only the network branch; the database branch returns its list
            // straight away.
            viewRenderer.showSpinner();
            dataSource.loadMasterList(map, new HttpResultSubscriber<MasterListRsp>() {
                @Override
                protected void onError(RetrofitException e) {
                    super.onError(e);
                    viewRenderer.showToast(e.getMessage());
                }

                @Override
                public void onFinal() {
                    super.onFinal();
                    viewRenderer.hideSpinner();
                }

                @Override
                public void onSuccess(MasterListRsp masterListRsp) {
                    MasterListRsp.DataBean data = masterListRsp.getData();
                    if (data != null) {
                        List<MasterListBean> mMasterList = data.getStoreMechanics();
                        // A missing mechanic list is replaced by an empty list, so an empty list
                        // is what gets stored and shown.
                        if (mMasterList == null) {
                            mMasterList = new ArrayList<>();
                        }
                        // The fetched list is written to the database before it is shown, so the
                        // database branch above can serve it on a later call once the flag is set.
                        MasterListDbUtils.getInstance().insertMasterList(mMasterList);
                        viewRenderer.showMasterList(mMasterList);
                    }
                }
            });
        }
    }

    @Override
    public void doAssign(AssignReqBean reqBean) {
        viewRenderer.showSpinner();
        // The request bean is passed to the data source unchanged.
        dataSource.doAssign(reqBean, new HttpResultSubscriber<AssignRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AssignRsp result) {
                // updateAssignResult runs only when the response carries data; an empty response
                // leaves the view untouched apart from hiding the spinner.
                if (result.getData() != null) {
                    viewRenderer.updateAssignResult(result.getData());
                }
            }
        });
    }
}
