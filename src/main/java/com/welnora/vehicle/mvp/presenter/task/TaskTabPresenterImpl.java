/*
 * Holds a view and a data source for the task tab but does nothing with them, since detach and
 * start are empty and it defines no other method.
 */
package com.welnora.vehicle.mvp.presenter.task;

import com.welnora.vehicle.mvp.contract.task.TaskTabContract;

public class TaskTabPresenterImpl implements TaskTabContract.Presenter {
    private TaskTabContract.ViewRenderer viewRenderer;
    private TaskTabContract.DataSource dataSource;

    public TaskTabPresenterImpl(TaskTabContract.ViewRenderer viewRenderer, TaskTabContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }
}
