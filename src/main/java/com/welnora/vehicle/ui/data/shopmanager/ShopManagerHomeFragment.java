/*
 * Shows a shop manager's business figures for one day, week or month, each compared with the
 * period before, as an amount line, a grid of summary rows and a line chart. The current period is
 * held in three strings (type, start date, end date). The day/week/month tabs, the back/forward
 * arrows and pull-to-refresh each set or reuse those strings and then send them to the presenter.
 * The presenter answers through showSummaryData and showBusinessAnalysisData, which fill the grid
 * list and the chart. selectTimeType(0) in initData sends the first request, so mPresenter and the
 * adapter must both exist before it runs.
 */
package com.welnora.vehicle.ui.data.shopmanager;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerHomeContract;
import com.welnora.vehicle.mvp.datasource.data.shopmanager.ShopManagerHomeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.shopmanager.ShopManagerHomePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.common.SummaryDataAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.shopmanager.SMHomeAnalysisChartUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerHomeFragment extends BaseFragment implements
        ShopManagerHomeContract.ViewRenderer, OnRefreshListener {
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.sgv_data)
    NoScrollGridView mSgvData;
    @BindView(R.id.business_line_chart)
    LineChart mBusinessLineChart;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    /**
     * Assigned in createPresenter, and every data request goes through it, so any method that
     * fetches needs it set first.
     */
    private ShopManagerHomeContract.Presenter mPresenter;

    /**
     * The same list instance is handed to the adapter, so showSummaryData clears and refills it in
     * place instead of replacing it.
     */
    private List<SummaryDataBean> mSummaryDataList;
    private SummaryDataAdapter mSummaryDataAdapter;
    /**
     * Holds "day", "week" or "month"; it decides how the arrows move the range and which
     * previous-period label the amount line gets.
     */
    private String mTimeType;
    /**
     * Start and end dates as strings from TimeUtils; in day mode both hold the same date.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_manager_home;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is on; the footer is set but load-more is disabled.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        // The list and adapter are built before selectTimeType(0) because that call passes the
        // time type to the adapter.
        mSummaryDataList = new ArrayList<>();
        mSummaryDataAdapter = new SummaryDataAdapter(getActivity(), mSummaryDataList);
        mSgvData.setAdapter(mSummaryDataAdapter);

        //首页时间选择当天
        selectTimeType(0);
    }

    /**
     * Resends the range that is already shown; the spinner is stopped later by finishRefresh in
     * showSummaryData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        //刷新，重新加载数据
        mPresenter.getShopManagerHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * One handler for all five clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.iv_time_front, R.id.iv_time_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                //当天数据
                selectTimeType(0);
                break;
            case R.id.tv_week:
                //本周数据
                selectTimeType(1);
                break;
            case R.id.tv_month:
                //本月数据
                selectTimeType(2);
                break;
            case R.id.iv_time_front:
                //时间区间后退
                setTimeFront();
                break;
            case R.id.iv_time_next:
                //时间区间前进
                setTimeNext();
                break;
            default:
                break;
        }
    }

    /**
     * 选择时间类型：当天、本周、本月
     *
     * @param index
     */
    private void selectTimeType(int index) {
        // All three tabs are cleared first so that at most the chosen one ends up selected.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        if (index == 0) {
            //当天数据
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
            mSummaryDataAdapter.setTimeType(0);
        } else if (index == 1) {
            //本周数据
            String[] mondayAndSunday = TimeUtils.getAWeek();
            if (mondayAndSunday != null && mondayAndSunday.length == 2) {
                mTimeType = "week";
                // Start and end are each taken one day after the two dates getAWeek returns.
                mStartTime = TimeUtils.getSpecifiedDayAfter(mondayAndSunday[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(mondayAndSunday[1]);
                mTvWeek.setSelected(true);
                mSummaryDataAdapter.setTimeType(1);
            }
        } else if (index == 2) {
            //本月数据
            String[] startDateAndEndDate = TimeUtils.getAMonth();
            if (startDateAndEndDate != null && startDateAndEndDate.length == 2) {
                mTimeType = "month";
                mStartTime = startDateAndEndDate[0];
                mEndTime = startDateAndEndDate[1];
                mTvMonth.setSelected(true);
                mSummaryDataAdapter.setTimeType(2);
            }
        }
        // Runs for every index; for an index other than 0, 1 or 2 no tab is selected and the
        // previous range is sent again.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getShopManagerHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 时间区间前进
     */
    private void setTimeNext() {
        // Day mode moves the start one day later and copies it to the end, so the range stays a
        // single day.
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The day after the current end is passed to getSpecifiedWeekAfter, and both returned
            // dates are then moved one day later, as in the week branch of selectTimeType.
            String[] mondayAndSunday = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (mondayAndSunday != null && mondayAndSunday.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(mondayAndSunday[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(mondayAndSunday[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // Month mode moves forward from the current end date, while setTimeFront moves back
            // from the current start date.
            String[] startDateAndEndDate = TimeUtils.getMonthAfter(mEndTime);
            if (startDateAndEndDate != null && startDateAndEndDate.length == 2) {
                mStartTime = startDateAndEndDate[0];
                mEndTime = startDateAndEndDate[1];
            }
        }
        // A type that matches no branch leaves the dates unchanged, and the same range is
        // requested again.
        setTimeAndRequest();
    }

    /**
     * 时间区间后退
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The day before the current start is passed to getSpecifiedWeekBefore; the returned
            // dates are used as they are, without the one-day move the other week branches apply.
            String[] mondayAndSunday = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (mondayAndSunday != null && mondayAndSunday.length == 2) {
                mStartTime = mondayAndSunday[0];
                mEndTime = mondayAndSunday[1];
            }
        } else if ("month".equals(mTimeType)) {
            // Moves back from the current start date; if the result is not two dates the range
            // stays unchanged.
            String[] startDateAndEndDate = TimeUtils.getMonthBefore(mStartTime);
            if (startDateAndEndDate != null && startDateAndEndDate.length == 2) {
                mStartTime = startDateAndEndDate[0];
                mEndTime = startDateAndEndDate[1];
            }
        }
        //设置时间，网络请求
        setTimeAndRequest();
    }

    /**
     * 设置时间，网络请求
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getShopManagerHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment is passed both as the presenter's view and to the datasource, and the
        // presenter is stored in mPresenter before it is returned.
        mPresenter = new ShopManagerHomePresenterImpl(this,
                new ShopManagerHomeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void showBusinessAnalysisData(List<ShopManagerHomeRsp.DataBean
            .StatisticsBean.BusinessAnalysisDataBean> businessAnalysisData) {
        // A new chart helper is built on every call and fills the same chart with the list it is
        // given.
        mBusinessLineChart.setVisibility(View.VISIBLE);
        SMHomeAnalysisChartUtils analysisChartUtils = new SMHomeAnalysisChartUtils(mBusinessLineChart,
                getActivity());
        analysisChartUtils.initCardSaleLineChart(businessAnalysisData);
    }

    @Override
    public void showSummaryData(ShopManagerHomeRsp.DataBean.StatisticsBean
                                        .SummaryDataBean summaryData) {
        // Ending the refresh here means pull-to-refresh finishes when summary data arrives, not
        // when the chart data arrives.
        mRefreshLayout.finishRefresh();
        mSummaryDataList.clear();
        // "0.00" is passed as the default for both the current and the previous amount.
        mTvAmount.setText(StringUtils.isEmptyDefault(summaryData.getOrderRealAmount(),"0.00"));
        String lastOrderRealAmount = StringUtils.isEmptyDefault(summaryData.getLastOrderRealAmount(),"0.00");
        // The prefix label follows mTimeType: yesterday, last week or last month.
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日:¥ "+ lastOrderRealAmount);
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周:¥ "+ lastOrderRealAmount);
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月:¥ "+lastOrderRealAmount);
        }
        // Eight rows are added in a fixed order; each gets a label, the current figure, the
        // previous-period figure and a ratio, read from the matching getters.
        mSummaryDataList.add(new SummaryDataBean("接车数",
                summaryData.getReceiveCarCount(),
                summaryData.getLastReceiveCarCount(),
                summaryData.getReceiveCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("查车数",
                summaryData.getDetectCarCount(),
                summaryData.getLastDetectCarCount(),
                summaryData.getDetectCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("施工数",
                summaryData.getRepairCarCount(),
                summaryData.getLastRepairCarCount(),
                summaryData.getRepairCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("会员卡销售",
                summaryData.getMemberCardAmount(),
                summaryData.getLastMemberCardAmount(),
                summaryData.getMemberCardAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("商品销售",
                summaryData.getOrderGoodsAmount(),
                summaryData.getLastOrderGoodsAmount(),
                summaryData.getOrderGoodsAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("工时费",
                summaryData.getOrderWorkAmount(),
                summaryData.getLastOrderWorkAmount(),
                summaryData.getOrderWorkAmountRatio()));
        // The conversion row takes getConverCarIncreaseRatio as its ratio, where every other row
        // uses a getter ending in Ratio.
        mSummaryDataList.add(new SummaryDataBean("转化率",
                summaryData.getConverCarRatio(),
                summaryData.getLastConverCarRatio(),
                summaryData.getConverCarIncreaseRatio()));
        mSummaryDataList.add(new SummaryDataBean("客单价",
                summaryData.getOrderAtv(),
                summaryData.getLastOrderAtv(),
                summaryData.getOrderAtvRatio()));
        // The adapter is notified once, after the list has been fully rebuilt.
        mSummaryDataAdapter.notifyDataSetChanged();
    }
}
