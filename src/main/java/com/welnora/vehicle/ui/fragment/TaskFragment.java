/*
 * Shows a paged, pull-to-refresh list of task items filtered by a car-number search string, asking
 * the presenter for pages and drawing them when the presenter calls back into refreshTaskList.
 * mCurrentPage holds the next page to request. Refresh, initData and a new search reset it to 1,
 * and each page that is drawn advances it, so page 1 replaces the list and later pages append to
 * it. Tapping a row's child views can toggle its detail, open a follow-up screen, or fetch a
 * master list. That list opens an AssignDialog, and confirming it sends a reassign request whose
 * result triggers a full refresh.
 */
package com.welnora.vehicle.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.assign.AssignReqBean;
import com.welnora.vehicle.model.assign.AssignRsp;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.task.TaskListBean;
import com.welnora.vehicle.mvp.contract.task.TaskListContract;
import com.welnora.vehicle.mvp.datasource.task.TaskListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.task.TaskListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.flow.TaskFlowActivity;
import com.welnora.vehicle.ui.fragment.adapter.TaskListAdapter;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.dialog.AssignDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends BaseFragment implements TaskListContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    /**
     * Bound by TaskFragment_ViewBinding, so these are null before binding and after unbind.
     */
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private TaskListAdapter mListAdapter;

    private List<TaskListBean> mDataList;
    /**
     * Next page number to request, not the last one loaded.
     */
    private int mCurrentPage;
    private String mSearchCarNo;


    /**
     * The row last tapped, kept so that showMasterList and the dialog's confirm, which run later,
     * still know which task is being reassigned.
     */
    private TaskListBean mCurrentTaskListBean;
    private AssignDialog mAssignDialog;
    /**
     * One request object reused for every reassign: user and store ids are set once in initView,
     * and the remaining fields are overwritten on each confirm.
     */
    private AssignReqBean mAssignReqBean;
    private TaskListContract.Presenter mPresenter;
    private UpdateUndoInfo mUpdateUndoInfo;

    /**
     * 通知更新未完成任务数量
     */
    public interface UpdateUndoInfo {
        /**
         * Only page-1 responses report a count, so load-more pages never change it.
         */
        void refreshUndoTaskCount(int count);
    }

    /**
     * 监听-指定技师，切换流程
     */
    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList directly, which works because the adapter was
                // built over this same list instance.
                mCurrentTaskListBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.iv_show_more: {
                        // Flips the flag and redraws only this row, so the rest of the list keeps
                        // its scroll and state.
                        mCurrentTaskListBean.setShowMore(!mCurrentTaskListBean.isShowMore());
                        mListAdapter.notifyItemChanged(position);
                    }
                    break;
                    case R.id.ll_show_task_flow: {
                        Intent intent = new Intent(getActivity(), TaskFlowActivity.class);
                        intent.putExtra("detectNo", mCurrentTaskListBean.getDetectNo());
                        intent.putExtra("brandImg", mCurrentTaskListBean.getBrandImage());
                        intent.putExtra("carNo", mCurrentTaskListBean.getCarNo());
                        intent.putExtra("carId", mCurrentTaskListBean.getCarId());
                        intent.putExtra("carBrand", mCurrentTaskListBean.getCarBrandName());
                        startActivity(intent);
                    }
                    break;
                    case R.id.ll_show_flow: {
                        // Only statuses 2, 3 and 4 open a screen, each a different one; any other
                        // status makes this tap do nothing.
                        int flowStatus = mCurrentTaskListBean.getFlowStatus();
                        if (flowStatus == 2) {
                            IntentUtils.showCarCheckUI(getActivity(), mCurrentTaskListBean.getDetectNo(), mCurrentTaskListBean.getCarNo(), mCurrentTaskListBean.getCarBrandName(), 1);
                        } else if (flowStatus == 3) {
                            IntentUtils.showPushReportUI(getActivity(), 1, mCurrentTaskListBean.getCarNo(), mCurrentTaskListBean.getCarId(), mCurrentTaskListBean.getDetectNo());
                        } else if (flowStatus == 4) {
                            IntentUtils.showConfirmWorkUI(getActivity(), 0, mCurrentTaskListBean.getCarId(), 3, mCurrentTaskListBean.getDetectNo(), false);
                        }
                    }
                    break;
                    case R.id.ll_change_task_flow: {
                        // This only makes the request; the dialog appears when the presenter later
                        // calls showMasterList.
                        mPresenter.getMasterList();
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void refreshTaskList(List<TaskListBean> data, int undoNumber, int totalPages) {
        // Page 1 means a refresh or a new search, so old items are dropped and the undo count is
        // reported; later pages only end the load-more animation.
        if (mCurrentPage == 1) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
            if (mUpdateUndoInfo != null) {
                mUpdateUndoInfo.refreshUndoTaskCount(undoNumber);
            }
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Advanced before the end-of-data check. With totalPages 3, after page 2 mCurrentPage is
        // 3, which is not below 3, so load-more stays on; after page 3 it is 4 and load-more is
        // turned off.
        mCurrentPage++;

        //加数据
        mDataList.addAll(data);
        mListAdapter.notifyDataSetChanged();
        // When the merged list is empty, the empty view replaces the whole refresh layout.
        if (ListUtils.isEmpty(mDataList)) {
            mRefreshLayout.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        // A total of 0 also turns load-more off, even though mCurrentPage is at least 2 here.
        if (totalPages < mCurrentPage || totalPages == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 刷新工单任务列表
     *
     * @param searchCarNo 车牌号
     */
    public void setSearchCarNo(String searchCarNo) {
        // Clearing a search that is already empty is ignored, so no reload happens; any other
        // change restarts from page 1.
        if (StringUtils.isEmpty(searchCarNo) && StringUtils.isEmpty(mSearchCarNo)) {
            return;
        }
        mCurrentPage = 1;
        // The stored value is reused by every later refresh and load-more until the next search.
        mSearchCarNo = StringUtils.isEmptyInit(searchCarNo);
        mPresenter.getTaskList(mCurrentPage, mSearchCarNo);
    }

    public void setUpdateUndoInfo(UpdateUndoInfo undoInfo) {
        this.mUpdateUndoInfo = undoInfo;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView() {
        // Header and footer are the refresh and load-more indicators that finishRefresh and
        // finishLoadMore later stop.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        // Created before the adapter so the adapter, the click listener and refreshTaskList all
        // share one list.
        mDataList = new ArrayList<>();
        mSearchCarNo = "";

        mListAdapter = new TaskListAdapter(R.layout.item_task_listview, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        mAssignReqBean = new AssignReqBean();
        // The numeric ids from SharedPreferencesUtils are turned into strings by concatenation.
        mAssignReqBean.setUserId(SharedPreferencesUtils.getUserId() + "");
        mAssignReqBean.setStoreId(SharedPreferencesUtils.getStoreId() + "");


        // Must follow the adapter's creation, since the listener is registered on mListAdapter.
        initListener();
    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
        mPresenter.getTaskList(mCurrentPage, mSearchCarNo);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page after the last one drawn, because refreshTaskList has already advanced
        // mCurrentPage.
        mPresenter.getTaskList(mCurrentPage, mSearchCarNo);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurrentPage = 1;
        mPresenter.getTaskList(mCurrentPage, mSearchCarNo);
    }

    public void refreshList() {
        // autoRefresh starts the refresh animation and fires the listener set in initView, which
        // leads to onRefresh and a reload from page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Keeps the typed presenter so getTaskList, getMasterList and doAssign can be called on
        // it.
        mPresenter = new TaskListPresenterImpl(this, new TaskListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void showMasterList(List<MasterListBean> list) {
        // If no row has been tapped yet, the list is dropped and no dialog opens.
        if (mCurrentTaskListBean != null) {
            mAssignDialog = new AssignDialog(getActivity());
            // The tapped row's flow status is passed along with the list.
            mAssignDialog.setMasterList(list, mCurrentTaskListBean.getFlowStatus());
            mAssignDialog.setOnMasterListener(new AssignDialog.OnMasterListener() {
                @Override
                public void onConfirm(MasterListBean bean) {
                    mAssignReqBean.setDetectId(mCurrentTaskListBean.getDetectNo());
                    mAssignReqBean.setAssignMechanicId(bean.getUserId());
                    mAssignReqBean.setOpType("reassign");
                    int flowStatus = mCurrentTaskListBean.getFlowStatus();
                    // The reassign type is the row's flow status as text; status 3 becomes "3".
                    mAssignReqBean.setReassignType(flowStatus + "");
                    mAssignDialog.dismiss();
                    // Dismissed before the request is sent; the outcome arrives in
                    // updateAssignResult.
                    mPresenter.doAssign(mAssignReqBean);
                }
            });
            mAssignDialog.show();
        }
    }

    @Override
    public void updateAssignResult(AssignRsp.DataBean data) {
        // Reloads from page 1 so the list shows the task's new assignment.
        mRefreshLayout.autoRefresh();
    }
}
