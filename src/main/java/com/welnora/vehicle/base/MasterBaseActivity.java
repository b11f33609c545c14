package com.welnora.vehicle.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.rrh.contract.AbstractContract;

/**
 * Base of the parts catalogue (querymaster) screens. On create it registers the screen with
 * ActivityManager, sets the layout of getLayoutId, binds the views and creates and starts the
 * presenter; then initView and initData run. Here initViews, the title bar and the listeners are
 * part of the view step, so the lists they build exist when initData fills them.
 */
public abstract class MasterBaseActivity extends BaseRendererActivity {

    private AbstractContract.Presenter mPresenter;

    @Override
    public void onBaseCreate(@Nullable Bundle savedInstanceState) {
        super.onBaseCreate(savedInstanceState);
        ActivityManager.getActivityManager(getApplicationContext()).putActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        mPresenter.start();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        hideSpinner();
        mPresenter.detach();
        ActivityManager.getActivityManager(getApplicationContext()).removeActivity(this);
    }

    protected abstract AbstractContract.Presenter createPresenter();

    @Override
    protected void initView() {
        initViews();
        initTitleBar();
        initTitlebar();
        initListeners();
    }

    protected void initViews() {
    }

    protected void initTitleBar() {
    }

    protected void initTitlebar() {
    }

    protected void initListeners() {
    }

    @Override
    protected void initData() {
        loadData();
    }

    protected void loadData() {
    }
}
