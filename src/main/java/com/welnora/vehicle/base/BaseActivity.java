package com.welnora.vehicle.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.gyf.barlibrary.ImmersionBar;
import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.rrh.contract.AbstractContract;

/**
 * Base of the app's screens. On create it registers the screen with ActivityManager, checks the
 * session, reads the intent, sets the layout of getLayoutId, binds the views and creates and
 * starts the presenter; then initView and initData run, and once the start-up is complete
 * (onPostCreate) the hooks that rely on both: initViews, selectDefaultTab, fillUserInfo and
 * onFinishInit. Screens that split a step override one of the hooks that its default calls.
 */
public abstract class BaseActivity extends BaseRendererActivity {

    protected ImmersionBar immersionBar;

    private AbstractContract.Presenter mPresenter;

    @Override
    public void onBaseCreate(@Nullable Bundle savedInstanceState) {
        super.onBaseCreate(savedInstanceState);
        ActivityManager.getActivityManager(getApplicationContext()).putActivity(this);
        checkUserSession();
        readIntentData();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        mPresenter = createPresenter();
        mPresenter.start();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViews();
        selectDefaultTab();
        fillUserInfo();
        onFinishInit();
    }

    @Override
    protected void onBasePause() {
        super.onBasePause();
        onPageExit();
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        hideSpinner();
        mPresenter.detach();
        immersionBar.destroy();
        ActivityManager.getActivityManager(getApplicationContext()).removeActivity(this);
    }

    protected AbstractContract.Presenter createPresenter() {
        return initPresenter();
    }

    protected AbstractContract.Presenter initPresenter() {
        return providePresenter();
    }

    protected AbstractContract.Presenter providePresenter() {
        return getPresenter();
    }

    protected AbstractContract.Presenter getPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    protected void checkUserSession() {
    }

    protected void readIntentData() {
    }

    @Override
    protected void initView() {
        initTitle();
        initTitleBar();
        initAdapter();
        initPlayer();
    }

    protected void initTitle() {
    }

    protected void initTitleBar() {
    }

    protected void initAdapter() {
    }

    protected void initPlayer() {
    }

    @Override
    protected void initData() {
        loadData();
        loadCarCheckDetail2();
    }

    protected void loadData() {
    }

    protected void loadCarCheckDetail2() {
    }

    protected void initViews() {
    }

    protected void selectDefaultTab() {
    }

    protected void fillUserInfo() {
    }

    protected void onFinishInit() {
    }

    /**
     * Runs each time the screen is left (paused).
     */
    protected void onPageExit() {
    }
}
