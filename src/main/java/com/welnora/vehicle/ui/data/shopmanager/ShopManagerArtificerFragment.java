/*
 * Drives a technician statistics screen for a shop manager: a day, week or month period that can
 * be stepped backward and forward, several bar and pie charts, a summary amount, and a line chart
 * comparing the chosen technicians. Each period change or pull-to-refresh sends mTimeType,
 * mStartTime and mEndTime to the presenter's getShopManagerArtificerInfo. The presenter then calls
 * the show* methods, which hide their chart when the data is empty and otherwise pass it to a
 * chart helper. The technician line chart is drawn only by onSelectArtificerConfirm. It depends on
 * shared state: the stored analysis data, the selection list, the check flags in mMechanicsList
 * and mAnalysisType. selectTimeType uses mPresenter, so it relies on createPresenter having set it
 * before initData runs.
 */
package com.welnora.vehicle.ui.data.shopmanager;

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
import com.welnora.vehicle.model.data.shopmanager.ShopManagerArtificerRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerArtificerContract;
import com.welnora.vehicle.mvp.datasource.data.shopmanager.ShopManagerArtificerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.shopmanager.ShopManagerArtificerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.data.shopmanager.SMArtificerAmountBarChat;
import com.welnora.vehicle.utils.data.shopmanager.SMArtificerAmountRadioPicChartUtils;
import com.welnora.vehicle.utils.data.shopmanager.SMArtificerAnlysiscChartUtils;
import com.welnora.vehicle.utils.data.shopmanager.SMArtificerCarRepairBarChat;
import com.welnora.vehicle.utils.data.shopmanager.SMArtificerDetectCarRadioBarChat;
import com.welnora.vehicle.utils.data.shopmanager.SMArtificerReceiveCarBarChat;
import com.welnora.vehicle.vin.utils.ToastUtil;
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
 * Serves both as the presenter's view renderer and as its own pull-to-refresh listener, so a
 * refresh re-requests the current period.
 */
