/*
 * Loads one page of tasks for the current user and store with a fixed status of "2", optionally
 * filtered by car number, and hands the result to the view. getFinishTaskList builds the query
 * map, shows a spinner and passes the map with a subscriber to the data source. The subscriber
 * toasts errors, hides the spinner in onFinal and refreshes the list on success. detach and start
 * are empty, so the presenter keeps no state between calls.
 */
package com.welnora.vehicle.mvp.presenter.task;

import com.welnora.vehicle.model.task.TaskFinishListBean;
import com.welnora.vehicle.model.task.TaskFinishListRsp;
import com.welnora.vehicle.mvp.contract.task.TaskFinishListContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFinishListPresenterImpl implements TaskFinishListContract.Presenter {
    private TaskFinishListContract.ViewRenderer viewRenderer;
    private TaskFinishListContract.DataSource dataSource;

    public TaskFinishListPresenterImpl(TaskFinishListContract.ViewRenderer viewRenderer,
                                       TaskFinishListContract.DataSource dataSource) {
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
    public void getFinishTaskList(int page, String carNo) {
        // The spinner is shown before the request starts and is hidden only in onFinal, not in
        // onSuccess or onError.
        viewRenderer.showSpinner();
        Map<String, String> map = new HashMap<>();
        // Appending "" turns the stored id into its text form, since the map only holds strings.
        map.put("userId", SharedPreferencesUtils.getUserId() + "");
        map.put("storeId", SharedPreferencesUtils.getStoreId() + "");
        // The status is fixed here as "2"; the pending-task presenter sends "0" in the same field.
        map.put("status", "2");
        map.put("page", page + "");
        map.put("pageSize", "10");
        // An empty filter leaves the carNo key out, so the request carries no filter rather than a
        // blank one.
        if (!StringUtils.isEmpty(carNo)) {
            map.put("carNo", carNo);
        }
        dataSource.loadFinishTaskList(map, new HttpResultSubscriber<TaskFinishListRsp>() {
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
            public void onSuccess(TaskFinishListRsp respond) {
                // With no data the view is not called at all and keeps what it showed before.
                if (respond.getData() != null) {
                    List<TaskFinishListBean> tasks = respond.getData().getTasks();
                    // A missing task list becomes an empty one, so refreshTaskList always gets a
                    // non-null list and can show an empty page.
                    if (tasks == null) {
                        tasks = new ArrayList<>();
                    }
                    viewRenderer.refreshTaskList(tasks, respond.getData().getTotalPage());
                }
            }
        });
    }
}
