/*
 * Shows one page of a check report: a list of report items in a RecyclerView through
 * CheckReportAdapter, or an empty-state panel when the list is empty. It has no presenter and
 * loads nothing itself. The owning activity pushes items in through setDataList and the share ids
 * through setShareDataRequest, both of which use views and the adapter made in initView, so they
 * must come after it. Clicks inside a row open a video player, mark one recommended case as
 * chosen, or open the push-and-share screen.
 */
package com.welnora.vehicle.ui.report;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.project.CaseListBean;
import com.welnora.vehicle.model.report.ReportItemBean;
import com.welnora.vehicle.model.report.ReportItemVideoBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.report.adapter.CheckReportAdapter;
import com.welnora.vehicle.ui.video.PlayVideoActivity;
import com.welnora.vehicle.utils.IntentUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class ReprotItemFragment extends BaseFragment {
    @BindView(R.id.rl_list_empty)   RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)   RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)   SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_message)   TextView mTvEmptyMessage;

    /**
     * After initView this is the very list object handed to the adapter. setDataList changes it in
     * place so the adapter sees the new rows, whereas assigning a new list would cut that link.
     */
    private List<ReportItemBean> mDataList = new ArrayList<>();
    private CheckReportAdapter mCheckReportAdapter;
    private String mCarId;
    private String mCarNo;
    private String mDetectNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_item;
    }

    @Override
    protected void initView() {
        // A header and footer are installed, but refresh and load-more are both turned off, so the
        // layout only serves as a container.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mTvEmptyMessage.setText("暂无检测记录");
        // A new list is made for each adapter, so any items set before initView ran are dropped.
        mDataList = new ArrayList<>();
        mCheckReportAdapter = new CheckReportAdapter(R.layout.item_check_report_item, mDataList, getActivity());
        mRecyclerView.setAdapter(mCheckReportAdapter);
        mCheckReportAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The row position indexes mDataList directly, because this is the same list the
                // adapter draws from.
                ReportItemBean reportItemBean = mDataList.get(i);
                switch (view.getId()) {
                    case R.id.fl_video:
                        if (reportItemBean != null) {
                            ReportItemVideoBean reportItemVideoBean = reportItemBean.getVideoData();
                            if (reportItemVideoBean != null) {
                                // The video's URL and title are passed under the keys "videoUrl"
                                // and "videoTitle".
                                Intent intent = new Intent(getActivity(), PlayVideoActivity.class);
                                intent.putExtra("videoUrl", reportItemVideoBean.getVideoUrl());
                                intent.putExtra("videoTitle", reportItemVideoBean.getVideoTitle());
                                startActivity(intent);
                            }

                        }
                        break;

                    // The three case views share one branch and are told apart by their tags.
                    case R.id.ll_case_a:
                    case R.id.ll_case_b:
                    case R.id.ll_case_c:
                        if (reportItemBean != null) {
                            // The clicked case view must carry its Integer index as a tag.
                            int selectNum = (Integer) view.getTag();
                            changeCase(reportItemBean, selectNum);
                        }
                        break;
                    case R.id.tv_push_and_share:
                        IntentUtils.showPushReportUI(getActivity(), 5,
                                StringUtils.isEmptyInit(mCarNo), StringUtils.isEmptyInit(mCarId),
                                StringUtils.isEmptyInit(mDetectNo));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Marks only the case at selectNum as checked and clears all the others. For three cases and
     * selectNum 1 the flags become false, true, false; a selectNum past the end clears all of
     * them. The whole list is then redrawn.
     */
    private void changeCase(ReportItemBean reportItemBean, int selectNum) {
        List<CaseListBean> mCaseList = reportItemBean.getRecommendCases();
        if (!ListUtils.isEmpty(mCaseList)) {
            for (int i = 0; i < mCaseList.size(); i++) {
                CaseListBean caseListBean = mCaseList.get(i);
                if (i == selectNum) {
                    caseListBean.setCheck(true);
                } else {
                    caseListBean.setCheck(false);
                }
            }
        }
        mCheckReportAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initData() {

    }

    /**
     * Copies the items into the adapter's own list instead of keeping dataList, and then switches
     * between the list and the empty panel. INVISIBLE hides a view but keeps its layout space.
     */
    public void setDataList(List<ReportItemBean> dataList) {

        mDataList.clear();
        mDataList.addAll(dataList);
        mCheckReportAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(mDataList)) {
            mRefreshLayout.setVisibility(View.INVISIBLE);
            mRlListEmpty.setVisibility(View.VISIBLE);
        } else {
            mRlListEmpty.setVisibility(View.INVISIBLE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the ids that the row share button passes to the push-and-share screen.
     */
    public void setShareDataRequest(String carId, String carNo, String detectId) {
        mDetectNo = detectId;
        mCarId = carId;
        mCarNo = carNo;
    }
}
