/*
 * Shows a branch store's dashboard: a grid of summary figures compared with the previous period,
 * bar charts for revenue, received cars and repaired cars, a pie chart for conversion, and a line
 * chart comparing chosen mechanics. Every data load is one presenter call, getManagerHomeInfo,
 * with the store id, a period type ("day", "week" or "month") and start/end date strings. That
 * call is made when the period type changes, when the arrows step the period, and on
 * pull-to-refresh, and the presenter answers through the show* callbacks. The mechanic line chart
 * combines state from two separate callbacks (analysis data and mechanic list) with the analysis
 * type picked in a dialog, and is redrawn only by onSelectArtificerConfirm.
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
import com.jn.chart.charts.PieChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.common.MechanicsBean;
import com.welnora.vehicle.model.data.common.SelectArtificerBean;
import com.welnora.vehicle.model.data.common.SummaryDataBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp.DataBean.StatisticsBean.StoreConverCarDataBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp.DataBean.StatisticsBean.StoreRealAmountDataBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean;
import com.welnora.vehicle.model.data.manager.branchshop.BranchShopHomeRsp.DataBean.StatisticsBean.StoreRepairCarDataBean;
import com.welnora.vehicle.mvp.contract.data.manager.branchshop.BranchShopHomeContract;
import com.welnora.vehicle.mvp.datasource.data.manager.branchshop.BranchShopHomeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.manager.branchshop.BranchShopHomePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.common.SummaryDataAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSArtificerAnlysiscChartUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSCarConverPicChartUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSCarReceiveBarChartUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSCarRepairBarChartUtils;
import com.welnora.vehicle.utils.data.manager.branchshop.BSSaleAmoutBarChartUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.dialog.data.BSHomeSelectAnalysisDialog;
import com.welnora.vehicle.widiget.dialog.data.BSHomeSelectArtificerDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view through ViewRenderer and as the pull-to-refresh listener, so both
 * data callbacks and refresh gestures land here.
 */
