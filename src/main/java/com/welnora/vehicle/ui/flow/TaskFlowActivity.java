/*
 * Shows the step list of one inspection's task flow and lets the user open a step's screen,
 * reassign a step to another mechanic, stop the flow or complete the car's details. initData reads
 * the car header from the Intent, wires the row clicks, then asks the presenter for the flow;
 * showTaskFlow rebuilds the header and list from the returned rows. Reassigning takes two steps: a
 * tv_resign click stores the row in mCurrentListBean and requests the mechanic list, then
 * showMasterList opens AssignDialog, whose confirm sends mAssignReqBean through doAssign, and its
 * result reloads the flow. Registration with EventBus in initView is paired with unregister in
 * onBaseDestroy.
 */
package com.welnora.vehicle.ui.flow;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.task.flow.TaskFlowListBean;
import com.welnora.vehicle.mvp.contract.flow.TaskFlowContract;
import com.welnora.vehicle.mvp.datasource.flow.TaskFlowDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.flow.TaskFlowPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.UpdateCarInfoActivity;
import com.welnora.vehicle.ui.flow.adapter.TaskFlowAdapter;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 任务流程列表
 */
public class TaskFlowActivity extends BaseActivity implements TaskFlowContract.ViewRenderer, Titlebar.ITitleBarListener {

