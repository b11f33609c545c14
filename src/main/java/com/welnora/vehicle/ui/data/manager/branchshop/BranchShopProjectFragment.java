/*
 * Shows a branch shop's project statistics for a chosen day, week or month range. The range state
 * (`mTimeType`, `mStartTime`, `mEndTime`) is set by `selectTimeType` and shifted by the arrow
 * buttons. Every range change, and every pull-to-refresh, calls `mPresenter.getProjectInfo` with
 * `mStoreId`. The presenter answers through `showSummaryData`, `showServiceSummaryData` and
 * `showServiceStatisticsData`, which fill the counts, the bar chart and the per-project line
 * chart. The statistics list is cached so the project dialog can pick which entry to chart.
 * `mStoreId` must be read in `onAttach`, and `createPresenter` must have run before `initData`
 * sends the first request.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopProjectRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopProjectContract;
import com.welnora.vehicle.mvp.datasource.data.manager.branchshop.BranchShopProjectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.manager.branchshop.BranchShopProjectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSProjectConfirmBarChartUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSProjectStatisticChartUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.dialog.data.BSProjectSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BranchShopProjectFragment extends BaseFragment implements
        BranchShopProjectContract.ViewRenderer, BSProjectSelectDialog.ProjectSelectListener, OnRefreshListener {
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_receiver_cart_count)
    TextView mTvReceiverCartCount;
    @BindView(R.id.car_repair_bar_chart)
    BarChart mCarRepairBarChart;
    @BindView(R.id.tv_confirm_count)
    TextView mTvConfirmCount;
    @BindView(R.id.statistic_line_chart)
    LineChart mStatisticLineChart;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_select_project)
    TextView mTvSelectProject;
    @BindView(R.id.ll_select_project)
    LinearLayout mLlSelectProject;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.slv_project_name)
    NonScrollListView mSlvProjectName;
    @BindView(R.id.tv_percent_add)
    TextView mTvPercentAdd;

    /**
     * Set by `createPresenter`; every request path dereferences it, so it must exist before
     * `initData` or any click.
     */
    private BranchShopProjectContract.Presenter mPresenter;

    /**
     * One of "day", "week" or "month" once `selectTimeType` succeeds; null before the first
     * selection.
     */
    private String mTimeType;

    /**
     * `mStartTime` and `mEndTime` are strings produced by `TimeUtils` and passed back into it when
     * stepping, so both must stay in the format `TimeUtils` returns.
     */
    private String mStartTime;

    private String mEndTime;

    /**
     * Read from the fragment arguments in `onAttach`; it becomes "" when the key is absent.
     */
    private String mStoreId;

    /**
     * Cached copy of the last per-project statistics, reused across responses. It is null until
     * the first response, and the select dialog and `onProjectSelect` index into it.
     */
    private List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> mServiceStatisticsList;


    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new BranchShopProjectPresenterImpl(this, new BranchShopProjectDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_branch_shop_project;
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.ll_select_project, R.id.iv_time_front, R.id.iv_time_next})
    public void onViewClicked(View view) {
        int index = 0;
        switch (view.getId()) {
            case R.id.iv_time_front:
                setTimeFront();
                return;
            case R.id.iv_time_next:
                setTimeNext();
                return;
            case R.id.ll_select_project:
                selectProject();
                return;
            case R.id.tv_day:
                index = 0;
                break;
            case R.id.tv_week:
                index = 1;
                break;
            case R.id.tv_month:
                index = 2;
                break;
            default:
                return;
        }

        selectTimeType(index);
    }

    @Override
    protected void initData() {
        // The day range is the default, so the first request covers today only.
        selectTimeType(0);
    }

    private void selectProject() {
        // No dialog opens before data has arrived or when the last response had no projects.
        if (ListUtils.isEmpty(mServiceStatisticsList)) {
            return;
        }

        BSProjectSelectDialog dialog = new BSProjectSelectDialog(getActivity(), mServiceStatisticsList);
        dialog.setProjectSelectListener(this);
        dialog.show();
    }

    /**
     * 选择时间类型
     *
     * @param index 选择的是哪项
     */
    private void selectTimeType(int index) {
        // All three tabs are cleared first so that at most one stays highlighted.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);

        if (index == 0) {
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (index == 1) {
            String[] aWeek = TimeUtils.getAWeek();
            // If `TimeUtils` does not return a two-element array, the type and both bounds keep
            // their previous values and no tab is highlighted, yet the request below still goes
            // out with those old values.
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                // Week bounds both pass through `getSpecifiedDayAfter`, as in `setTimeNext`, while
                // month bounds are used exactly as returned.
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
                mTvWeek.setSelected(true);
            }
        } else if (index == 2) {
            String[] aMonth = TimeUtils.getAMonth();
            if (aMonth != null && aMonth.length == 2) {
                mTimeType = "month";
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
                mTvMonth.setSelected(true);
            }
        }

        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getProjectInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    /**
     * 设置时间并请求数据
     */
    private void setTimeAndRequest() {
        // Shared tail of both arrow handlers: the labels are shown first, then the request is sent
        // with the updated range.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        mPresenter.getProjectInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    /**
     * 时间退
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            // For a day, the start steps back and the end is set equal to it, keeping a one-day
            // range.
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The previous week is computed from the day before the current start. Month uses the
            // current start directly, and an unrecognised type changes nothing but still
            // re-requests.
            String[] aWeeks = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (aWeeks != null && aWeeks.length == 2) {
                mStartTime = aWeeks[0];
                mEndTime = aWeeks[1];
            }
        } else if ("month".equals(mTimeType)) {
            String[] months = TimeUtils.getMonthBefore(mStartTime);
            if (months != null && months.length == 2) {
                mStartTime = months[0];
                mEndTime = months[1];
            }
        }

        setTimeAndRequest();
    }

    /**
     * 时间进
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // Stepping forward mirrors `setTimeFront`, but it starts from the day after the
            // current end. Month steps from the current end.
            String[] aWeeks = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (aWeeks != null && aWeeks.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeeks[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeeks[1]);
            }
        } else if ("month".equals(mTimeType)) {
            String[] months = TimeUtils.getMonthAfter(mEndTime);
            if (months != null && months.length == 2) {
                mStartTime = months[0];
                mEndTime = months[1];
            }
        }

        setTimeAndRequest();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // `getArguments()` must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        mStoreId = getArguments().getString("storeId", "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-requests the current range unchanged; the refresh indicator is finished only in
        // `showSummaryData`.
        mPresenter.getProjectInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void showServiceStatisticsData(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean>
                                                      serviceStatisticsData) {
        // The list object is created once and then cleared and refilled, so the dialog and
        // `onProjectSelect` always see the latest data.
        if (mServiceStatisticsList == null) {
            mServiceStatisticsList = new ArrayList<>();
        } else {
            mServiceStatisticsList.clear();
        }
        mServiceStatisticsList.addAll(serviceStatisticsData);

        // An empty response hides the line chart, the name list and the selector, and resets the
        // title to its fixed label.
        if (ListUtils.isEmpty(mServiceStatisticsList)) {
            mStatisticLineChart.setVisibility(View.GONE);
            mSlvProjectName.setVisibility(View.GONE);
            mLlSelectProject.setVisibility(View.GONE);
            mTvProjectTitle.setText("项目名称");
            return;
        }

        mStatisticLineChart.setVisibility(View.VISIBLE);
        mSlvProjectName.setVisibility(View.VISIBLE);
        mLlSelectProject.setVisibility(View.VISIBLE);
        // The first project is charted by default until the user picks another.
        showProjectAndAnalysis(mServiceStatisticsList.get(0));
    }

    @Override
    public void onProjectSelect(int position) {
        // Positions past the end of the cached list, for example after a newer, shorter response,
        // are ignored.
        if (position >= mServiceStatisticsList.size()) {
            return;
        }

        showProjectAndAnalysis(mServiceStatisticsList.get(position));
    }

    @Override
    public void showServiceSummaryData(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean>serviceSummaryData) {
        // The bar chart is hidden when there is no data, but it is still initialised with the
        // (possibly empty) list. A new helper is built on every response.
        mCarRepairBarChart.setVisibility(ListUtils.isEmpty(serviceSummaryData) ? View.GONE : View.VISIBLE);
        BSProjectConfirmBarChartUtils barChartUtils = new BSProjectConfirmBarChartUtils(getActivity(), mCarRepairBarChart);
        barChartUtils.initBarData(serviceSummaryData);
    }

    @Override
    public void showSummaryData(BranchShopProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData) {
        // This is the only place the pull-to-refresh indicator is closed.
        mRefreshLayout.finishRefresh();
        mTvReceiverCartCount.setText(summaryData.getReceiveCarCount());
        mTvConfirmCount.setText(summaryData.getRepairCarCount());
    }

    /**
     * 显示项目名称和项目分析
     */
    private void showProjectAndAnalysis(BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean
                                                    serviceStatisticsDataBean) {
        // 显示项目名称
        mTvSelectProject.setText(serviceStatisticsDataBean.getServiceTypeName());
        mTvProjectTitle.setText(serviceStatisticsDataBean.getServiceTypeName());
        // 显示项目分析
        List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean> statisticsData = serviceStatisticsDataBean.getStatisticsData();
        // A missing statistics list becomes an empty one, so the chart helper never receives null
        // and the chart is hidden.
        if (statisticsData == null) {
            statisticsData = new ArrayList<>();
        }
        showBusinessAnalysis(statisticsData);
    }

    private void showBusinessAnalysis(List<BranchShopProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean>
                                              statisticsData) {
        // Hidden when empty; a fresh `BSProjectStatisticChartUtils` redraws the chart on every
        // selection.
        mStatisticLineChart.setVisibility(ListUtils.isEmpty(statisticsData) ? View.GONE : View.VISIBLE);
        BSProjectStatisticChartUtils chartUtils = new BSProjectStatisticChartUtils(mStatisticLineChart, getActivity());
        chartUtils.initCardSaleLineChart(statisticsData);
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is active; load-more is turned off even though a footer is
        // installed.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }
}
