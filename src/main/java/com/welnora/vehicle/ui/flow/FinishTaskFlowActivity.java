/*
 * Shows the details of a finished task flow for one vehicle: a header with plate, brand, owner and
 * brand icon, and a list of flow steps. initData reads detectNo and carId from the launching
 * intent, sets up the adapter over mDataList, and asks the presenter for the flow. The
 * ViewRenderer callbacks showCarInfo and showTaskFlow then fill the header and the list.
 * showTaskFlow looks through the steps for an exit marker. If it finds one, it appends an extra
 * closing item that holds who stopped the flow and why, so the list ends with a termination row.
 */
package com.welnora.vehicle.ui.flow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.task.flow.FinishTaskFlowListBean;
import com.welnora.vehicle.model.task.flow.FinishTaskFlowRsp;
import com.welnora.vehicle.model.task.flow.TaskFlowListBean;
import com.welnora.vehicle.mvp.contract.flow.FinishTaskFlowContract;
import com.welnora.vehicle.mvp.datasource.flow.FinishTaskFlowDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.flow.FinishTaskFlowPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.flow.adapter.FinishTaskFlowAdapter;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 已办任务详情界面
 */
public class FinishTaskFlowActivity extends BaseActivity implements FinishTaskFlowContract.ViewRenderer {

    private FinishTaskFlowContract.Presenter mPresenter;

    // Required UI widgets
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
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

    private List<FinishTaskFlowListBean> mDataList;
    private FinishTaskFlowAdapter mListAdapter;
    private AssignReqBean mAssignReqBean;

    private String mDetectNo; // 监测编号
    private String mCarId; // 车辆id
    private String mCarNo; // 车牌号

    private TaskFlowListBean mCurrentListBean;

    // 默认 false 没有终止流程
    private boolean mIsStopFlow = false;
    // 停止流程停止原因
    private String mExitRemark;
    // 停止流程操作人
    private String mExitBy;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The typed reference is kept so that initData can call getTaskFlow, and the base class
        // receives the same object.
        mPresenter = new FinishTaskFlowPresenterImpl(this, new FinishTaskFlowDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_task_flow;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("已办详情");

        // set the recyclerView layoutManager
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        // The adapter holds mDataList itself, so showTaskFlow has to refill this same list instead
        // of assigning a new one, or the adapter would keep showing old data.
        mListAdapter = new FinishTaskFlowAdapter(R.layout.item_finish_task_flow, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        mDetectNo = StringUtils.isEmptyInit(getIntent().getStringExtra("detectNo"));
        mCarId = StringUtils.isEmptyDefault(getIntent().getStringExtra("carId"), "0");

        setListener();

        // 加载车辆已办任务流程列表信息
        mPresenter.getTaskFlow(mDetectNo, mCarId);

        // 设置请求参数：用户id与门店id
        mAssignReqBean = new AssignReqBean();
        // Appending "" turns the stored user id and store id into their text form, which is what
        // the request bean takes.
        mAssignReqBean.setUserId(SharedPreferencesUtils.getUserId() + "");
        mAssignReqBean.setStoreId(SharedPreferencesUtils.getStoreId() + "");
    }

    private void setListener() {
    }

    /**
     * 设置车牌号，车主，车辆品牌图标信息
     *
     * @param carInfoBean 车的信息
     */
    @Override
    public void showCarInfo(FinishTaskFlowRsp.DataBean.CarInfoBean carInfoBean) {
        mCarNo = StringUtils.isEmptyInit(carInfoBean.getCarNo());
        // The header line reads plate, a spaced bullet, then brand, for example "A12345  •
        // BrandX".
        StringBuffer firstLine = new StringBuffer().append(mCarNo).append("  " + "•" + "  ")
                .append(carInfoBean.getCarBrandName());
        mTvCarNo.setText(firstLine.toString());

        mTvUserName.setText(StringUtils.isEmptyDefault(carInfoBean.getOwnerName(), "-"));
        // The brand icon is loaded only when an image address is present; otherwise mIvIcon is
        // left as it was.
        if (!StringUtils.isEmpty(carInfoBean.getBrandImage())) {
            ImageUtils.showImage(mIvIcon, carInfoBean.getBrandImage());
        }
    }

    /**
     * 显示已办任务流程列表
     *
     * @param listBeans 数据列表
     */
    @Override
    public void showTaskFlow(final List<FinishTaskFlowListBean> listBeans) {
        // An empty result switches to the empty-state layout and appends nothing, but mDataList is
        // still cleared below, so old rows disappear.
        if (listBeans.size() > 0) {
            mRlListEmpty.setVisibility(View.GONE);
            mLlListView.setVisibility(View.VISIBLE);
            // 判断是否终止流程 默认是没有
            for (int i = 0; i < listBeans.size(); i++) {
                FinishTaskFlowListBean item = listBeans.get(i);
                // When several steps have isExit equal to 1, the last one's name and remark are
                // kept, because each match overwrites the fields. mIsStopFlow is only ever set to
                // true, so once a stop has been seen it stays set for later calls.
                if (item.getIsExit() == 1) {
                    mIsStopFlow = true;
                    mExitBy = item.getExitBy();
                    mExitRemark = item.getExitRemark();
                }
            }
            // 如果有最终 终止流程，则数据末尾 设置类型， 车辆终止此次任务流
            if (mIsStopFlow) {
                // The extra row is marked by setLastExit(true) and carries only the exit name and
                // remark. For example, three steps with the second marked isExit 1 end up as four
                // rows, the last being this stop row.
                FinishTaskFlowListBean item = new FinishTaskFlowListBean();
                // 此次为区分类型
                item.setExitBy(StringUtils.isEmptyInit(mExitBy)); // 名字
                item.setExitRemark(StringUtils.isEmptyInit(mExitRemark)); // 原因
                item.setLastExit(true);
                // This appends to the list object passed in, before its contents are copied into
                // mDataList.
                listBeans.add(item);
            }
        } else {
            mLlListView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
        }
        // Clearing and refilling in place keeps the adapter's list the same object, and
        // notifyDataSetChanged then redraws every row.
        mDataList.clear();
        mDataList.addAll(listBeans);
        mListAdapter.notifyDataSetChanged();
    }

}
