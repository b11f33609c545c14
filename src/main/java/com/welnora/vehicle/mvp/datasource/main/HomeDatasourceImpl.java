/*
 * Fills the main package's home contract with no network calls of its own, and only hands the
 * lifecycle provider to the base class.
 */
package com.welnora.vehicle.mvp.datasource.main;

import com.welnora.vehicle.mvp.contract.main.HomeContract;
import com.welnora.vehicle.rrh.datasource.BaseDataSourceImpl;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 首页——datasource
 **/
public class HomeDatasourceImpl extends BaseDataSourceImpl implements HomeContract.DataSource {

    public HomeDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }
}
