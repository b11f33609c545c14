/*
 * Shows work statistics for a day, week or month range: four counters, two ring pie charts and a
 * horizontal per-person list. The selected range lives in the shared fields mType, mStartTime and
 * mEndTime. Tab selection, the previous and next arrows and initData each rewrite these fields,
 * show the dates in the two labels and ask the presenter for that range. The presenter answers
 * through showTodayWork, which fills the counters and hands the business and conversion
 * sub-objects to the two chart builders. Those builders read the center label size and color that
 * initView sets, so initView has to have run before any reply is rendered.
 */
package com.welnora.vehicle.ui.mine;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.openxu.cview.chart.bean.ChartLable;
import com.openxu.cview.chart.piechart.PieChart;
import com.openxu.cview.chart.piechart.PieChartLableView;
import com.openxu.cview.chart.piechart.PieChartLayout;
import com.openxu.utils.DensityUtil;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.mine.PersonTotalBean;
import com.welnora.vehicle.model.today.TodayPicBean;
import com.welnora.vehicle.model.today.TodayWorkRsp;
import com.welnora.vehicle.mvp.contract.today.TodayContract;
import com.welnora.vehicle.mvp.datasource.today.TodayDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.today.TodayPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.mine.adapter.PersonTotalListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.DialogUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class TodayMoreActivity extends BaseActivity
        implements TodayContract.ViewRenderer{

    /**
     * Set only in createPresenter; every range change calls getTodayWorkHistory on it, so
     * createPresenter must have run before initData or any tab or arrow click.
     */
    private TodayContract.Presenter mPresenter;

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SegmentTabLayout mSlidingTab;
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;
    @BindView(R.id.tv_receive_count)
    TextView mTvReceiveCount;
    @BindView(R.id.tv_input_report_count)
    TextView mTvInputReportCount;
    @BindView(R.id.tv_push_report_count)
    TextView mTvPushReportCount;
    @BindView(R.id.tv_repair_count)
    TextView mTvRepairCount;
    @BindView(R.id.pie_find)
    PieChartLayout mPieFind;
    @BindView(R.id.pic_change)
    PieChartLayout mPicChange;
    @BindView(R.id.pic_find_lable)
    PieChartLableView mPicFindLable;
    @BindView(R.id.pie_find_chart)
    PieChart mPieFindChart;
    @BindView(R.id.pie_change_lable)
    PieChartLableView mPieChangeLable;
    @BindView(R.id.pie_change_chart)
    PieChart mPieChangeChart;
    @BindView(R.id.tv_business_count)
    TextView mTvBusinessCount;
    @BindView(R.id.tv_business_urgent_count)
    TextView mTvBusinessUrgentCount;
    @BindView(R.id.tv_change_count)
    TextView mTvChangeCount;
    @BindView(R.id.tv_change_urgent_count)
    TextView mTvChangeUrgentCount;
    @BindView(R.id.rcv_total)
    RecyclerView mRcvTotal;
    @BindView(R.id.refreshLayout)
    ScrollView mRefreshLayout;

    /**
     * Tab labels for day, week and month; onTabSelect maps their positions 0, 1 and 2 to the type
     * strings "day", "week" and "month".
     */
    private String[] mTabListData = {"按日", "按周", "按月"};
    private List<PersonTotalBean> mPersonTotalList;
    private PersonTotalListAdapter mPersonTotalListAdapter;

    /**
     * Current query range: mType decides how setTimeFront and setTimeNext step, and the two dates
     * are the strings TimeUtils returns, sent to the presenter unchanged.
     */
    private String mType, mStartTime, mEndTime;
    /**
     * Holds the latest tip dialog so that its own close callback can dismiss it; each showDialog
     * call replaces it.
     */
    private Dialog mDialog;

    /**
     * Center label text size in pixels and its color, filled in initView and read by both chart
     * builders.
     */
    private int mPicTextSize, mPicTextColor;

    /**
     * 饼图初始化
     */
    private void initPic() {
        // Configures the finding-rate ring with a 12 dp ring width converted to pixels, a
        // zero-length tag line and numeric tags; setBusinessData calls this again before every
        // data update, so these settings are reapplied each time.
        mPieFind.setRingWidth(DensityUtil.dip2px(this, 12));
        mPieFind.setLineLenth(DensityUtil.dip2px(this, 0));
        mPieFind.setTagType(PieChartLayout.TAG_TYPE.TYPE_NUM);
        mPieFind.setTagModul(PieChartLayout.TAG_MODUL.MODEUL_NULL);
        mPieFind.setDebug(false);
        mPieFind.setLoading(false);
    }

    private void initChangePic() {
        // Same settings as initPic, applied to the conversion ring; setChangeData reapplies them
        // before each update.
        mPicChange.setRingWidth(DensityUtil.dip2px(this, 12));
        mPicChange.setLineLenth(DensityUtil.dip2px(this, 0));
        mPicChange.setTagType(PieChartLayout.TAG_TYPE.TYPE_NUM);
        mPicChange.setTagModul(PieChartLayout.TAG_MODUL.MODEUL_NULL);
        mPicChange.setDebug(false);
        mPicChange.setLoading(false);
    }

    /**
     * 初始化 tab
     */
    private void initViewPagerAndTabLayout() {
        mSlidingTab.setTabData(mTabListData);
        // onTabSelect rebuilds the range from TimeUtils.getToday, getAWeek or getAMonth rather
        // than from the range currently shown, then displays and requests it.
        mSlidingTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 0) {
                    mType = "day";
                    mStartTime = TimeUtils.getToday();
                    mEndTime = TimeUtils.getToday();
                } else if (position == 1) {
                    // 本周的起止日期
                    String[] week = TimeUtils.getAWeek();
                    // If getAWeek returns null or anything but two entries, mType and both dates
                    // keep their previous values, and that previous range is what gets redisplayed
                    // and requested below.
                    if (week != null && week.length == 2) {
                        mType = "week";
                        // 起止日期各取后一天
                        mStartTime = TimeUtils.getSpecifiedDayAfter(week[0]);
                        mEndTime = TimeUtils.getSpecifiedDayAfter(week[1]);
                    }
                } else if (position == 2) {
                    // 本月的起止日期
                    String[] month = TimeUtils.getAMonth();
                    // Same fallback as the week case: a missing or malformed month result leaves
                    // the old range in place.
                    if (month != null && month.length == 2) {
                        mType = "month";
                        mStartTime = month[0];
                        mEndTime = month[1];
                    }
                }

                mTvStartTime.setText(mStartTime);
                mTvEndTime.setText(mEndTime);
                // Same display-then-request sequence as setTimeAndRequest.
                mPresenter.getTodayWorkHistory(mType, mStartTime, mEndTime);
            }
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 设置监听
     */
    private void onListener() {
        mPersonTotalListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the person-name child id is handled; any other child id falls through the
                // switch and does nothing.
                switch (view.getId()) {
                    case R.id.tv_person_name:
                        ToastUtils.shortToast(TodayMoreActivity.this, "name");
                        break;
                }
            }
        });
    }

    private void setBusinessData(TodayWorkRsp.DataBean.HistoryDataBean.BusinessBean business) {
        // 创建数据结果集
        initPic();
        // Two slices are built from the business counts, each labeled with its own count; for
        // example, detectAllCount 20 and businessBadCount 5 give slices of 20 and 5 labeled with
        // those numbers. The list is passed to setChartData together with TodayPicBean.class and
        // the property names "Numner" and "Name".
        List alRect = new ArrayList<>();
        alRect.add(new TodayPicBean(business.getDetectAllCount(), "检查项" + business.getDetectAllCount() + "个"));
        alRect.add(new TodayPicBean(business.getBusinessBadCount(), "急需处理" + business.getBusinessBadCount() + "个"));

        // 设置中间的中心标签
        List<ChartLable> listLable  = new ArrayList<>();
        // The problem ratio is passed through isEmptyInitZero before it becomes the center label
        // text, drawn with the size and color prepared in initView.
        String problemRatio = StringUtils.isEmptyInitZero(business.getProblemRatio());
        ChartLable centerLable = new ChartLable(problemRatio,
                mPicTextSize, mPicTextColor);
        listLable.add(centerLable);

        mPieFind.setChartData(TodayPicBean.class,
                "Numner", "Name", alRect, listLable);
    }

    private void setChangeData(TodayWorkRsp.DataBean.HistoryDataBean.ConverBean conver) {
        initChangePic();
        // Same shape as setBusinessData, but the slices are converBadCount and detectBadCount and
        // the center text is the conversion ratio.
        List alRect = new ArrayList<>();
        alRect.add(new TodayPicBean(conver.getConverBadCount(), "施工数" + conver.getConverBadCount() + "个"));
        alRect.add(new TodayPicBean(conver.getDetectBadCount(), "急需处理" + conver.getDetectBadCount() + "个"));

        List<ChartLable> listLable  = new ArrayList<>();
        String converRatio = StringUtils.isEmptyInitZero(conver.getConverRatio());
        ChartLable centerLable = new ChartLable(converRatio,
                mPicTextSize, mPicTextColor);
        listLable.add(centerLable);

        mPicChange.setChartData(TodayPicBean.class,
                "Numner", "Name", alRect, listLable);
    }

    /**
     * 设置业务布局
     * @param view
     * @param width
     * @param height
     */
    private void setPieChartLayout(View view, int width, int height) {
        // The view's existing layout params are changed in place, so the view must already have
        // params from its parent; setLayoutParams then applies the new size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 设置日期并请求接口
     */
    private void setTimeAndRequest() {
        // Shared by both arrow handlers: the range is shown first and then requested, and the
        // reply comes back through showTodayWork.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getTodayWorkHistory(mType, mStartTime, mEndTime);
    }

    /**
     * 时间向前
     */
    private void setTimeFront() {
        // 1、day还是week、month？
        // 2、各取前一个、或一个月、所在周
        if ("day".equals(mType)) {
            // Day mode steps one day back and keeps the end equal to the start, so the range
            // always covers a single day.
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mType)) {
            // 上一周的起止日期
            String[] week = TimeUtils.getSpecifiedWeekBefore(
                    TimeUtils.getSpecifiedDayBefore(mStartTime));
            // Taking the day before the current start lands inside the previous week, whose bounds
            // come from getSpecifiedWeekBefore. A null or wrong-length result leaves the range
            // unchanged, but setTimeAndRequest still requests it again.
            if (week != null && week.length == 2) {
                mStartTime = week[0];
                mEndTime = week[1];
            }
        } else if ("month".equals(mType)) {
            // 上一个月的起止日期
            String[] month = TimeUtils.getMonthBefore(mStartTime);
            // The previous month is derived from the current start date, with the same fallback as
            // the week case.
            if (month != null && month.length == 2) {
                mStartTime = month[0];
                mEndTime = month[1];
            }
        }

        setTimeAndRequest();
    }

    /**
     * 时间向后
     */
    private void setTimeNext() {
        // 1、day还是week、month？
        // 2、各取后一个、或一个月、所在周
        if ("day".equals(mType)) {
            // Day mode steps one day forward and keeps the end equal to the start.
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mType)) {
            // 下一周的起止日期，各取后一天
            String[] week = TimeUtils.getSpecifiedWeekAfter(
                    TimeUtils.getSpecifiedDayAfter(mEndTime));
            // The day after the current end is used to find the following week. A null or
            // wrong-length result keeps the old range, which is still requested again.
            if (week != null && week.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(week[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(week[1]);
            }
        } else if ("month".equals(mType)) {
            // 下一个月的起止日期
            String[] month = TimeUtils.getMonthAfter(mEndTime);
            // The next month is derived from the current end date; a null or wrong-length result
            // keeps the old range.
            if (month != null && month.length == 2) {
                mStartTime = month[0];
                mEndTime = month[1];
            }
        }

        setTimeAndRequest();
    }

    private void showDialog(String text) {
        // The close callback dismisses whatever mDialog refers to at click time, which is this
        // dialog unless a later showDialog call has replaced it.
        mDialog = DialogUtils.getTipDialog(this, text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity is both the renderer the presenter reports to and the datasource's
        // constructor argument.
        mPresenter = new TodayPresenterImpl(this,
                new TodayDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_more;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("历史数据");

        // 初始化 tab
        initViewPagerAndTabLayout();

        // 重置饼图大小
        int height = BaseUtils.getScreenWidth(this) / 3;
        // Each chart container and chart is forced square at a third of the screen width; for
        // example, 1080 px gives 360 x 360, and integer division drops the remainder, so 1000 px
        // gives 333.
        setPieChartLayout(mPieFind, height, height);
        setPieChartLayout(mPicChange, height, height);
        setPieChartLayout(mPieFindChart, height, height);
        setPieChartLayout(mPieChangeChart, height, height);

        // 设置当数据为0时，是否显示0的圆
        mPieFind.setShowZeroPart(true);
        mPicChange.setShowZeroPart(true);
        mPieFindChart.setShowZeroPart(true);
        mPieChangeChart.setShowZeroPart(true);

        // 修改扇形配色
        int[][] arrColorRgb = {{231, 170, 30}, {242, 73, 41}};
        // Both rings share the same two RGB triples, one for each of the two slices the builders
        // add.
        mPieFind.setArrColorRgb(arrColorRgb);
        mPicChange.setArrColorRgb(arrColorRgb);

        // 设置chartView中心标签的字体大小和颜色（数字百分比）
        mPicTextSize = DensityUtil.sp2px(this, 12);
        // Kept in fields because the chart builders run only later, from showTodayWork, when a
        // presenter reply arrives.
        mPicTextColor = getResources().getColor(R.color.gray_66);

        // 个人效率统计
        mPersonTotalList = new ArrayList<>();
        // The adapter is built over mPersonTotalList, which starts empty.
        mPersonTotalListAdapter = new PersonTotalListAdapter(
                R.layout.item_person_total_list, mPersonTotalList);

        // 横向排布
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvTotal.setLayoutManager(linearLayoutManager);
        mRcvTotal.setAdapter(mPersonTotalListAdapter);

        // Called after the adapter is created, because onListener dereferences
        // mPersonTotalListAdapter.
        onListener();
    }

    @Override
    protected void initData() {
        // 按日查询当前数据
        mType = "day";
        // Starts in day mode with both ends on TimeUtils.getToday. The request is sent before the
        // rings are configured, and the builders reconfigure them anyway when data arrives.
        mStartTime = TimeUtils.getToday();
        mEndTime = TimeUtils.getToday();
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        mPresenter.getTodayWorkHistory(mType, mStartTime, mEndTime);

        // 初始化饼图
        initPic();
        // 转换率
        initChangePic();
    }

    /**
     * The arrows step the range. The help icons show a tip dialog giving the finding rate as
     * urgent items over checked items and the conversion rate as built items over urgent items.
     */
    @OnClick({R.id.iv_time_front, R.id.iv_time_next, R.id.iv_business_help, R.id.iv_change_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_time_front:
                setTimeFront();
                break;
            case R.id.iv_time_next:
                setTimeNext();
                break;
            case R.id.iv_business_help:
                showDialog("问题发现率=急需处理/检测项");
                break;
            case R.id.iv_change_help:
                showDialog("转化率=施工数/急需处理数");
                break;
        }
    }

    @Override
    public void showTodayWork(TodayWorkRsp.DataBean dataBean) {
        TodayWorkRsp.DataBean.HistoryDataBean historyData = dataBean.getHistoryData();
        // A null historyData leaves every counter and chart unchanged.
        if (historyData != null) {
            // 收报数
            mTvReceiveCount.setText("" + historyData.getReceivedCount());

            // 录入报告数
            mTvInputReportCount.setText("" + historyData.getImportReportCount());

            // 推送报告数
            mTvPushReportCount.setText("" + historyData.getPushReportCount());

            // 维修数
            mTvRepairCount.setText("" + historyData.getRepairCount());

            // 检查项
            int detectAllCount = 0;
            // 急需处理(检查项)
            int businessBadCount = 0;

            TodayWorkRsp.DataBean.HistoryDataBean.BusinessBean business = historyData.getBusiness();
            // When business is null, the two business labels still show zero counts and the
            // finding ring keeps whatever it showed before.
            if (business != null) {
                // 检查项
                detectAllCount = business.getDetectAllCount();
                // 急需处理(检查项)
                businessBadCount = business.getBusinessBadCount();

                setBusinessData(business);
            }
            mTvBusinessCount.setText("检查项" + detectAllCount + "个");
            mTvBusinessUrgentCount.setText("急需处理" + businessBadCount + "个");

            // 施工数
            int converBadCount = 0;
            // 急需处理(施工数)
            int detectBadCount = 0;

            TodayWorkRsp.DataBean.HistoryDataBean.ConverBean conver = historyData.getConver();
            // When conver is null, the two conversion labels show zero and the conversion ring
            // keeps its previous contents.
            if (conver != null) {
                // 施工数
                converBadCount = conver.getConverBadCount();
                // 急需处理(施工数)
                detectBadCount = conver.getDetectBadCount();

                setChangeData(conver);
            }
            mTvChangeCount.setText("施工数" + converBadCount + "个");
            mTvChangeUrgentCount.setText("急需处理" + detectBadCount + "个");
        }
    }
}
