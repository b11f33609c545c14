/*
 * Shows a technician's summary for one day, week or month. The current period lives in mTimeType,
 * mStartTime and mEndTime. Each period change, from a selector, an arrow or pull-to-refresh,
 * updates the date labels and calls mPresenter.getHomeInfo. The presenter answers through
 * showSummaryData, which fills the amount labels and a six-row grid, and showBusinessAnalysisData,
 * which draws the line chart. selectTimeType uses both mSummaryDataAdapter and mPresenter, so the
 * first call to it from initData needs both to exist already.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.artificer.ArtificerHomeRsp;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerHomeContract;
import com.welnora.vehicle.mvp.datasource.data.artificer.ArtificerHomeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.artificer.ArtificerHomePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.common.SummaryDataAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.artificer.ArtificerLineChartUtils;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：技师首页
 */

public class ArtificerHomeFragment extends BaseFragment implements ArtificerHomeContract
        .ViewRenderer, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.sgv_data)
    NoScrollGridView mSgvData;
    @BindView(R.id.data_line_chart)
    LineChart mDataLineChart;

    /**
     * Set in createPresenter and used by every request this fragment makes.
     */
    private ArtificerHomeContract.Presenter mPresenter;

    /**
     * The adapter holds this same list. showSummaryData clears and refills it in place, so the
     * adapter sees the new rows after notifyDataSetChanged.
     */
    private List<SummaryDataBean> mSummaryDataList;
    private SummaryDataAdapter mSummaryDataAdapter;


    /**
     * The index selects the period: 0 is day, 1 is week and 2 is month. All three selectors are
     * unselected first so that at most one stays highlighted. If the week or month helper does not
     * return a two-element array, the period type, dates and highlight are left as they were, but
     * the labels are still reset and the request is still sent.
     */
    private void selectTimeType(int index) {
        //重置状态
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        //选择时间
        if (index == 0) {
            mTimeType = "day";
            // For a day, the start and end are both today.
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
            //展示当天数据
            mSummaryDataAdapter.setTimeType(0);
        } else if (index == 1) {
            String[] aWeek = TimeUtils.getAWeek();
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                // Both bounds returned by getAWeek are moved one day later before use. setTimeNext
                // applies the same shift to its week result.
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
                mTvWeek.setSelected(true);
                //展示周数据
                mSummaryDataAdapter.setTimeType(1);
            }
        } else if (index == 2) {
            String[] aMonth = TimeUtils.getAMonth();
            if (aMonth != null && aMonth.length == 2) {
                mTimeType = "month";
                // Month bounds are used exactly as getAMonth returns them, with no shift.
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
                mTvMonth.setSelected(true);
                //展示月
                mSummaryDataAdapter.setTimeType(2);
            }
        }
        // This runs after every branch, including a branch that failed, so the labels always match
        // the dates being requested.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 切换到上一个时间段
     */
    private void setTimeFront() {
        // Stepping back a day moves the start one day earlier and sets the end equal to it, which
        // keeps a one-day range.
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The day before the current start is passed to getSpecifiedWeekBefore, and its pair
            // is used without a shift. If the result is null or the wrong length, the range stays
            // as it was, but it is still re-requested.
            String day = TimeUtils.getSpecifiedDayBefore(mStartTime);
            String[] aWeek = TimeUtils.getSpecifiedWeekBefore(day);
            if (aWeek != null && aWeek.length == 2) {
                mStartTime = aWeek[0];
                mEndTime = aWeek[1];
            }
        } else if ("month".equals(mTimeType)) {
            // The previous month is found from the current start date.
            String[] aMonth = TimeUtils.getMonthBefore(mStartTime);
            if (aMonth != null && aMonth.length == 2) {
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
            }
        }
        // If mTimeType is none of the three values, the dates stay unchanged and the request
        // simply repeats.
        setTimeAndRequest();
    }

    /**
     * 切换到下一个时间段
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The day after the current end is passed to getSpecifiedWeekAfter. Both bounds of its
            // result are then moved one day later, the same shift that selectTimeType applies to
            // week ranges.
            String day = TimeUtils.getSpecifiedDayAfter(mEndTime);
            String[] aWeek = TimeUtils.getSpecifiedWeekAfter(day);
            if (aWeek != null && aWeek.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // The next month is found from the current end date, whereas stepping back uses the
            // start date.
            String[] aMonth = TimeUtils.getMonthAfter(mEndTime);
            if (aMonth != null && aMonth.length == 2) {
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * Shared by both arrows: it shows the dates that were just computed and requests data for
     * them.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * Current period. The type is "day", "week" or "month" once a selection succeeds. The dates
     * are the strings TimeUtils produces, and they go to the presenter unchanged.
     */
    private String mTimeType;
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artificer_home;
    }

    @Override
    protected void initView() {
        // Load-more is turned off, so only a pull-down gesture reaches onRefresh.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

    }

    @Override
    protected void initData() {
        // The list and adapter have to exist before selectTimeType(0), because it calls
        // mSummaryDataAdapter.setTimeType.
        mSummaryDataList = new ArrayList<>();
        mSummaryDataAdapter = new SummaryDataAdapter(getActivity(), mSummaryDataList);
        mSgvData.setAdapter(mSummaryDataAdapter);
        // Starts on today's data and sends the first request.
        selectTimeType(0);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment is handed to both the presenter and the datasource, and mPresenter is kept
        // for later requests.
        mPresenter = new ArtificerHomePresenterImpl(this, new
                ArtificerHomeDatasourceImpl
                        (this));
        return mPresenter;
    }


    @Override
    public void showBusinessAnalysisData(List<ArtificerHomeRsp.DataBean.StatisticsBean
            .BusinessAnalysisDataBean> beanList) {
        // The chart is hidden when the list is empty or null, but initLineChart is still called
        // with that list.
        mDataLineChart.setVisibility(ListUtils.isEmpty(beanList) ? View.GONE : View.VISIBLE);
        new ArtificerLineChartUtils(mDataLineChart, getActivity()).initLineChart(beanList);
    }

    @Override
    public void showSummaryData(ArtificerHomeRsp.DataBean.StatisticsBean.SummaryDataBean summaryData) {
        // The pull-down spinner is stopped here. showBusinessAnalysisData does not stop it.
        mRefreshLayout.finishRefresh();
        mSummaryDataList.clear();
        // An empty amount is shown as "0.00".
        mTvAmount.setText(StringUtils.isEmptyDefault(summaryData
                .getOrderRealAmount(), "0.00"));
        //上一时间实收
        String lastAmount = StringUtils.isEmptyDefault(summaryData
                .getLastOrderRealAmount(), "0.00");
        // The label prefix follows the period type at the moment the response arrives. For
        // example, with "week" and a previous amount of "12.50", the text reads "上周:¥ 12.50". If
        // the type is none of the three, the label keeps its old text.
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日:¥ " + lastAmount);
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周:¥ " + lastAmount);
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月:¥ " + lastAmount);
        }
        // Six rows are added in a fixed order. Each row holds the current value, the
        // previous-period value and their ratio from the response.
        mSummaryDataList.add(new SummaryDataBean("接车数", summaryData
                .getReceiveCarCount(), summaryData.getLastReceiveCarCount(),
                summaryData.getReceiveCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("会员", summaryData.getMemberOrderCount(),
                summaryData.getLastMemberOrderCount(), summaryData.getMemberOrderCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("散客", summaryData.getGuestOrderCount(),
                summaryData.getLastGuestOrderCount(), summaryData.getGuestOrderCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("会员卡销售", summaryData.getMemberCardAmount(),
                summaryData.getLastMemberCardAmount(), summaryData.getMemberCardAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("会员卡充值", summaryData.getMemberCardChargeAmount(),
                summaryData.getLastMemberCardChargeAmount(), summaryData
                .getMemberCardChargeAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("客单价", summaryData.getOrderAtv(),
                summaryData.getLastOrderAtv(), summaryData.getOrderAtvRatio()));

        // Notifying after the refill makes the grid redraw all six rows from the refilled list.
        mSummaryDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh repeats the request for the current period without moving the dates.
        mPresenter.getHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * Each view id maps to one action: the three selectors choose the period type, and the two
     * arrows step the period back or forward. Any other id is ignored.
     */
    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.iv_time_front, R.id.iv_time_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        }
    }

}
