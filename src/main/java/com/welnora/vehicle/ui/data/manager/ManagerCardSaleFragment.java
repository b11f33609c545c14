/*
 * Shows card-sale statistics for a chosen day, week or month, and lets the user step that period
 * backward or forward. The current period lives in three fields: the type plus start and end date
 * strings. selectTimeType, setTimeFront and setTimeNext rewrite them, update the two date labels
 * and ask the presenter for data with that same triple. Pull-to-refresh repeats the last request
 * unchanged. The presenter answers through the three show callbacks, which fill the store list,
 * the line chart and the summary amounts; showSummaryData also ends the refresh animation.
 */
package com.welnora.vehicle.ui.data.manager;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.manager.ManagerCardSaleRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerCardSaleContract;
import com.welnora.vehicle.mvp.datasource.data.manager.ManagerCardSaleDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.manager.ManagerCardSalePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.manager.adapter.MProjectCardReportAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.manager.ManagerCardSaleChartUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts both as the view the presenter reports to and as the refresh listener of its own pull-down
 * layout.
 */
public class ManagerCardSaleFragment extends BaseFragment implements ManagerCardSaleContract.ViewRenderer, OnRefreshListener {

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
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.card_line_chart)
    LineChart mCardLineChart;
    @BindView(R.id.slv_card)
    NonScrollListView mSlvCard;
    @BindView(R.id.slv_card_sale)
    NonScrollListView mSlvCardSale;

    /**
     * Holds "day", "week" or "month"; setTimeFront, setTimeNext and showSummaryData compare
     * against these exact literals, so any other value makes them skip their type-specific work.
     */
    private String mTimeType;
    /**
     * Start and end dates of the shown period, in the string form TimeUtils produces; for a day
     * both hold the same value, and each step method derives the next period from them.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Kept with its concrete contract type so getCardSaleInfo needs no cast; initData sends its
     * first request through it, so createPresenter must already have set it by then.
     */
    private ManagerCardSaleContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The data source also receives this fragment, so presenter and data source share the same
        // view reference.
        mPresenter = new ManagerCardSalePresenterImpl(this, new ManagerCardSaleDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_card_sale;
    }

    @Override
    protected void initView() {
        // Only pull-down refresh is enabled; the footer is installed but load-more is switched
        // off, so onRefresh is the only refresh callback that fires.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        selectTimeType(0);
    }

    /**
     * Maps 0, 1 and 2 to day, week and month, and clears all three tabs first so at most one stays
     * highlighted. If TimeUtils returns no two-element range for week or month, no tab is selected
     * and the previous type and dates are kept, yet the labels are rewritten and a request is
     * still sent with those old values; any other index behaves the same way.
     */
    private void selectTimeType(int isWhich) {
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);

        if (isWhich == 0) {
            mTimeType = "day";
            // Today is both start and end, so a day query covers a single date.
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (isWhich == 1) {
            // both ends of the week are shifted one day forward
            String[] week = TimeUtils.getAWeek();
            if (null != week && week.length == 2) {
                mTimeType = "week";
                mStartTime = TimeUtils.getSpecifiedDayAfter(week[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(week[1]);
                mTvWeek.setSelected(true);
            }
        } else if (isWhich == 2) {
            String[] month = TimeUtils.getAMonth();
            if (null != month && month.length == 2) {
                mTimeType = "month";
                // The month range is used as returned, with no shift.
                mStartTime = month[0];
                mEndTime = month[1];
                mTvMonth.setSelected(true);
            }
        }
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        // Every selection sends a new request, including a tap on the tab that is already
        // selected.
        mPresenter.getCardSaleInfo(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCardSaleInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * All five clickable views route here; an id not listed in the switch does nothing.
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

    /**
     * Moves to the previous period of the current type. For a day, start day N becomes day N-1 for
     * both ends. For a week, TimeUtils is asked for the week relative to the day before the
     * current start, and both ends are used as returned, with no one-day shift. For a month, the
     * range comes from the current start. If a lookup yields no two-element array, the dates stay
     * as they were, but a request is still sent.
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            String specifiedDay = TimeUtils.getSpecifiedDayBefore(mStartTime);
            String[] specifiedWeek = TimeUtils.getSpecifiedWeekBefore(specifiedDay);
            if (null != specifiedWeek && specifiedWeek.length == 2) {
                mStartTime = specifiedWeek[0];
                mEndTime = specifiedWeek[1];
            }
        } else if ("month".equals(mTimeType)) {
            String[] specifiedMonth = TimeUtils.getMonthBefore(mStartTime);
            if (null != specifiedMonth && specifiedMonth.length == 2) {
                mStartTime = specifiedMonth[0];
                mEndTime = specifiedMonth[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * Moves to the next period. For a day, start day N becomes day N+1 for both ends. For a week,
     * it starts from the day after the current end, fetches the following week and shifts both
     * ends one day forward, as selectTimeType does for the week tab. For a month, the range comes
     * from the current end.
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            String specifiedDay = TimeUtils.getSpecifiedDayAfter(mEndTime);
            String[] specifiedWeek = TimeUtils.getSpecifiedWeekAfter(specifiedDay);
            if (null != specifiedWeek && specifiedWeek.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(specifiedWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(specifiedWeek[1]);
            }
        } else if ("month".equals(mTimeType)) {
            String[] specifiedMonth = TimeUtils.getMonthAfter(mEndTime);
            if (null != specifiedMonth && specifiedMonth.length == 2) {
                mStartTime = specifiedMonth[0];
                mEndTime = specifiedMonth[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * Shared tail of both step methods: the labels are set before the request, so the shown range
     * always matches the one requested.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getCardSaleInfo(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void showCardSaleReport(List<ManagerCardSaleRsp.DataBean.StatisticsBean.StoreSaleData> list) {
        MProjectCardReportAdapter reportAdapter = new MProjectCardReportAdapter(getActivity(), list);
        mSlvCard.setAdapter(reportAdapter);
    }

    @Override
    public void showSalesAnalysisData(List<ManagerCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> list) {
        mCardLineChart.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        ManagerCardSaleChartUtils chartUtils = new ManagerCardSaleChartUtils(mCardLineChart, getActivity());
        chartUtils.initCardSaleLineChart(list);
    }

    @Override
    public void showSummaryData(ManagerCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean summaryData) {
        mRefreshLayout.finishRefresh();
        mTvAmount.setText(summaryData.getMemberCardAmount());
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日 " + summaryData.getLastMemberCardAmount());
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周 " + summaryData.getLastMemberCardAmount());
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月 " + summaryData.getLastMemberCardAmount());
        }
    }

    /**
     * These four views are bound by the generated binding class like the fields above; the two
     * date labels show the current period.
     */
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
}
