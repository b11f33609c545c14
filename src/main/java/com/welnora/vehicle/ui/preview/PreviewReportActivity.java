/*
 * Shows the check report for one detection id and lets the user assign it to a mechanic. It reads
 * the ids from the launching intent and asks the presenter for the report detail, which comes back
 * through refreshCarInfo for the header and refreshCheckReport for the item list. In the list, the
 * user can pick one recommended case per item or open an item's video in a player. The commit
 * button fetches the master list and shows an assignment dialog, and confirming it sends the
 * filled request through doAssign. updateAssignResult then posts EventBus events, either opens the
 * push-report screen or exits the activity stack, and closes this screen.
 */
package com.welnora.vehicle.ui.preview;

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
import com.welnora.vehicle.App;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.manager.ActivityManager;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.report.CheckReportRsp;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.model.report.ReportItemVideoBean;
import com.welnora.vehicle.mvp.contract.preview.PreviewReportContract;
import com.welnora.vehicle.mvp.datasource.preview.PreviewReportDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.preview.PreviewReportPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.preview.adapter.PreviewReportListAdapter;
import com.welnora.vehicle.ui.video.PlayVideoActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PreviewReportActivity extends BaseActivity implements PreviewReportContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.ll_car_info)
    LinearLayout mLlCarInfo;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;

    /**
     * Typed as the contract presenter so the report, master-list and assign requests can be made
     * from callbacks; the same instance is handed back from createPresenter.
     */
    private PreviewReportContract.Presenter mPresenter;

    /**
     * Shared by reference with mListAdapter, so it is cleared and refilled in place; assigning a
     * new list here would leave the adapter showing the old one.
     */
    private List<ReportItemBean> mDataList;
    private PreviewReportListAdapter mListAdapter;
    /**
     * Intent extras passed through StringUtils.isEmptyInit; mDetectId keys every report request
     * and the assign request.
     */
    private String mDetectId, mCarNo, mCarId;
    /**
     * Launch type from the intent; only the value 4 changes behaviour, adding a message-list event
     * after assignment.
     */
    private int mType;

    private AssignDialog mAssignDialog;
    private List<MasterListBean> mMasterList;
    /**
     * One request object reused across the dialog; onConfirm fills it, and updateAssignResult
     * reads its mechanic id back to choose the next screen.
     */
    private AssignReqBean mAssignReqBean;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new PreviewReportPresenterImpl(this, new PreviewReportDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_report;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("预览报告");
        Intent intent = getIntent();
        mDetectId = StringUtils.isEmptyInit(intent.getStringExtra("detectId"));
        mCarNo = StringUtils.isEmptyInit(intent.getStringExtra("carNo"));
        mCarId = StringUtils.isEmptyInit(intent.getStringExtra("carId"));

        // Defaults to 0 when the extra is absent.
        mType = getIntent().getIntExtra("type", 0);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The listener is registered, but refresh and load-more are both switched off below, so
        // pull gestures do not reach onRefresh.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        // The lists are created before the adapter because the adapter and every later callback
        // work on these same instances.
        mDataList = new ArrayList<>();
        mMasterList = new ArrayList<>();
        mAssignReqBean = new AssignReqBean();
        mListAdapter = new PreviewReportListAdapter(R.layout.item_preview_report, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
        // Results arrive asynchronously through refreshCarInfo and refreshCheckReport.
        mPresenter.getCheckReportDetail(mDetectId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCheckReportDetail(mDetectId);
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mDataList directly, which holds because the adapter
                // was built over this same list.
                ReportItemBean item = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_case_a:
                    case R.id.ll_case_b:
                    case R.id.ll_case_c:
                        if (item != null) {
                            // Each case view's tag is read as the index of the case it shows and
                            // passed to changeCase.
                            int tag = (Integer) view.getTag();
                            changeCase(item, tag);
                        }
                        break;
                    case R.id.fl_video:
                        if (item != null) {
                            ReportItemVideoBean videoData = item.getVideoData();
                            // Rows without video data ignore the tap.
                            if (videoData != null) {
                                Intent intent = new Intent(PreviewReportActivity.this, PlayVideoActivity.class);
                                intent.putExtra("videoUrl", videoData.getVideoUrl());
                                intent.putExtra("videoTitle", videoData.getVideoTitle());
                                startActivity(intent);
                            }
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                //指派推送人/生成报告
                mPresenter.getMasterList();
                break;
        }
    }

    /**
     * Marks the tapped case as the single checked one among the item's recommended cases. With
     * three cases and tag 1, cases 0 and 2 are unchecked and case 1 is checked; a tag outside the
     * list unchecks them all. The whole list is then redrawn.
     */
    private void changeCase(ReportItemBean item, int tag) {
        List<CaseListBean> caseList = item.getRecommendCases();
        if (!ListUtils.isEmpty(caseList)) {
            for (int i = 0; i < caseList.size(); i++) {
                CaseListBean bean = caseList.get(i);
                if (i == tag) {
                    bean.setCheck(true);
                } else {
                    bean.setCheck(false);
                }
            }
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCarInfo(CheckReportRsp.DataBean.CarInfoBean carBean) {
        // Ends any refresh indicator first, even when carBean is null.
        mRefreshLayout.finishRefresh();
        if (carBean != null) {
            mTvCarNo.setText(carBean.getCarNo());
            // Builds "brand model" with one space between; with brand X and model Y it gives "X
            // Y", and missing parts are replaced by whatever isEmptyInit returns.
            StringBuffer sb = new StringBuffer();
            sb.append(StringUtils.isEmptyInit(carBean.getCarBrandName()));
            sb.append(" ");
            sb.append(StringUtils.isEmptyInit(carBean.getCarModelName()));
            mTvCarModel.setText(sb.toString());
            String brandImage = carBean.getBrandImage();
            // The icon is loaded only when a URL is present, so an empty value leaves the layout's
            // own image in place.
            if (!StringUtils.isEmpty(brandImage)) {
                ImageUtils.showImage(mIvIcon, brandImage);
            }
            // Mileage uses isEmptyInitZero rather than isEmptyInit.
            mTvCarMileage.setText(StringUtils.isEmptyInitZero(carBean.getMileage()));
        }
    }

    @Override
    public void refreshCheckReport(List<ReportItemBean> list) {
        // Refilled in place so the adapter, which holds mDataList, sees the new items.
        mDataList.clear();
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
        // An empty report hides the commit button and the list and shows the empty placeholder. A
        // non-empty report only makes the commit button visible again and leaves the other views
        // as they are.
        if (ListUtils.isEmpty(list)) {
            mTvCommit.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
        } else {
            mTvCommit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMasterList(List<MasterListBean> masterList) {
        mMasterList.clear();
        // The dialog is given mMasterList itself, so the copy must happen before showMasterDialog.
        mMasterList.addAll(masterList);
        showMasterDialog();
    }

    @Override
    public void updateAssignResult(AssignRsp.DataBean data) {
        if (mType == 4) {
            EventBus.getDefault().post(new AllEvent.MessageListEvent());
        }
        // Compares the chosen mechanic with the logged-in user id as a string. On a match with a
        // car id present, it refreshes the task list and opens the push-report screen in mode 2.
        // Otherwise it shows the success toast, exits the activity stack and refreshes the task
        // list.
        if (mAssignReqBean.getAssignMechanicId().equals("" + SharedPreferencesUtils.getUserId())) {
            if (!StringUtils.isEmpty(mCarId)) {
                EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
                IntentUtils.showPushReportUI(PreviewReportActivity.this, 2, mCarNo, mCarId, mDetectId);
            }
        } else {
            ToastUtils.shortToast(this, "生成报告成功，已指派推送人！");
            ActivityManager.getActivityManager(App.getInstance()).exit();
            EventBus.getDefault().post(new AllEvent.TaskListEvent(1));
        }
        // Posted for every outcome, just before this screen closes.
        EventBus.getDefault().post(new AllEvent.CarCheckFinishEvent());
        finish();
    }

    private void showMasterDialog() {
        // A new dialog is built on each commit and replaces the previous reference.
        mAssignDialog = new AssignDialog(this);
        mAssignDialog.setMasterList(mMasterList, 2);
        mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
            @Override
            public void onConfirm(MasterListBean mMasterBean) {
                //指派
                mAssignReqBean.setUserId(SharedPreferencesUtils.getUserId() + "");
                // User and store ids are turned into strings by appending to an empty string;
                // opType is always "send" from this screen.
                mAssignReqBean.setStoreId(SharedPreferencesUtils.getStoreId() + "");
                mAssignReqBean.setDetectId(mDetectId);
                mAssignReqBean.setAssignMechanicId(mMasterBean.getUserId());
                mAssignReqBean.setOpType("send");
                mAssignDialog.dismiss();
                // The dialog is closed before the request, and the outcome comes back through
                // updateAssignResult.
                mPresenter.doAssign(mAssignReqBean);
            }
        });
        mAssignDialog.show();
    }
}
