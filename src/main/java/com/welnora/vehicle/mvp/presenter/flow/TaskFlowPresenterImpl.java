/*
 * Drives a task-flow screen with three independent server calls: assigning work, listing
 * mechanics, and loading the flow of one detection number. Each call shows a spinner and hands a
 * request to the data source with a callback. That callback toasts the error message, hides the
 * spinner in onFinal and passes the parsed result to the view. getMasterList differs in that it
 * first checks the global App.mIsLoadMasterList flag. When the flag is set it serves the list from
 * the local database with no network call; otherwise it fetches the list and writes it to that
 * database before showing it.
 */
package com.welnora.vehicle.mvp.presenter.flow;

import com.welnora.vehicle.App;
import com.welnora.vehicle.db.MasterListDbUtils;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.model.task.flow.TaskFlowListBean;
import com.welnora.vehicle.model.task.flow.TaskFlowRsp;
import com.welnora.vehicle.mvp.contract.flow.TaskFlowContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFlowPresenterImpl implements TaskFlowContract.Presenter {
    private TaskFlowContract.ViewRenderer viewRenderer;
    private TaskFlowContract.DataSource dataSource;

    public TaskFlowPresenterImpl(TaskFlowContract.ViewRenderer viewRenderer,
                                 TaskFlowContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * Sends the assignment request built by the caller unchanged; a response with no data body is
     * ignored, otherwise the data goes to updateAssignResult.
     */
    @Override
    public void doAssign(AssignReqBean req) {
        viewRenderer.showSpinner();
        dataSource.doAssign(req, new HttpResultSubscriber<AssignRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AssignRsp data) {
                if (data.getData() != null) {
                    viewRenderer.updateAssignResult(data.getData());
                }
            }
        });
    }

    @Override
    public void getMasterList() {
        // Cache path: no spinner is shown and whatever MasterListDbUtils returns is passed
        // straight to the view, with no null replacement.
        if (App.mIsLoadMasterList) {
            List<MasterListBean> beanList = MasterListDbUtils.getInstance().getMasterListFromDb();
            viewRenderer.showMasterList(beanList);
        } else {
            // Network path, taken when the flag is not set; this method never sets the flag
            // itself, whatever the outcome of the request.
            Map<String, String> map = new HashMap<>();
            map.put("userId", "" + SharedPreferencesUtils.getUserId());
            map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
            viewRenderer.showSpinner();
            dataSource.loadMasterList(map, new HttpResultSubscriber<MasterListRsp>() {
                @Override
                protected void onError(RetrofitException retrofitException) {
                    super.onError(retrofitException);
                    viewRenderer.showToast(retrofitException.getMessage());
                }

                @Override
                public void onFinal() {
                    super.onFinal();
                    viewRenderer.hideSpinner();
                }

                @Override
                public void onSuccess(MasterListRsp data) {
                    MasterListRsp.DataBean dataBean = data.getData();
                    if (dataBean != null) {
                        List<MasterListBean> listBeans = dataBean.getStoreMechanics();
                        // An absent mechanics list is stored and shown as empty, so both the
                        // database insert and the view receive a non-null list.
                        if (listBeans == null) {
                            listBeans = new ArrayList<>();
                        }
                        // Writing before showing keeps the database holding what the view
                        // displays, and that stored list is what the cache path reads back.
                        MasterListDbUtils.getInstance().insertMasterList(listBeans);
                        viewRenderer.showMasterList(listBeans);
                    }
                }
            });
        }
    }

    @Override
    public void getTaskFlow(String detectNo) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", "" + SharedPreferencesUtils.getUserId());
        map.put("storeId", "" + SharedPreferencesUtils.getStoreId());
        map.put("detectNo", detectNo);
        viewRenderer.showSpinner();
        dataSource.loadTaskFlow(map, new HttpResultSubscriber<TaskFlowRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(TaskFlowRsp data) {
                // Here the flow list is the data body itself, with no wrapping object or car info;
                // null becomes an empty list so the view always gets a list to render.
                List<TaskFlowListBean> listBeans = data.getData();
                List<TaskFlowListBean> taskFlowList;
                if (listBeans == null) {
                    taskFlowList = new ArrayList<>();
                } else {
                    taskFlowList = listBeans;
                }
                viewRenderer.showTaskFlow(taskFlowList);
            }
        });
    }
}
