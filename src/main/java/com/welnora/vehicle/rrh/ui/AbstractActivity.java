package com.welnora.vehicle.rrh.ui;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.welnora.vehicle.rrh.widget.ProgressSpinner;

/**
 * An AppCompat activity that is a LifecycleProvider&lt;ActivityEvent&gt;, so data sources can bind
 * their requests to it (BaseDataSourceImpl.applySchedulers).
 */
public abstract class AbstractActivity extends RxAppCompatActivity {

    protected ProgressSpinner progressSpinner;

    protected void initView() {
    }

    protected void initData() {
    }
}