    /**
     * These view fields are filled from the layout ids by TaskFlowActivity_ViewBinding and set
     * back to null by its unbind, so they are only usable while the binding is live.
     */
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_complete_info)
    TextView mTvCompleteInfo;
    @BindView(R.id.ll_list_view)
    LinearLayout mLlListView;

    /**
     * This is the same object that createPresenter returns. It is kept with its specific type so
     * this screen can call getTaskFlow, getMasterList and doAssign.
     */
    private TaskFlowContract.Presenter mPresenter;


    /**
     * This list is owned by mListAdapter. showTaskFlow clears and refills it in place rather than
     * replacing it, so the adapter keeps reading the same instance.
     */
    private List<TaskFlowListBean> mDataList;
    private TaskFlowAdapter mListAdapter;

    private String mDetectNo;//检测编号
    private String mCarNo;//车牌号
    /**
     * Starts as the Intent's carId, or "0" when that is missing, and is overwritten by the first
     * row of each loaded flow.
     */
    private String mCarId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new TaskFlowPresenterImpl(this, new TaskFlowDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_flow;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("任务流程");
        mTitlebar.setListener(this);


        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        // Without this, onCarCheckEvent and onRefreshListEvent receive nothing. The matching
        // unregister is in onBaseDestroy.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mListAdapter = new TaskFlowAdapter(R.layout.item_task_flow, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        //数据从intent获取
        mDetectNo = StringUtils.isEmptyInit(getIntent().getStringExtra("detectNo"));
        String brandImg = StringUtils.isEmptyInit(getIntent().getStringExtra("brandImg"));
        // Missing extras get different defaults: carNo becomes "", carId becomes "0" and carBrand
        // becomes "-", so a bare Intent shows "-" as the model.
        mCarNo = StringUtils.isEmptyDefault(getIntent().getStringExtra("carNo"), "");
        mCarId = StringUtils.isEmptyDefault(getIntent().getStringExtra("carId"), "0");
        String brandName = StringUtils.isEmptyDefault(getIntent().getStringExtra("carBrand"), "-");

        mTvCarNo.setText(mCarNo);
        mTvCarModel.setText(brandName);
        if (!StringUtils.isEmpty(brandImg)) {
            ImageUtils.showImage(mIvIcon, brandImg);
        }
        // Must run after mListAdapter is created above, because it attaches the row click listener
        // to that adapter.
        setListener();
        mPresenter.getTaskFlow(mDetectNo);

        //派工后需要的数据有"detectId", 和 "reassignType", 但是从接口过来的是"detectNo"
        mAssignReqBean = new AssignReqBean();
        // The ids are turned into strings by appending "". This one bean is reused for every
        // reassignment, and onConfirm overwrites its other fields each time.
        mAssignReqBean.setUserId(SharedPreferencesUtils.getUserId() + "");
        mAssignReqBean.setStoreId(SharedPreferencesUtils.getStoreId() + "");
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        //注销
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRightTextClick() {
        //终止流程
        Intent intent = new Intent(this, StopFlowActivity.class);
        // The inspection number is sent under the key "detectId".
        intent.putExtra("detectId", mDetectNo);
        startActivity(intent);
    }

    @Override
    public void onRightIconClick() {

    }

    @OnClick({R.id.tv_complete_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete_info:
                Intent intent = new Intent(this, UpdateCarInfoActivity.class);
                intent.putExtra("carNo", mCarNo);
                intent.putExtra("carId", mCarId);
                // Passes type 2 to the car info screen together with the current header's carNo
                // and carId.
                intent.putExtra("type", 2);
                startActivity(intent);

                break;

            default:
                break;
        }
    }

    //是否终止了流程
    private boolean mIsStopFlow;
    /**
     * These hold the exit person and remark from the last row whose isExit is 1 in the most recent
     * load.
     */
    private String mExitBy;
    private String mExitRemark;
    private AssignDialog mAssignDialog;

    private AssignReqBean mAssignReqBean;
    private TaskFlowListBean mCurrentListBean;

    @Override
    public void showTaskFlow(List<TaskFlowListBean> list) {
        // The stop action is hidden first and shown again only for a non-empty flow with no exited
        // row, so an empty or stopped flow never offers it.
        mTitlebar.showRightText(false, "终止任务流", 13);
        mIsStopFlow = false;//先默认false
        if (list.size() > 0) {
            mRlListEmpty.setVisibility(View.GONE);
            mLlListView.setVisibility(View.VISIBLE);

            //取第一个获取数据--第一个必然存在
            TaskFlowListBean entity = list.get(0);
            // The header is taken from the first row and replaces the values from the Intent.
            // mCarNo and mCarId then feed the car info and push-report screens.
            mCarNo = StringUtils.isEmptyInit(entity.getCarNo());
            mTvCarNo.setText(mCarNo);
            mCarId = StringUtils.isEmptyInit(entity.getCarId());
            mTvCarModel.setText(StringUtils.isEmptyInit(entity.getCarBrandName()));

            if (!StringUtils.isEmpty(entity.getBrandImage())) {
                ImageUtils.showImage(mIvIcon, entity.getBrandImage());
            }

            TaskFlowListBean listBean;
            // If several rows have isExit 1, the last one's exitBy and exitRemark win.
            for (int i = 0; i < list.size(); i++) {
                listBean = list.get(i);
                //找到已经终止的流程
                if (list.get(i).getIsExit() == 1) {
                    mIsStopFlow = true;
                    mExitBy = listBean.getExitBy();
                    mExitRemark = listBean.getExitRemark();
                }
            }

            if (mIsStopFlow) {
                //已终止
                TaskFlowListBean lastBean = new TaskFlowListBean();
                lastBean.setExitBy(StringUtils.isEmptyInit(mExitBy));
                lastBean.setExitRemark(StringUtils.isEmptyInit(mExitRemark));
                lastBean.setLastExit(true);
                list.add(lastBean);
            } else {
                //未终止
                mTitlebar.showRightText(true, "终止任务流", 13);
            }

        } else {//空白
            mLlListView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
        }

        // Clearing before adding means an empty result also empties the adapter, not only swaps
        // the visible panel.
        mDataList.clear();
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    private void setListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList, which can include the appended exit row, and the
                // chosen row stays in mCurrentListBean for showMasterList.
                mCurrentListBean = mDataList.get(position);

                switch (view.getId()) {
                    case R.id.tv_goto_complete:
                        //去完成  --根据flow_status判断
                        if (mCurrentListBean != null) {
                            int flowStatus = mCurrentListBean.getFlowStatus();
                            // Status 2 opens the car check screen, 3 the push report and 4 the
                            // repair confirmation; any other status does nothing. For example,
                            // status 3 uses the header's mCarNo and mCarId but the row's detectNo.
                            if (flowStatus == 2) {//车辆质检
                                IntentUtils.showCarCheckUI(TaskFlowActivity.this, mCurrentListBean.getDetectNo(), mCurrentListBean.getCarNo(), mCurrentListBean.getCarBrandName(), 3);
                            } else if (flowStatus == 3) {//推送报告
                                IntentUtils.showPushReportUI(TaskFlowActivity.this, 3, mCarNo, mCarId, mCurrentListBean.getDetectNo());
                            } else if (flowStatus == 4) {//确认维修
                                // This branch mixes sources: the row's carId but the activity's
                                // mDetectNo.
                                IntentUtils.showConfirmWorkUI(TaskFlowActivity.this, 0, mCurrentListBean.getCarId(), 1, mDetectNo, false);
                            }

                        }
                        break;
                    case R.id.tv_resign:
                        //改派--弹出派工列表
                        //获得派工列表数据
                        mPresenter.getMasterList();

                        break;

                    default:
                        break;


                }

            }
        });
    }


    //显示派工列表
    @Override
    public void showMasterList(List<MasterListBean> list) {
        // The guard skips the dialog when no row has been clicked yet.
        if (mCurrentListBean != null) {
            mAssignDialog = new AssignDialog(this);
            mAssignDialog.setMasterList(list, mCurrentListBean.getFlowStatus());
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean bean) {
                    // The row's detectNo is sent as detectId. reassignType is the flow status as
                    // text, for example 4 becomes "4", matching the step being reassigned.
                    mAssignReqBean.setDetectId(mCurrentListBean.getDetectNo());
                    mAssignReqBean.setAssignMechanicId(bean.getUserId());
                    //如果是改派，设置opType为reassign
                    mAssignReqBean.setOpType("reassign");
                    int flowStatus = mCurrentListBean.getFlowStatus();
                    mAssignReqBean.setReassignType(flowStatus + "");
                    mAssignDialog.dismiss();
                    mPresenter.doAssign(mAssignReqBean);
                }
            });
            mAssignDialog.show();
        }
    }

    //更新当前车辆的信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckEvent(AllEvent.TaskFlowCarEvent event) {
        String brandImg = event.getBrandImg();
        String brandName = event.getBrandName();

        if (!StringUtils.isEmpty(brandImg)) {
            ImageUtils.showImage(mIvIcon, brandImg);
        } else {
            //默认图片
            mIvIcon.setImageResource(R.drawable.default_loading_image);
        }
        // An empty brand name falls back to "-", the same default initData uses.
        mTvCarModel.setText(StringUtils.isEmptyDefault(brandName, "-"));
    }

    //刷新列表界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(AllEvent.TaskFlowListEvent event) {
        //刷新当前界面列表
        mPresenter.getTaskFlow(mDetectNo);
        //发送任务列表刷新事件
        EventBus.getDefault().post(new AllEvent.TaskListEvent(2));
    }

    //更新派工结果
    @Override
    public void updateAssignResult(AssignRsp.DataBean data) {
        // After a reassignment the flow is reloaded, and TaskListEvent(1) is posted, not the 2
        // used by onRefreshListEvent.
        mPresenter.getTaskFlow(mDetectNo);
        EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
    }
}
