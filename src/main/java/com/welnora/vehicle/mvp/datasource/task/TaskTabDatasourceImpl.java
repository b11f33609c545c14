/*
 * Empty data source for the task tab: it only passes the lifecycle provider to the base class and
 * declares no requests of its own.
 */
package com.welnora.vehicle.mvp.datasource.task;

import com.welnora.vehicle.mvp.contract.task.TaskTabContract;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 任务 tab数据源
 */

public class TaskTabDatasourceImpl extends BaseDataSourceImpl implements TaskTabContract.DataSource {

    public TaskTabDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
    }
}
