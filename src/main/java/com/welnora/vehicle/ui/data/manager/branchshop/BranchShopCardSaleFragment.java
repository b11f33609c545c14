/*
 * Shows member-card sales for one store over a day, week or month: a summary amount with the
 * previous period's figure, a line chart of sales analysis data and a per-mechanic sales list.
 * mTimeType, mStartTime and mEndTime hold the current period. selectTimeType, setTimeFront and
 * setTimeNext update these fields and each then calls mPresenter.getCardSaleInfo with the store id
 * and that period. The presenter answers through the three show methods of the ViewRenderer
 * contract, and pull-to-refresh repeats the request for the unchanged period.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopCardSaleRsp;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopCardSaleContract;
import com.welnora.vehicle.mvp.datasource.data.manager.branchshop.BranchShopCardSaleDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.manager.branchshop.BranchShopCardSalePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.manager.adapter.branchshop.BSProjectCardReportAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSCardSaleChartUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BranchShopCardSaleFragment extends BaseFragment implements BranchShopCardSaleContract.ViewRenderer, OnRefreshListener {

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
    @BindView(R.id.tv_report_item_name)
    TextView mTvReportItemName;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;

    /**
     * Kept as the contract type so the fragment can call getCardSaleInfo; it is set in
     * createPresenter, which has to run before initData or any click.
     */
    private BranchShopCardSaleContract.Presenter mPresenter;

    /**
     * Read from the fragment arguments and sent unchanged with every request.
     */
    private String mStoreId;
    // TimeType - day：天，week：周,month:月
    private String mTimeType;
    /**
     * The bounds of the current period, as strings from TimeUtils; the stepping methods derive the
     * next period from them.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_branch_shop_card_sale;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this fragment both as its view and through the data source, and the
        // same instance is returned to the base class.
        mPresenter = new BranchShopCardSalePresenterImpl(this, new BranchShopCardSaleDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        mTvReportItemName.setText("技师名字");
    }

    @Override
    protected void initData() {
        // The first load is the current day, which also marks the day tab as selected and sends
        // the first request.
        selectTimeType(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mStoreId = getArguments().getString("storeId", "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh reuses the stored period, so it reloads what is shown rather than resetting to
        // today.
        mPresenter.getCardSaleInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void showCardSaleReport(List<BranchShopCardSaleRsp.DataBean.StatisticsBean.MechanicSaleDataBean> mechanicSaleData) {
        // A new adapter is built on every response, replacing the previous list contents
        // wholesale.
        BSProjectCardReportAdapter mBSProjectCardReportAdapter = new BSProjectCardReportAdapter(getActivity(), mechanicSaleData);
        mSlvCard.setAdapter(mBSProjectCardReportAdapter);
    }

    @Override
    public void showSalesAnalysisData(List<BranchShopCardSaleRsp.DataBean.StatisticsBean.SalesAnalysisDataBean> salesAnalysisData) {
        // An empty list hides the chart, but the chart utility is still run with that list.
        mCardLineChart.setVisibility(ListUtils.isEmpty(salesAnalysisData) ? View.GONE : View.VISIBLE);
        BSCardSaleChartUtils utils = new BSCardSaleChartUtils(mCardLineChart, getActivity());
        utils.initCardSaleLineChart(salesAnalysisData);
    }

    @Override
    public void showSummaryData(BranchShopCardSaleRsp.DataBean.StatisticsBean.SummaryDataBean summaryData) {
        // The refresh indicator is closed here and in no other method of this class.
        mRefreshLayout.finishRefresh();
        mTvAmount.setText(summaryData.getMemberCardAmount());
        // The prefix for the previous-period amount follows mTimeType; any other value leaves
        // mTvLastAmount unchanged.
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日 " + summaryData.getLastMemberCardAmount());
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周 " + summaryData.getLastMemberCardAmount());
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月 " + summaryData.getLastMemberCardAmount());
        }
    }

    @OnClick({R.id.iv_time_front, R.id.iv_time_next, R.id.tv_day, R.id.tv_week, R.id.tv_month})
    public void onViewClicked(View view) {
        // The tabs map to the type codes 0, 1 and 2 of selectTimeType; the arrows step the current
        // period back or forward.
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
     * 选择周期
     *
     * @param type 0：天，1：周，2：月
     */
    private void selectTimeType(int type) {
        // All three tabs are cleared first, so only the tab for the chosen type ends up selected.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        if (type == 0) {
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (type == 1) {
            String[] aWeek = TimeUtils.getAWeek();
            // The week and month branches change state only when TimeUtils returns exactly two
            // bounds. Otherwise the previous type and range are kept, no tab stays selected, and
            // the request below still runs with the old values.
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                // Both week bounds from getAWeek are moved one day later through
                // getSpecifiedDayAfter.
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
                mTvWeek.setSelected(true);
            }
        } else if (type == 2) {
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
        mPresenter.getCardSaleInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    private void setTimeFront() {
        // Day mode keeps start and end equal: if both are day D, one press moves start to D-1 and
        // copies it into end.
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // For weeks, the day before the current start is handed to getSpecifiedWeekBefore, and
            // its two bounds are used as returned.
            String[] aWeek = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (aWeek != null && aWeek.length == 2) {
                mStartTime = aWeek[0];
                mEndTime = aWeek[1];
            }
        } else if ("month".equals(mTimeType)) {
            // Stepping a month back is computed from the current start date.
            String[] aMonth = TimeUtils.getMonthBefore(mStartTime);
            if (aMonth != null && aMonth.length == 2) {
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
            }
        }

        setTimeAndRequest();
    }

    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The day after the current end is handed to getSpecifiedWeekAfter, and both returned
            // bounds are shifted one day later, the same way selectTimeType builds a week.
            String[] aWeek = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (aWeek != null && aWeek.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // Stepping a month forward is computed from the current end date. An array that is not
            // two long leaves the range unchanged, but the request is still sent.
            String[] aMonth = TimeUtils.getMonthAfter(mEndTime);
            if (aMonth != null && aMonth.length == 2) {
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
            }
        }

        setTimeAndRequest();
    }

    /**
     * Shared tail of both stepping methods: it refreshes the two date labels, then requests data
     * for the new period.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        mPresenter.getCardSaleInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }
}
