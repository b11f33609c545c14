/*
 * Shows service-project statistics for a manager over a chosen day, week or month range.
 * mTimeType, mStartTime and mEndTime hold that range. selectTimeType sets them from the tabs, and
 * on first load from initData. The arrow handlers shift them backward or forward, and every change
 * rewrites the two date labels and calls the presenter's getProjectInfo. The presenter answers
 * through showSummaryData, showServiceStatisticsData and showServiceSummaryData. The statistics
 * list is cached so the project dialog can later redraw the line chart and store list for another
 * project. Pull-to-refresh repeats the request for the current range, and because selectTimeType
 * uses mPresenter, createPresenter must have run before initData.
 */
package com.welnora.vehicle.ui.data.manager;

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
import com.welnora.vehicle.model.data.manager.ManagerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerProjectContract;
import com.welnora.vehicle.mvp.datasource.data.manager.ManagerProjectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.manager.ManagerProjectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.manager.adapter.MPProjectNameAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.manager.MPProjectConfirmBarChartUtils;
import com.welnora.vehicle.utils.data.manager.MProjectStatisticChartUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.dialog.data.MPProjectSelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ManagerProjectFragment extends BaseFragment
        implements ManagerProjectContract.ViewRenderer, MPProjectSelectDialog.ProjectSelectListener, OnRefreshListener {

    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.tv_percent_add)
    TextView mTvPercentAdd;
    @BindView(R.id.tv_project_title)
    TextView mTvProjectTitle;
    @BindView(R.id.tv_receiver_cart_count)
    TextView mTvReceiverCartCount;
    @BindView(R.id.tv_confirm_count)
    TextView mTvConfirmCount;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    @BindView(R.id.statistic_line_chart)
    LineChart mStatisticLineChart;
    @BindView(R.id.slv_project_name)
    NonScrollListView mSlvProjectName;
    @BindView(R.id.car_repair_bar_chart)
    BarChart mCarRepairBarChart;
    @BindView(R.id.ll_select_project)
    LinearLayout mLlSelectProject;
    @BindView(R.id.tv_select_project)
    TextView mTvSelectProject;

    /**
     * Set to "day", "week" or "month" by selectTimeType and null before the first call. The arrow
     * handlers branch on this exact string.
     */
    private String mTimeType;
    /**
     * Date strings as produced by TimeUtils. For "day" both hold the same date.
     */
    private String mStartTime, mEndTime;

    private ManagerProjectContract.Presenter mPresenter;

    /**
     * Last statistics list from the presenter, null until the first response arrives. Both the
     * project dialog and onProjectSelect index into it.
     */
    private List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> mServiceStatisticsList;

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month,
            R.id.iv_time_front, R.id.iv_time_next, R.id.ll_select_project})
    public void onViewClicked(View view) {
        // One handler for every bound click. Ids not listed here fall to the default branch and
        // are ignored.
        switch (view.getId()) {
            case R.id.ll_select_project://选择项目
                selectProject();
                break;
            case R.id.tv_day:
                selectTimeType(0);
                break;
            case R.id.tv_week:
                selectTimeType(1);
                break;
            case R.id.tv_month:
                selectTimeType(2);
                break;
            case R.id.iv_time_front:
                setTimeFront();
                break;
            case R.id.iv_time_next:
                setTimeNext();
                break;
            default:
                break;
        }
    }

    /**
     * 选择项目
     */
    private void selectProject() {
        // Skips the dialog when ListUtils reports no cached projects, for example before any
        // response has arrived.
        if (ListUtils.isEmpty(mServiceStatisticsList)) return;
        MPProjectSelectDialog selectDialog = new MPProjectSelectDialog(getActivity(), mServiceStatisticsList);
        // The dialog reports the chosen position back through onProjectSelect.
        selectDialog.setProjectSelectListener(this);
        selectDialog.show();
    }

    /**
     * All three tabs are deselected first so that only the branch that succeeds re-selects one.
     */
    private void selectTimeType(int postion) {
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        if (postion == 0) {
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
            mTvPercentAdd.setText("日同比增长");
        } else if (postion == 1) {
            // The week pair from TimeUtils is moved one day later at each end. If the pair is not
            // two items long, the previous type and dates stay, no tab is selected, and the
            // request below still runs with them.
            String[] aWeek = TimeUtils.getAWeek();
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
                mTvWeek.setSelected(true);
                mTvPercentAdd.setText("周同比增长");
            }
        } else if (postion == 2) {
            // The month pair is used as returned, without the one-day shift applied to weeks.
            String[] aMonth = TimeUtils.getAMonth();
            if (aMonth != null && aMonth.length == 2) {
                mTimeType = "month";
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
                mTvMonth.setSelected(true);
                mTvPercentAdd.setText("月同比增长");
            }
        }
        // Runs after every branch, so the labels and the request always reflect whatever range the
        // fields now hold.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getProjectInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * Shared tail of both arrow handlers: shows the current range and re-requests it.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getProjectInfo(mTimeType, mStartTime, mEndTime);
    }

    private void setTimeFront() {
        // Day mode moves one day back and keeps the end equal to the start.
        if ("day".equals(mTimeType)) {//日
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {//周
            // The day before the current start lies in the previous week, and
            // getSpecifiedWeekBefore turns that day into that week's start and end pair.
            String preMonday = TimeUtils.getSpecifiedDayBefore(mStartTime);
            String[] specifiedWeekBefore = TimeUtils.getSpecifiedWeekBefore(preMonday);
            if (specifiedWeekBefore != null && specifiedWeekBefore.length == 2) {
                mStartTime = specifiedWeekBefore[0];
                mEndTime = specifiedWeekBefore[1];
            }
        } else if ("month".equals(mTimeType)) {//月
            // Month mode steps back from the current start date, replacing both ends only when a
            // two-item pair comes back.
            String[] monthBefore = TimeUtils.getMonthBefore(mStartTime);
            if (monthBefore != null && monthBefore.length == 2) {
                mStartTime = monthBefore[0];
                mEndTime = monthBefore[1];
            }
        }
        // Called even when no branch matched, such as when mTimeType is null, so the same range is
        // simply requested again.
        setTimeAndRequest();
    }

    private void setTimeNext() {
        if ("day".equals(mTimeType)) {//日
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {//周
            // Going forward starts from the day after the current end. The returned pair is then
            // shifted one day later, as in selectTimeType's week branch.
            String preMonday = TimeUtils.getSpecifiedDayAfter(mEndTime);
            String[] specifiedWeekAfter = TimeUtils.getSpecifiedWeekAfter(preMonday);
            if (specifiedWeekAfter != null && specifiedWeekAfter.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(specifiedWeekAfter[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(specifiedWeekAfter[1]);
            }
        } else if ("month".equals(mTimeType)) {//月
            // Month mode steps forward from the current end date rather than the start.
            String[] monthAfter = TimeUtils.getMonthAfter(mEndTime);
            if (monthAfter != null && monthAfter.length == 2) {
                mStartTime = monthAfter[0];
                mEndTime = monthAfter[1];
            }
        }
        setTimeAndRequest();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment is passed to both the presenter and the datasource, and the presenter is
        // kept so later range changes can reach it.
        mPresenter = new ManagerProjectPresenterImpl(this,
                new ManagerProjectDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_project;
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is used. Load-more is switched off, so the footer is set but never
        // triggered.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }


    @Override
    protected void initData() {
        // The first load selects the day tab, so the initial request covers today only.
        selectTimeType(0);
    }

    @Override
    public void onProjectSelect(int index) {
        // Ignores a position at or beyond the cached list's size.
        if (index >= mServiceStatisticsList.size()) return;
        showProjectAndAnalysis(mServiceStatisticsList.get(index));
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Re-sends the current range unchanged. The spinner stops in showSummaryData.
        mPresenter.getProjectInfo(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void showSummaryData(ManagerProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryDataBean) {
        // Only this callback ends the pull-to-refresh animation. If it is not called, the header
        // keeps spinning.
        mRefreshLayout.finishRefresh();
        mTvReceiverCartCount.setText(summaryDataBean.getReceiveCarCount());
        mTvConfirmCount.setText(summaryDataBean.getRepairCarCount());
    }

    /**
     * 项目统计数据，为空时隐藏图表和项目列表
     */
    @Override
    public void showServiceStatisticsData(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean> serviceStatisticsDataBeanList) {
        // The list object is created once and then cleared and refilled, so later dialog
        // selections read the latest response.
        if (mServiceStatisticsList == null) {
            mServiceStatisticsList = new ArrayList<>();
        } else {
            mServiceStatisticsList.clear();
        }
        mServiceStatisticsList.addAll(serviceStatisticsDataBeanList);
        // With no projects, the line chart, store list and project selector are hidden and the
        // title falls back to a generic label.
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
        //把第一个默认放到列表上
        showProjectAndAnalysis(mServiceStatisticsList.get(0));
    }

    /**
     * Shows the project name in both the selector and the title. A null sub-list is replaced with
     * an empty one, so the chart and list code always gets a list.
     */
    private void showProjectAndAnalysis(ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean serviceStatisticsDataBean) {
        mTvSelectProject.setText(serviceStatisticsDataBean.getServiceTypeName());
        mTvProjectTitle.setText(serviceStatisticsDataBean.getServiceTypeName());
        //项目统计详情
        List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean>
                statisticsData = serviceStatisticsDataBean.getStatisticsData();
        showBusinessAnalysis(statisticsData == null ? new ArrayList<>() : statisticsData);
        //项目门店详情
        List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StoreDataBean>
                storeData = serviceStatisticsDataBean.getStoreData();
        showProjectName(storeData == null ? new ArrayList<>() : storeData);
    }

    private void showProjectName(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StoreDataBean> storeDataList) {
        // A new adapter is built each time a project is shown, replacing the previous store list.
        MPProjectNameAdapter mpProjectNameAdapter = new MPProjectNameAdapter(getActivity(), storeDataList);
        mSlvProjectName.setAdapter(mpProjectNameAdapter);
    }

    private void showBusinessAnalysis(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceStatisticsDataBean.StatisticsDataBean> statisticsData) {
        // The chart is hidden for an empty list but is still passed to the chart helper below.
        mStatisticLineChart.setVisibility(ListUtils.isEmpty(statisticsData) ? View.GONE : View.VISIBLE);
        MProjectStatisticChartUtils mProjectStatisticChartUtils = new MProjectStatisticChartUtils(mStatisticLineChart, getActivity());
        mProjectStatisticChartUtils.initCardSaleLineChart(statisticsData);
    }


    /**
     * 项目汇总数据，显示在柱状图上
     */
    @Override
    public void showServiceSummaryData(List<ManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> serviceSummaryDataBeanList) {
        // The bar chart is hidden when the summary list is empty, yet the list is still handed to
        // initBarData unchanged, including a null one.
        mCarRepairBarChart.setVisibility(ListUtils.isEmpty(serviceSummaryDataBeanList) ? View.GONE : View.VISIBLE);
        MPProjectConfirmBarChartUtils mpProjectConfirmBarChartUtils = new MPProjectConfirmBarChartUtils(getActivity(), mCarRepairBarChart);
        mpProjectConfirmBarChartUtils.initBarData(serviceSummaryDataBeanList);
    }
}
