/*
 * A screen where the user enters the reason for ending a task flow. The detectId comes from the
 * launching intent. Tapping the title bar's right-hand save text runs saveStopReason. That method
 * trims the reason, shows a toast if it is empty, and otherwise asks the presenter to stop the
 * flow. When the presenter reports success, the activity posts a TaskFlowListEvent on EventBus so
 * that subscribed list screens can refresh, and then closes. The keyboard is hidden whenever the
 * page exits.
 */
package com.welnora.vehicle.ui.flow;

import android.widget.EditText;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.mvp.contract.flow.StopFlowContract;
import com.welnora.vehicle.mvp.datasource.flow.StopFlowDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.flow.StopFlowPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.UIUtils;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写终止流程 理由界面
 */
public class StopFlowActivity extends BaseActivity implements StopFlowContract.ViewRenderer, Titlebar
        .ITitleBarListener {

    private StopFlowContract.Presenter mPresenter;

    private String mDetectId; // 监测记录id

    // Required UI widgets
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_reason)
    EditText mEtReason;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new StopFlowPresenterImpl(this, new StopFlowDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stop_flow;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("终止任务流");
        // The activity handles title bar clicks itself, which is how onRightTextClick reaches
        // saveStopReason.
        mTitlebar.setListener(this);
        mTitlebar.showRightText(true, "保存", 14.0F);
    }

    @Override
    protected void initData() {
        mDetectId = StringUtils.isEmptyInit(getIntent().getStringExtra("detectId"));
    }

    @Override
    protected void onPageExit() {
        super.onPageExit();
        // Hiding the keyboard tied to mEtReason keeps it from staying on screen after this page is
        // left.
        UIUtils.hiddenKeyBoard(this, mEtReason);
    }

    @Override
    public void onRightTextClick() {
        saveStopReason();
    }

    @Override
    public void onRightIconClick() {

    }

    // 保存终止流程原因
    private void saveStopReason() {
        String reason = mEtReason.getText().toString().trim();
        // Input made only of spaces is trimmed to empty and rejected here, so no request is sent.
        if (StringUtils.isEmpty(reason)) {
            ToastUtils.shortToast(this, "请输入终止原因");
            return;
        }
        mPresenter.stopTaskFlow(mDetectId, "exit", reason);
    }

    @Override
    public void onStopTaskSuccess(String carNo) {
        // 发送通知 更新任务列表界面上的任务
        EventBus.getDefault().post(new AllEvent.TaskFlowListEvent());
        // The event is posted before finish, so subscribers are told about the change even though
        // this screen goes away at once.
        finish();
    }
}
