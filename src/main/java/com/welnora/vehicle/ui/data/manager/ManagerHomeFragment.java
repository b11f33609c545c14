/*
 * Shows the store manager's performance dashboard for a day, week or month range, and lets the
 * user step that range back or forward. Every range change, tab tap and pull-to-refresh ends in
 * mPresenter.getManagerHomeInfo with mTimeType, mStartTime and mEndTime, and these three fields
 * are the shared state of the page. The presenter then calls the show methods of
 * ManagerHomeContract.ViewRenderer. Those methods refill the summary grid, the two store ranking
 * lists and the six charts. initData must build the summary adapter before its first
 * selectTimeType call, because that call sets the adapter's time type and sends the first request.
 */
package com.welnora.vehicle.ui.data.manager;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.PieChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.model.data.manager.AmountSortDataBean;
import com.welnora.vehicle.model.data.manager.ManagerHomeRsp;
import com.welnora.vehicle.mvp.contract.data.manager.ManagerHomeContract;
import com.welnora.vehicle.mvp.datasource.data.manager.ManagerHomeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.manager.ManagerHomePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.common.SummaryDataAdapter;
import com.welnora.vehicle.ui.data.manager.adapter.MHomeAmountSortAdapter;
import com.welnora.vehicle.ui.data.manager.branchshop.BranchShopHomeActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.manager.BusinessAnalysBarChartManager;
import com.welnora.vehicle.utils.data.manager.CarConverPicChartManager;
import com.welnora.vehicle.utils.data.manager.CarDetectBarChartManager;
import com.welnora.vehicle.utils.data.manager.CarRepairBarChartManager;
import com.welnora.vehicle.utils.data.manager.CardSaleBarChartManager;
import com.welnora.vehicle.utils.data.manager.MHCarReceiveBarChartManager;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 店长端首页(业绩统计)
 */
public class ManagerHomeFragment extends BaseFragment implements ManagerHomeContract.ViewRenderer, OnRefreshListener {