public class BranchShopHomeFragment extends BaseFragment implements BranchShopHomeContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.sgv_data)
    NoScrollGridView mSgvData;
    @BindView(R.id.car_radio_piechart)
    PieChart mCarRadioPiechart;
    @BindView(R.id.sale_amount_bar_chart)
    BarChart mSaleAmountBarChart;
    @BindView(R.id.car_receive_bar_chart)
    BarChart mCarReceiveBarChart;
    @BindView(R.id.car_repair_bar_chart)
    BarChart mCarRepairBarChart;
    @BindView(R.id.artificer_analysics_line_chart)
    LineChart mArtificerAnalysicsLineChart;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.tv_select_car_type)
    TextView mTvSelectCarType;
    @BindView(R.id.ll_select_car_type)
    LinearLayout mLlSelectCarType;
    @BindView(R.id.tv_select_artificer)
    TextView mTvSelectArtificer;
    @BindView(R.id.ll_select_artificer)
    LinearLayout mLlSelectArtificer;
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
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;

    /**
     * Read once in onAttach from the "storeId" argument; an absent key gives "" rather than null,
     * and that value is sent unchanged with every request.
     */
    private String mStoreId;
    /**
     * Holds "day", "week" or "month"; it selects the previous-period label in showSummaryData and
     * the date arithmetic in the step methods.
     */
    private String mTimeType;
    /**
     * Start and end are date strings produced by TimeUtils; in day mode both hold the same date.
     */
    private String mStartTime;
    private String mEndTime;
    private SummaryDataAdapter mSummaryDataAdapter;
    /**
     * Backing list owned by the adapter; it is cleared and refilled in place so the adapter's
     * reference stays valid.
     */
    private List<SummaryDataBean> mSummaryDataList;
    private BranchShopHomeContract.Presenter mPresenter;
    /**
     * Null until the first analysis callback, and while null the mechanic chart stays hidden.
     */
    private MechanicAnalysisDataBean mMechanicAnalysisData;
    /**
     * Currently chosen mechanics, each tagged with its index in mMechanicsList; always rebuilt
     * from the beans' check flags, never edited directly.
     */
    private List<SelectArtificerBean> mSelectArtificer;
    /**
     * Kept as a field so the listener's onConfirm can dismiss the dialog it belongs to.
     */
    private BSHomeSelectArtificerDialog mSelectArtificerDlg;
    /**
     * Own copy of the last mechanic list; the check flags on its beans are the real selection
     * state.
     */
    private List<MechanicsBean> mMechanicsList;
    /**
     * 0 receive, 1 conversion, 2 repair; as an int field it starts at 0, so receive data is
     * charted until the dialog changes it.
     */
    private int mAnalysisType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_branch_shop_home;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is off, so only a pull-down gesture reaches onRefresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {

        // The adapter must exist before selectTimeType runs below, because that method calls
        // mSummaryDataAdapter.setTimeType.
        mSummaryDataList = new ArrayList<>();
        mSummaryDataAdapter = new SummaryDataAdapter(getActivity(), mSummaryDataList);
        mSgvData.setAdapter(mSummaryDataAdapter);

        // 初始化数据
        mSelectArtificer = new ArrayList<>();

        // 默认天
        selectTimeType(0);

    }

    /**
     * 获取 storeId
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here; the fragment has to be created with an arguments
        // bundle.
        mStoreId = getArguments().getString("storeId", "");
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The same fragment is passed as the view to both presenter and datasource; the typed
        // field is kept because the base return type does not expose getManagerHomeInfo.
        mPresenter = new BranchShopHomePresenterImpl(this, new BranchShopHomeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh re-requests the current period without moving the dates; the spinner is stopped
        // only when showSummaryData calls finishRefresh.
        mPresenter.getManagerHomeInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    /**
     * Period buttons change the dates and trigger a request, while the two selectors only change
     * how already loaded mechanic data is charted.
     */
    @OnClick({R.id.iv_time_front, R.id.iv_time_next, R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.ll_select_car_type, R.id.ll_select_artificer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_time_front:
                //时间前推
                setTimeFront();
                break;
            case R.id.iv_time_next:
                //时间后推
                setTimeNext();
                break;
            case R.id.tv_day:
                // 按天
                selectTimeType(0);
                break;
            case R.id.tv_week:
                // 按周
                selectTimeType(1);
                break;
            case R.id.tv_month:
                // 按月
                selectTimeType(2);
                break;
            case R.id.ll_select_car_type:
                // 选择分析类型
                showSelectAnalysis();
                break;
            case R.id.ll_select_artificer:
                // 选择技师
                showSelectArtificer();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSummaryData(BranchShopHomeRsp.DataBean.StatisticsBean.SummaryDataBean mSummaryData) {

        // 关闭刷新
        mRefreshLayout.finishRefresh();

        // 清空数据
        mSummaryDataList.clear();
        // 总营业额
        mTvAmount.setText(StringUtils.isEmptyDefault(mSummaryData.getOrderRealAmount(), "0.00"));

        // "0.00" is passed as the fallback for an empty previous amount; for example in week mode
        // a missing value shows "上周:¥ 0.00", and an unrecognised mTimeType leaves the label
        // unchanged.
        String lastAmount = StringUtils.isEmptyDefault(mSummaryData.getLastOrderRealAmount(), "0.00");
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日:¥ " + lastAmount);
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周:¥ " + lastAmount);
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月:¥ " + lastAmount);
        }

        // 接车数
        mSummaryDataList.add(new SummaryDataBean("接车数", mSummaryData.getReceiveCarCount(), mSummaryData.getLastReceiveCarCount(),
                mSummaryData.getReceiveCarCountRatio()));

        // 查车数
        mSummaryDataList.add(new SummaryDataBean("查车数", mSummaryData.getDetectCarCount(), mSummaryData.getLastDetectCarCount(),
                mSummaryData.getDetectCarCountRatio()));

        // 施工数
        mSummaryDataList.add(new SummaryDataBean("施工数", mSummaryData.getRepairCarCount(), mSummaryData.getLastRepairCarCount(),
                mSummaryData.getRepairCarCountRatio()));

        // 会员卡销售
        mSummaryDataList.add(new SummaryDataBean("会员卡销售", mSummaryData.getMemberCardAmount(), mSummaryData.getLastMemberCardAmount(),
                mSummaryData.getMemberCardAmountRatio()));

        // 商品销售
        mSummaryDataList.add(new SummaryDataBean("商品销售", mSummaryData.getOrderGoodsAmount(), mSummaryData.getLastOrderGoodsAmount(),
                mSummaryData.getOrderGoodsAmountRatio()));

        // 工时费
        mSummaryDataList.add(new SummaryDataBean("工时费", mSummaryData.getOrderWorkAmount(), mSummaryData.getLastOrderWorkAmount(),
                mSummaryData.getOrderWorkAmountRatio()));

        // 转化率
        mSummaryDataList.add(new SummaryDataBean("转化率", mSummaryData.getConverCarRatio(), mSummaryData.getLastConverCarRatio(),
                mSummaryData.getConverCarIncreaseRatio()));

        // 客单价
        mSummaryDataList.add(new SummaryDataBean("客单价", mSummaryData.getOrderAtv(), mSummaryData.getLastOrderAtv(),
                mSummaryData.getOrderAtvRatio()));

        // The eight tiles are always added in this fixed order, so the grid layout depends on this
        // sequence; notification is needed because the list was mutated in place.
        mSummaryDataAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreReceiveCarData(List<StoreReceiveCarDataBean> storeReceiveCarData) {
        // An empty list hides the chart, but the data is still handed to a freshly created helper
        // each time this callback arrives.
        mCarReceiveBarChart.setVisibility(ListUtils.isEmpty(storeReceiveCarData) ? View.GONE : View.VISIBLE);

        BSCarReceiveBarChartUtils mCarReceiveBarChartUtils =
                new BSCarReceiveBarChartUtils(getActivity(), mCarReceiveBarChart);

        mCarReceiveBarChartUtils.initBarData(storeReceiveCarData);
    }

    @Override
    public void showStoreRepairCarData(List<StoreRepairCarDataBean> storeRepairCarData) {
        // Same pattern as the receive chart: hide on empty, then rebuild through a new helper.
        mCarRepairBarChart.setVisibility(ListUtils.isEmpty(storeRepairCarData) ? View.GONE : View.VISIBLE);

        BSCarRepairBarChartUtils mCarRepairBarChartUtils =
                new BSCarRepairBarChartUtils(getActivity(), mCarRepairBarChart);

        mCarRepairBarChartUtils.initBarData(storeRepairCarData);
    }

    @Override
    public void showStoreConverCarData(List<StoreConverCarDataBean> storeConverCarData) {
        // The conversion pie chart follows the same hide-then-draw pattern.
        mCarRadioPiechart.setVisibility(ListUtils.isEmpty(storeConverCarData) ? View.GONE : View.VISIBLE);

        BSCarConverPicChartUtils mCarConverPicChartUtils =
                new BSCarConverPicChartUtils(getActivity(), mCarRadioPiechart);
        mCarConverPicChartUtils.initPieChartData(storeConverCarData);
    }

    @Override
    public void showStoreRealAmoutData(List<StoreRealAmountDataBean> storeRealAmountData) {
        // Revenue bars follow the same hide-then-draw pattern.
        mSaleAmountBarChart.setVisibility(ListUtils.isEmpty(storeRealAmountData) ? View.GONE : View.VISIBLE);

        BSSaleAmoutBarChartUtils mSaleAmoutBarChartUtils =
                new BSSaleAmoutBarChartUtils(getActivity(), mSaleAmountBarChart);
        mSaleAmoutBarChartUtils.initBarData(storeRealAmountData);
    }

    @Override
    public void showMechanicAnalysisData(MechanicAnalysisDataBean mechanicAnalysisData) {
        // Only stored, not drawn; the chart picks up this data when showSelectArtificerList calls
        // onSelectArtificerConfirm, or when the user changes the analysis type or mechanics.
        mMechanicAnalysisData = mechanicAnalysisData;
    }

    @Override
    public void showSelectArtificerList(List<MechanicsBean> mMechanicsList) {
        // The parameter shadows the field, so "this." marks the stored copy; the old selection is
        // discarded before the new list is copied in.
        mSelectArtificer.clear();

        if (this.mMechanicsList == null) {
            this.mMechanicsList = new ArrayList<>();
        } else {
            this.mMechanicsList.clear();
        }
        this.mMechanicsList.addAll(mMechanicsList);

        // 默认选中前3名
        if (!ListUtils.isEmpty(this.mMechanicsList)) {
            // mCount becomes min(size, 3): five mechanics check indices 0 to 2, and two mechanics
            // check indices 0 and 1.
            int mCount = 0;
            if (this.mMechanicsList.size() >= 3) {
                mCount = 3;
            } else if (this.mMechanicsList.size() >= 2) {
                mCount = 2;
            } else if (this.mMechanicsList.size() >= 1) {
                mCount = 1;
            }
            for (int i = 0; i < mCount; i++) {
                MechanicsBean mBean = this.mMechanicsList.get(i);
                // Setting the flag keeps the beans in step with mSelectArtificer, since
                // selectArtificer later rebuilds the selection from these flags.
                mBean.setCheck(true);
                mSelectArtificer.add(new SelectArtificerBean(i, mBean.getTrueName()));
            }
        }
        // Redrawn for the new period either way; with no mechanics the chart is hidden.
        onSelectArtificerConfirm();
    }

    /**
     * 设置时间，并刷新数据
     */
    private void setTimeAndRequest() {
        // 设置时间
        mTvStartTime.setText(mStartTime);
        // Shared tail of both arrow handlers: show the new bounds, then request that period.
        mTvEndTime.setText(mEndTime);

        // 刷新 接口
        mPresenter.getManagerHomeInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    /**
     * 时间前选一天|周|月
     */
    private void setTimeFront() {
        // Day mode moves back one day and collapses the range to that single date.
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // 当前时间的前一天
            String mBeforeDay = TimeUtils.getSpecifiedDayBefore(mStartTime);
            // Stepping start back one day lands inside the previous week, and its [start, end]
            // pair replaces both bounds; any result that is not a two-element array leaves the
            // dates unchanged, yet a request is still sent.
            String[] mWeeks = TimeUtils.getSpecifiedWeekBefore(mBeforeDay);

            if (mWeeks != null && mWeeks.length == 2) {
                mStartTime = mWeeks[0];
                mEndTime = mWeeks[1];
            }

        } else if ("month".equals(mTimeType)) {
            // The previous month is derived from the current start date and applied only when two
            // bounds come back.
            String[] mMonths = TimeUtils.getMonthBefore(mStartTime);

            if (mMonths != null && mMonths.length == 2) {
                mStartTime = mMonths[0];
                mEndTime = mMonths[1];
            }

        }

        // Runs for every type, so a click always issues a request even if the dates did not move.
        setTimeAndRequest();
    }

    /**
     * 时间选后一天|周|月
     */
    private void setTimeNext() {
        // Day mode moves forward one day, keeping start equal to end.
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // 当前时间的后一天
            String mBeforeDay = TimeUtils.getSpecifiedDayAfter(mEndTime);
            // The day after the current end falls in the next week; both returned bounds are then
            // shifted one day further, the same offset selectTimeType applies to getAWeek, so the
            // stepped weeks line up with the initial one.
            String[] mWeeks = TimeUtils.getSpecifiedWeekAfter(mBeforeDay);

            if (mWeeks != null && mWeeks.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(mWeeks[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(mWeeks[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // Unlike the backward step, the next month is derived from the end date.
            String[] mMonths = TimeUtils.getMonthAfter(mEndTime);

            if (mMonths != null && mMonths.length == 2) {
                mStartTime = mMonths[0];
                mEndTime = mMonths[1];
            }

        }

        setTimeAndRequest();
    }

    /**
     * 选择时间类型
     *
     * @param i 0:天 1:周 2:月
     */
    private void selectTimeType(int i) {
        // All three tabs are cleared first so exactly one remains selected when the chosen branch
        // succeeds.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);

        // Day mode starts at today for both bounds, and the adapter's time type uses the same
        // 0/1/2 codes as this parameter.
        if (i == 0) {
            // 重置选中时间类型
            mTimeType = "day";
            // 设置时间
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
            mSummaryDataAdapter.setTimeType(0);
        } else if (i == 1) {
            // 重置选中时间类型
            String[] aWeek = TimeUtils.getAWeek();
            // When getAWeek does not return two bounds, mTimeType, the dates and the adapter keep
            // their previous values, no tab is left selected, and the request below still goes
            // out.
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                // 设置时间
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
                mTvWeek.setSelected(true);
                mSummaryDataAdapter.setTimeType(1);
            }
        } else if (i == 2) {
            // Month mode uses getAMonth's bounds as returned, without the one-day shift applied to
            // weeks, and follows the same fallback as week when the bounds are missing.
            String[] aMonth = TimeUtils.getAMonth();

            if (aMonth != null && aMonth.length == 2) {

                mTimeType = "month";

                // 设置时间
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];

                mTvMonth.setSelected(true);
                mSummaryDataAdapter.setTimeType(2);
            }
        }

        // 设置时间
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        // Called from initData as well, so the presenter must already exist when initData runs.
        mPresenter.getManagerHomeInfo(mStoreId, mTimeType, mStartTime, mEndTime);
    }

    /**
     * 选择分析类型
     */
    private void showSelectAnalysis() {
        // A new dialog is built on each click, so it keeps no state between openings.
        BSHomeSelectAnalysisDialog mSelectAnalysisDlg = new BSHomeSelectAnalysisDialog(getActivity());
        mSelectAnalysisDlg.setOnSelectAnalysis(new BSHomeSelectAnalysisDialog.OnSelectAnalysis() {
            @Override
            public void onSelectAnalysis(int type, String mStr) {
                // Changing the type only redraws from data already held; no new request is made.
                mAnalysisType = type;
                mTvSelectCarType.setText(mStr);

                // 执行操作
                onSelectArtificerConfirm();
            }
        });

        mSelectAnalysisDlg.show();
    }

    private void onSelectArtificerConfirm() {
        // Either missing piece hides the chart: no mechanic selected, or no analysis data received
        // yet.
        if (ListUtils.isEmpty(mSelectArtificer) || mMechanicAnalysisData == null) {
            mArtificerAnalysicsLineChart.setVisibility(View.GONE);
            return;
        }
        mArtificerAnalysicsLineChart.setVisibility(View.VISIBLE);

        // A new chart helper is created on each redraw rather than reused.
        BSArtificerAnlysiscChartUtils mCartificerAnalysicsChartUtils =
                new BSArtificerAnlysiscChartUtils(mArtificerAnalysicsLineChart, getActivity());

        // 0: 接车  1： 转化  2： 施工
        if (mAnalysisType == 0) {
            // The type chooses which series is charted for the selected mechanics; a value outside
            // 0 to 2 leaves the chart visible but draws nothing.
            mCartificerAnalysicsChartUtils.initReceiveCarData(mMechanicAnalysisData.getMechanicReceiveCarAnalysisData(), mSelectArtificer);
        } else if (mAnalysisType == 1) {
            mCartificerAnalysicsChartUtils.initConverCarData(mMechanicAnalysisData.getMechanicConverCarAnalysisData(), mSelectArtificer);
        } else if (mAnalysisType == 2) {
            mCartificerAnalysicsChartUtils.initRepairCarData(mMechanicAnalysisData.getMechanicRepairCarAnalysisData(), mSelectArtificer);
        }

    }

    private void showSelectArtificer() {

        // Also covers the case where the mechanic list has not arrived yet, since the field stays
        // null until then.
        if (ListUtils.isEmpty(mMechanicsList)) {
            ToastUtils.shortToast(getActivity(), "技师列表为空");
            return;
        }

        // The dialog receives mMechanicsList itself, so toggling a bean's check flag here is the
        // same state the dialog shows.
        mSelectArtificerDlg = new BSHomeSelectArtificerDialog(getActivity(), mMechanicsList);
        mSelectArtificerDlg.setArtificerSelectListener(new BSHomeSelectArtificerDialog.ArtificerSelectListener() {
            @Override
            public void onArtificerSelect(int mIndex) {
                // Guards against an index beyond the list, which would otherwise make get() throw.
                if (ListUtils.isEmpty(mMechanicsList)) {
                    return;
                }
                if (mIndex >= mMechanicsList.size()) {
                    return;
                }

                MechanicsBean mBean = mMechanicsList.get(mIndex);

                // The tapped bean's flag is inverted, so a tap both selects and deselects.
                boolean mCheck = !mBean.isCheck();

                // At most five may be chosen: with five selected, checking a sixth is refused with
                // a toast, while unchecking is always allowed and drops the count to four.
                if (!(mSelectArtificer.size() < 5) && mCheck) {
                    ToastUtil.show(getActivity(), "最多只能选择5位技师！");
                    return;
                }

                mBean.setCheck(mCheck);

                // Rebuilds mSelectArtificer right away so the size check above sees the current
                // count on the next tap.
                selectArtificer();

            }

            @Override
            public void onConfirm() {
                // The chart is redrawn before validation, so an empty selection hides it while the
                // dialog stays open with a toast until at least one mechanic is chosen.
                onSelectArtificerConfirm();
                if (ListUtils.isEmpty(mSelectArtificer)) {
                    ToastUtil.show(getActivity(), "至少选择一位技师");
                    return;
                }
                mSelectArtificerDlg.dismiss();
            }
        });
        mSelectArtificerDlg.show();
    }

    /**
     * 选择技师
     */
    private void selectArtificer() {
        // Rebuilt in list order with each mechanic's list index; for example checks at positions 0
        // and 3 give entries (0, name0) and (3, name3).
        mSelectArtificer.clear();

        for (int i = 0; i < mMechanicsList.size(); i++) {
            MechanicsBean bean = mMechanicsList.get(i);

            if (bean.isCheck()) {
                mSelectArtificer.add(new SelectArtificerBean(i, bean.getTrueName()));
            }
        }
    }


}