public class ShopManagerArtificerFragment extends BaseFragment implements ShopManagerArtificerContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.car_receive_bar_chart)
    BarChart mCarReceiveBarChart;
    @BindView(R.id.car_repair_bar_chart)
    BarChart mCarRepairBarChart;
    @BindView(R.id.master_business_line_chart)
    LineChart mMasterBusinessLineChart;
    @BindView(R.id.sale_amount_bar_chart)
    BarChart mSaleAmountBarChart;
    @BindView(R.id.sale_master_pie_chart)
    PieChart mSaleMasterPieChart;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.ll_select_artificer)
    LinearLayout mLlSelectArtificer;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.car_detect_radio_bar_chart)
    BarChart mCarDetectRadioBarChart;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;
    @BindView(R.id.ll_select_car_type)
    LinearLayout mLlSelectCarType;
    @BindView(R.id.tv_select_car_type)
    TextView mTvSelectCarType;
    private String mTimeType;// 时间类型day week month
    private String mStartTime;//开始时间
    private String mEndTime;//结束时间
    /**
     * Set in createPresenter and used by every request path: selectTimeType, setTimeAndRequest and
     * onRefresh.
     */
    private ShopManagerArtificerContract.Presenter mPresenter;
    /**
     * 0 selects receive-car analysis, 1 conversion and 2 repair. Any other value leaves the line
     * chart visible without new data. The default of 0 means receive-car analysis is shown first.
     */
    private int mAnalysisType;
    /**
     * Kept as a field so the onConfirm callback can dismiss the dialog it belongs to.
     */
    private BSHomeSelectArtificerDialog mSelectArtificerDlg;
    /**
     * Each entry pairs an index into mMechanicsList with that technician's true name. The list is
     * rebuilt from the check flags rather than edited in place.
     */
    private List<SelectArtificerBean> mSelectArtificer;
    /**
     * Filled by showSelectArtificerList. The check flag on each bean is the source from which the
     * selection is rebuilt. The selection dialog receives this same list.
     */
    private List<MechanicsBean> mMechanicsList;
    /**
     * Latest analysis data from the presenter. While it is null the line chart stays hidden.
     */
    private ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean mMechanicAnalysisData;

    /**
     * Redraws the line chart for the current selection, choosing the data series by mAnalysisType.
     * The chart is hidden when nothing is selected or no analysis data has arrived. A new chart
     * helper is created on each call.
     */
    private void onSelectArtificerConfirm() {
        if (ListUtils.isEmpty(mSelectArtificer) || mMechanicAnalysisData == null) {
            mMasterBusinessLineChart.setVisibility(View.GONE);
            return;
        }
        mMasterBusinessLineChart.setVisibility(View.VISIBLE);
        SMArtificerAnlysiscChartUtils saaChartUtils = new SMArtificerAnlysiscChartUtils(mMasterBusinessLineChart, getActivity());
        if (mAnalysisType == 0) {
            saaChartUtils.initReceiveCarData(mMechanicAnalysisData.getMechanicReceiveCarAnalysisData(), mSelectArtificer);
        } else if (mAnalysisType == 1) {
            saaChartUtils.initConverCarData(mMechanicAnalysisData.getMechanicConverCarAnalysisData(), mSelectArtificer);
        } else if (mAnalysisType == 2) {
            saaChartUtils.initRepairCarData(mMechanicAnalysisData.getMechanicRepairCarAnalysisData(), mSelectArtificer);
        }
    }

    /**
     * 刷新选择的技师数据列表
     */
    private void selectArtificer() {
        mSelectArtificer.clear();
        for (int i = 0; i < mMechanicsList.size(); i++) {
            MechanicsBean mechanicsBean = mMechanicsList.get(i);
            boolean isCheck = mechanicsBean.isCheck();
            if (isCheck) {
                mSelectArtificer.add(new SelectArtificerBean(i, mechanicsBean.getTrueName()));
            }
        }
    }

    /**
     * All three tabs are cleared first so at most one stays selected. If getAWeek or getAMonth
     * does not return exactly two values, the type and dates keep their previous values and no tab
     * is selected. The request is still sent with those old values.
     */
    private void selectTimeType(int selectTimeIndex) {
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        if (selectTimeIndex == 0) {
            mTimeType = "day";
            //当前时间
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (selectTimeIndex == 1) {
            String[] weekDay = TimeUtils.getAWeek();
            if (weekDay != null && weekDay.length == 2) {
                mTimeType = "week";
                mStartTime = TimeUtils.getSpecifiedDayAfter(weekDay[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(weekDay[1]);
                mTvWeek.setSelected(true);
            }
        } else if (selectTimeIndex == 2) {
            String[] monthDay = TimeUtils.getAMonth();
            if (monthDay != null && monthDay.length == 2) {
                mTimeType = "month";
                mStartTime = monthDay[0];
                mEndTime = monthDay[1];
                mTvMonth.setSelected(true);
            }
        }
        // The labels and the request always use the same fields, so the display matches what was
        // asked for.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getShopManagerArtificerInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 设置时间，和请求时间
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getShopManagerArtificerInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 前一个时间
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            String timeBefore = TimeUtils.getSpecifiedDayBefore(mStartTime);
            String[] weekDay = TimeUtils.getSpecifiedWeekBefore(timeBefore);
            if (weekDay != null && weekDay.length == 2) {
                mStartTime = weekDay[0];
                mEndTime = weekDay[1];
            }
        } else if ("month".equals(mTimeType)) {
            String[] monthDay = TimeUtils.getMonthBefore(mStartTime);
            if (monthDay != null && monthDay.length == 2) {
                mStartTime = monthDay[0];
                mEndTime = monthDay[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * 后一个时间
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            String timeAfter = TimeUtils.getSpecifiedDayAfter(mEndTime);
            String[] weekDay = TimeUtils.getSpecifiedWeekAfter(timeAfter);
            if (weekDay != null && weekDay.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(weekDay[0]);//后一个时间
                mEndTime = TimeUtils.getSpecifiedDayAfter(weekDay[1]);
            }
        } else if ("month".equals(mTimeType)) {
            String[] monthDay = TimeUtils.getMonthAfter(mEndTime);
            if (monthDay != null && monthDay.length == 2) {
                mStartTime = monthDay[0];
                mEndTime = monthDay[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * A new dialog is built each time. A choice only stores the type and label and redraws from
     * the analysis data already held; no new request is sent.
     */
    private void showSelectAnalysis() {
        BSHomeSelectAnalysisDialog selectAnalysisDialog = new BSHomeSelectAnalysisDialog(getActivity());
        selectAnalysisDialog.setOnSelectAnalysis(new BSHomeSelectAnalysisDialog.OnSelectAnalysis() {
            @Override
            public void onSelectAnalysis(int analysisType, String analysisName) {
                mAnalysisType = analysisType;
                mTvSelectCarType.setText(analysisName);
                onSelectArtificerConfirm();
            }
        });
        selectAnalysisDialog.show();
    }

    /**
     * Needs a non-empty technician list, which the presenter supplies. Before that, only a toast
     * is shown.
     */
    private void showSelectArtificer() {
        if (ListUtils.isEmpty(mMechanicsList)) {
            ToastUtils.shortToast(getActivity(), "技师列表为空");
            return;
        }
        mSelectArtificerDlg = new BSHomeSelectArtificerDialog(getActivity(), mMechanicsList);
        mSelectArtificerDlg.setArtificerSelectListener(new BSHomeSelectArtificerDialog.ArtificerSelectListener() {
            @Override
            public void onArtificerSelect(int selectIndex) {
                if (!ListUtils.isEmpty(mMechanicsList)) {
                    if (selectIndex >= mMechanicsList.size()) {
                        return;
                    }
                    MechanicsBean mechanicsBean = mMechanicsList.get(selectIndex);
                    boolean mechanicsBeanIsCheck = !mechanicsBean.isCheck();
                    // Only checking a sixth technician is blocked; unchecking is always allowed.
                    // For example, with 5 selected, tapping an unchecked bean shows the toast,
                    // while tapping a checked one leaves 4.
                    if (mSelectArtificer.size() >= 5 && mechanicsBeanIsCheck) {
                        ToastUtil.show(getActivity(), "最多只能选择5位技师！");
                        return;
                    }
                    mechanicsBean.setCheck(mechanicsBeanIsCheck);
                    selectArtificer();
                }
            }

            @Override
            public void onConfirm() {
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_manager_artificer;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);//开启或者禁止加载更多
        mRefreshLayout.setEnableRefresh(true);//开启或者禁止下拉刷新
    }

    @Override
    protected void initData() {
        mSelectArtificer = new ArrayList<>();
        selectTimeType(0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getShopManagerArtificerInfo(mTimeType, mStartTime, mEndTime);
    }

    @OnClick({R.id.iv_time_front, R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.iv_time_next, R.id.ll_select_artificer,
            R.id.ll_select_car_type
    })
    public void onViewClicked(View view) {
        // Period buttons change the dates and request again. The two selectors only open dialogs.
        switch (view.getId()) {
            case R.id.iv_time_front:
                setTimeFront();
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
            case R.id.iv_time_next:
                setTimeNext();
                break;
            case R.id.ll_select_artificer://选择技师
                showSelectArtificer();
                break;
            case R.id.ll_select_car_type://选择分析类型
                showSelectAnalysis();
                break;
        }
    }

    @Override
    public void showConverCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreConverCarDataBean> storeConverCarData) {
        boolean isEmpty = ListUtils.isEmpty(storeConverCarData);
        mCarDetectRadioBarChart.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        SMArtificerDetectCarRadioBarChat saicRadioBarChat = new SMArtificerDetectCarRadioBarChat(getActivity(), mCarDetectRadioBarChart);
        saicRadioBarChat.initBarData(storeConverCarData);
    }

    @Override
    public void showMechanicAnalysisData(ShopManagerArtificerRsp.DataBean.StatisticsBean.MechanicAnalysisDataBean mechanicAnalysisData) {
        // Only stored here. The line chart is drawn by onSelectArtificerConfirm when the
        // technician list, which the presenter always sends after this data, arrives.
        mMechanicAnalysisData = mechanicAnalysisData;
    }

    @Override
    public void showRealAmountData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountDataBean> storeRealAmountData) {
        boolean isEmpty = ListUtils.isEmpty(storeRealAmountData);
        mSaleAmountBarChart.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        SMArtificerAmountBarChat saaBarChat = new SMArtificerAmountBarChat(getActivity(), mSaleAmountBarChart);
        saaBarChat.initBarData(storeRealAmountData);
    }

    @Override
    public void showRealAmountRatioData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRealAmountRatioDataBean> storeRealAmountRatioData) {
        boolean isEmpty = ListUtils.isEmpty(storeRealAmountRatioData);
        mSaleMasterPieChart.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        SMArtificerAmountRadioPicChartUtils saarPicChartUtils = new SMArtificerAmountRadioPicChartUtils(getActivity(), mSaleMasterPieChart);
        saarPicChartUtils.initPieChartData(storeRealAmountRatioData);
    }

    @Override
    public void showReceiveCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreReceiveCarDataBean> storeReceiveCarData) {
        boolean isEmpty = ListUtils.isEmpty(storeReceiveCarData);
        mCarReceiveBarChart.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        SMArtificerReceiveCarBarChat smReceiveCarBarChat = new SMArtificerReceiveCarBarChat(getActivity(), mCarReceiveBarChart);
        smReceiveCarBarChat.initBarData(storeReceiveCarData);
    }

    @Override
    public void showRepairCarData(List<ShopManagerArtificerRsp.DataBean.StatisticsBean.StoreRepairCarDataBean> storeRepairCarData) {
        boolean isEmpty = ListUtils.isEmpty(storeRepairCarData);
        mCarRepairBarChart.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        SMArtificerCarRepairBarChat carRepairBarChat = new SMArtificerCarRepairBarChat(getActivity(), mCarRepairBarChart);
        carRepairBarChat.initBarData(storeRepairCarData);
    }

    @Override
    public void showSelectArtificerList(List<MechanicsBean> artificerList) {
        // A new list drops the previous selection. The index of each selection entry refers to
        // this new list. The line chart is redrawn for the new period either way; with no
        // technicians it is hidden.
        mSelectArtificer.clear();
        if (mMechanicsList == null) {
            mMechanicsList = new ArrayList<>();
        } else {
            mMechanicsList.clear();
        }
        mMechanicsList.addAll(artificerList);
        if (!ListUtils.isEmpty(mMechanicsList)) {
            // Preselects the first min(size, 3) technicians. For example, 5 technicians give
            // indexes 0 to 2 checked, and 2 technicians give both. The check flags are set on the
            // beans passed in from the presenter.
            int selectArtificerSize = 0;
            if (mMechanicsList.size() >= 3) {
                selectArtificerSize = 3;
            } else if (mMechanicsList.size() >= 2) {
                selectArtificerSize = 2;
            } else if (mMechanicsList.size() >= 1) {
                selectArtificerSize = 1;
            }
            for (int i = 0; i < selectArtificerSize; i++) {
                MechanicsBean mechanicsBean = mMechanicsList.get(i);
                mechanicsBean.setCheck(true);
                mSelectArtificer.add(new SelectArtificerBean(i, mechanicsBean.getTrueName()));
            }
        }
        onSelectArtificerConfirm();
    }

    @Override
    public void showSummaryData(ShopManagerArtificerRsp.DataBean.StatisticsBean.SummaryDataBean summaryData) {
        mRefreshLayout.finishRefresh();
        mTvAmount.setText(summaryData.getOrderRealAmount());
        if ("day".equals(mTimeType)) {
            mTvLastAmount.setText("昨日 " + summaryData.getLastOrderRealAmount());
        } else if ("week".equals(mTimeType)) {
            mTvLastAmount.setText("上周 " + summaryData.getLastOrderRealAmount());
        } else if ("month".equals(mTimeType)) {
            mTvLastAmount.setText("上月 " + summaryData.getLastOrderRealAmount());
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ShopManagerArtificerPresenterImpl(this, new ShopManagerArtificerDatasourceImpl(this));
        return mPresenter;
    }
}