    /**
     * ButterKnife assigns each annotated field below from the view with the given id in
     * fragment_manager_home, so none of them can be used before the views are bound.
     */
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.car_repair_bar_chart)
    BarChart mCarRepairBarChart;
    @BindView(R.id.business_bar_chart)
    BarChart mBusinessBarChart;
    @BindView(R.id.card_sale_bar_chart)
    BarChart mCardSaleBarChart;
    @BindView(R.id.car_detect_bar_chart)
    BarChart mCarDetectBarChart;
    @BindView(R.id.car_receive_bar_chart)
    BarChart mCarReceiveBarChart;
    @BindView(R.id.car_radio_piechart)
    PieChart mCarRadioPiechart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.sgv_data)
    NoScrollGridView mSgvData;
    @BindView(R.id.tv_is_amount)
    TextView mTvIsAmount;
    @BindView(R.id.tv_is_radio)
    TextView mTvIsRadio;
    @BindView(R.id.slv_store_summary_amount)
    NonScrollListView mSlvStoreSummaryAmount;
    @BindView(R.id.slv_store_summary_radio)
    NonScrollListView mSlvStoreSummaryRadio;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    /**
     * Set in createPresenter; every data request in this class goes through it.
     */
    private ManagerHomeContract.Presenter mPresenter;
    /**
     * Backing list of the summary grid. The adapter was given this same list object, so
     * showSummaryData refills it in place rather than assigning a new list.
     */
    private List<SummaryDataBean> mSummaryDataList;
    private SummaryDataAdapter mSummaryDataAdapter;
    private MHomeAmountSortAdapter mAmountSortAdapter;
    private MHomeAmountSortAdapter mRadioSortAdapter;
    /**
     * Backing lists of the amount and ratio ranking adapters, refilled in place by
     * showAmountSortDataList and showRadioSortDataList.
     */
    private List<AmountSortDataBean> mAmountDataList;
    private List<AmountSortDataBean> mRadioDataList;
    /**
     * Holds "day", "week" or "month" once selectTimeType has run. The step, refresh and summary
     * methods compare it by string equality, and it is passed unchanged to the presenter.
     */
    private String mTimeType;
    /**
     * Range bounds as strings from TimeUtils, shown as they are in mTvStartTime and mTvEndTime;
     * for "day" both hold the same date.
     */
    private String mStartTime;
    private String mEndTime;


    @OnClick({R.id.iv_time_front, R.id.iv_time_next, R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id
            .tv_is_amount, R.id.tv_is_radio})
    public void onViewClicked(View view) {
        // Arrows step the range. The three tabs select 0 for day, 1 for week and 2 for month. The
        // ranking toggles pass 0 for amount and 1 for ratio.
        switch (view.getId()) {
            case R.id.iv_time_front:
                // 前一时间
                setTimeFront();
                break;
            case R.id.iv_time_next:
                // 后一时间
                setTimeNext();
                break;
            case R.id.tv_day:
                // 日
                selectTimeType(0);
                break;
            case R.id.tv_week:
                // 周
                selectTimeType(1);
                break;
            case R.id.tv_month:
                // 月
                selectTimeType(2);
                break;
            case R.id.tv_is_amount:
                // 按金额
                changeRadioAndAmount(0);
                break;
            case R.id.tv_is_radio:
                // 按比率
                changeRadioAndAmount(1);
                break;
        }
    }

    /**
     * 切换门店排行: 金额/比率
     *
     * @param flag 0: 金额 1: 比率
     */
    private void changeRadioAndAmount(int flag) {
        // Both toggles and both lists are reset first, so exactly one list is visible afterward.
        // Any flag other than 0 picks the ratio view: flag 1 shows mSlvStoreSummaryRadio and hides
        // the amount list.
        mTvIsAmount.setSelected(false);
        mTvIsRadio.setSelected(false);
        mSlvStoreSummaryAmount.setVisibility(View.GONE);
        mSlvStoreSummaryRadio.setVisibility(View.GONE);
        if (flag == 0) {
            // 金额
            mTvIsAmount.setSelected(true);
            mSlvStoreSummaryAmount.setVisibility(View.VISIBLE);
        } else {
            // 比率
            mTvIsRadio.setSelected(true);
            mSlvStoreSummaryRadio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置后一时间
     */
    private void setTimeNext() {
        // If mTimeType matches none of the three types, the range stays as it is, but
        // setTimeAndRequest still reloads it.
        if ("day".equals(mTimeType)) {
            // 时间类型为天,直接设置后一天
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // 找到下周的起止时间点
            String[] timeArr = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            // The next week is looked up from the day after the current end, and both returned
            // bounds are then moved one more day forward before they are stored. A null result, or
            // one not two elements long, keeps the old range.
            if (timeArr != null && timeArr.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(timeArr[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(timeArr[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // 找到下个月的起止时间点
            String[] timeArr = TimeUtils.getMonthAfter(mEndTime);
            // The next month is derived from mEndTime; a result that is null or not two elements
            // long leaves the range unchanged.
            if (timeArr != null && timeArr.length == 2) {
                mStartTime = timeArr[0];
                mEndTime = timeArr[1];
            }
        }
        // Runs for every time type, so the labels and the data reload even when no bound changed.
        setTimeAndRequest();
    }

    /**
     * 设置前一时间
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            // 时间类型为天,直接设置前一天
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // 找到上周的开始时间点
            String[] timeArr = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            // The week found from the day before mStartTime is stored as returned, with neither
            // bound shifted by a day as in setTimeNext.
            if (timeArr != null && timeArr.length == 2) {
                mStartTime = timeArr[0];
                mEndTime = timeArr[1];
            }
        } else if ("month".equals(mTimeType)) {
            // 找到上个月的起始时间点
            String[] timeArr = TimeUtils.getMonthBefore(mStartTime);
            // The previous month is derived from mStartTime, where setTimeNext uses mEndTime for
            // the next month.
            if (timeArr != null && timeArr.length == 2) {
                mStartTime = timeArr[0];
                mEndTime = timeArr[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * Shared tail of both step methods: it updates the two labels, then sends the request for the
     * new range.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getManagerHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 0:日返回当天的起始结束时间, 1: 周, 2: 月
     *
     * @param type
     */
    private void selectTimeType(int type) {
        // All three tabs are cleared first. Type 0 always sets a range, while 1 and 2 select their
        // tab only when TimeUtils returns a two-element array. Otherwise, and for any other type,
        // mTimeType and the bounds keep their old values, no tab stays selected, and the request
        // below still goes out with the old range.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        if (type == 0) {
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
            // The summary adapter receives the same 0, 1 or 2 index that this method was given.
            mSummaryDataAdapter.setTimeType(0);
        } else if (type == 1) {
            String[] timeArr = TimeUtils.getAWeek();
            if (timeArr != null && timeArr.length == 2) {
                mTimeType = "week";
                // Each bound from getAWeek is moved one day later before use, the same shift that
                // setTimeNext applies.
                mStartTime = TimeUtils.getSpecifiedDayAfter(timeArr[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(timeArr[1]);
                mTvWeek.setSelected(true);
                mSummaryDataAdapter.setTimeType(1);
            }
        } else if (type == 2) {
            String[] timeArr = TimeUtils.getAMonth();
            if (timeArr != null && timeArr.length == 2) {
                mTimeType = "month";
                mStartTime = timeArr[0];
                mEndTime = timeArr[1];
                mTvMonth.setSelected(true);
                mSummaryDataAdapter.setTimeType(2);
            }
        }
        // The same label update and request as setTimeAndRequest, written out inline.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getManagerHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manager_home;
    }

    @Override
    protected void initView() {
        // 头尾刷新器样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // 监听刷新内容
        mRefreshLayout.setOnRefreshListener(this);
        // 设置不能加载更多
        mRefreshLayout.setEnableLoadMore(false);
        // 设置可以刷新
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        // The summary adapter must exist before selectTimeType(0), which calls setTimeType on it
        // and sends the first request.
        mSummaryDataList = new ArrayList<>();
        mSummaryDataAdapter = new SummaryDataAdapter(getActivity(), mSummaryDataList);
        mSgvData.setAdapter(mSummaryDataAdapter);

        selectTimeType(0);

        // The ranking lists and adapters are built only after that first request is sent, and they
        // must exist before showAmountSortDataList or showRadioSortDataList run.
        mAmountDataList = new ArrayList<>();
        mRadioDataList = new ArrayList<>();
        mAmountSortAdapter = new MHomeAmountSortAdapter(getActivity(), mAmountDataList);
        mSlvStoreSummaryAmount.setAdapter(mAmountSortAdapter);
        mRadioSortAdapter = new MHomeAmountSortAdapter(getActivity(), mRadioDataList);
        mSlvStoreSummaryRadio.setAdapter(mRadioSortAdapter);

        initListener();
        // Starts with the amount ranking visible and the ratio list hidden.
        changeRadioAndAmount(0);
    }

    private void initListener() {
        // Both ranking adapters send a store tap to the same handler, so a tap in either list
        // opens the branch shop screen for that store.
        mAmountSortAdapter.setAmountSortListener(new MHomeAmountSortAdapter.AmountSortListener() {
            @Override
            public void onAmountStoreClick(AmountSortDataBean bean) {
                showBranchShop(bean);
            }
        });
        mRadioSortAdapter.setAmountSortListener(new MHomeAmountSortAdapter.AmountSortListener() {
            @Override
            public void onAmountStoreClick(AmountSortDataBean bean) {
                showBranchShop(bean);
            }
        });
    }

    private void showBranchShop(AmountSortDataBean bean) {
        // Passes the store id and the company name to BranchShopHomeActivity under the keys
        // storeId and storeName.
        Intent intent = new Intent(getActivity(), BranchShopHomeActivity.class);
        intent.putExtra("storeId", bean.getStoreId());
        intent.putExtra("storeName", bean.getCompanyName());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the current range without changing it; the header spinner is
        // stopped in showSummaryData.
        mPresenter.getManagerHomeInfo(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void showAmountSortDataList(List<AmountSortDataBean> dataBeanList) {
        // Cleared and refilled in place because the adapter holds this same list; a null argument
        // would make addAll throw.
        mAmountDataList.clear();
        mAmountDataList.addAll(dataBeanList);
        mAmountSortAdapter.notifyDataSetChanged();
    }

    @Override
    public void showRadioSortDataList(List<AmountSortDataBean> dataBeanList) {
        // Same in-place refill as the amount list, feeding the ratio adapter.
        mRadioDataList.clear();
        mRadioDataList.addAll(dataBeanList);
        mRadioSortAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSummaryData(ManagerHomeRsp.DataBean.StatisticsBean.SummaryDataBean dataBean) {
        // Only this callback ends the pull-to-refresh animation, so the refresh finishes when the
        // summary arrives.
        mRefreshLayout.finishRefresh();
        mSummaryDataList.clear();
        // An empty amount is shown using the default "0.00" passed to isEmptyDefault.
        mTvAmount.setText(StringUtils.isEmptyDefault(dataBean.getOrderRealAmount(), "0.00"));
        String lastOrderRealAmount = StringUtils.isEmptyDefault(dataBean.getLastOrderRealAmount(), "0.00");
        // The previous-period label follows mTimeType: "week" gives "上周:¥ " followed by the
        // amount. A type that matches none of the three leaves the old label text.
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日:¥ " + lastOrderRealAmount);
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周:¥ " + lastOrderRealAmount);
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月:¥ " + lastOrderRealAmount);
        }
        // Eight tiles are rebuilt in this fixed order, each with the current value, the
        // previous-period value and a ratio. The conversion tile uses getConverCarIncreaseRatio as
        // its ratio.
        mSummaryDataList.add(new SummaryDataBean("接车数", dataBean.getReceiveCarCount(), dataBean
                .getLastReceiveCarCount(), dataBean.getReceiveCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("查车数", dataBean.getDetectCarCount(), dataBean
                .getLastDetectCarCount(), dataBean.getDetectCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("施工数", dataBean.getRepairCarCount(), dataBean
                .getLastRepairCarCount(), dataBean.getRepairCarCountRatio()));
        mSummaryDataList.add(new SummaryDataBean("会员卡销售", dataBean.getMemberCardAmount(), dataBean
                .getLastMemberCardAmount(), dataBean.getMemberCardAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("商品销售", dataBean.getOrderGoodsAmount(), dataBean
                .getLastOrderGoodsAmount(), dataBean.getOrderGoodsAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("工时费", dataBean.getOrderWorkAmount(), dataBean.getLastOrderWorkAmount(),
                dataBean.getOrderWorkAmountRatio()));
        mSummaryDataList.add(new SummaryDataBean("转化率", dataBean.getConverCarRatio(), dataBean
                .getLastConverCarRatio(), dataBean.getConverCarIncreaseRatio()));
        mSummaryDataList.add(new SummaryDataBean("客单价", dataBean.getOrderAtv(), dataBean.getLastOrderAtv(),
                dataBean.getOrderAtvRatio()));
        mSummaryDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDetectCarList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreDetectCarDataBean> dataBeanList) {
        // The chart is hidden when the list is empty, yet a new CarDetectBarChartManager is still
        // created and given the list on every call.
        mCarDetectBarChart.setVisibility(ListUtils.isEmpty(dataBeanList) ? View.GONE : View.VISIBLE);
        new CarDetectBarChartManager(getActivity(), mCarDetectBarChart).initBarData(dataBeanList);
    }

    @Override
    public void showCarRepairList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> dataBeanList) {
        // The same pattern as the detect chart: visibility follows whether the list is empty, and
        // a fresh manager is built on every call.
        mCarRepairBarChart.setVisibility(ListUtils.isEmpty(dataBeanList) ? View.GONE : View.VISIBLE);
        new CarRepairBarChartManager(getActivity(), mCarRepairBarChart).initBarData(dataBeanList);
    }

    @Override
    public void showReceiverCarList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> dataBeanList) {
        // Same hide-when-empty rule; a new MHCarReceiveBarChartManager draws the received-car bars
        // each time.
        mCarReceiveBarChart.setVisibility(ListUtils.isEmpty(dataBeanList) ? View.GONE : View.VISIBLE);
        new MHCarReceiveBarChartManager(getActivity(), mCarReceiveBarChart).initBarData(dataBeanList);
    }

    @Override
    public void showCarConverList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean> dataBeanList) {
        // The pie chart follows the same rule, drawn through initPieChartData instead of
        // initBarData.
        mCarRadioPiechart.setVisibility(ListUtils.isEmpty(dataBeanList) ? View.GONE : View.VISIBLE);
        new CarConverPicChartManager(getActivity(), mCarRadioPiechart).initPieChartData(dataBeanList);
    }

    @Override
    public void showCardSaleList(List<ManagerHomeRsp.DataBean.StatisticsBean.StoreCardDataBean> dataBeanList) {
        // Same hide-when-empty rule and fresh manager for the card sale bars.
        mCardSaleBarChart.setVisibility(ListUtils.isEmpty(dataBeanList) ? View.GONE : View.VISIBLE);
        new CardSaleBarChartManager(getActivity(), mCardSaleBarChart).initBarData(dataBeanList);
    }

    @Override
    public void showBusinessAnalysisList(List<ManagerHomeRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> dataBeanList) {
        // Same hide-when-empty rule and fresh manager for the business analysis bars.
        mBusinessBarChart.setVisibility(ListUtils.isEmpty(dataBeanList) ? View.GONE : View.VISIBLE);
        new BusinessAnalysBarChartManager(getActivity(), mBusinessBarChart).initBarData(dataBeanList);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment is the view for both the presenter and the datasource. The presenter is
        // kept in mPresenter for the request calls above.
        mPresenter = new ManagerHomePresenterImpl(this, new ManagerHomeDatasourceImpl(this));
        return mPresenter;
    }
}
