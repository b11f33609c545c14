/*
 * Shows work statistics for a chosen day, week or month: two counts, two bar charts and a pie
 * chart, with arrows that step the range back or forward and pull-to-refresh to reload it. Tab
 * clicks go through selectTimeType, and arrow clicks go through setTimeFront or setTimeNext. Each
 * of these rewrites the shared mTimeType, mStartTime and mEndTime, shows the dates and asks the
 * presenter for data. The presenter answers through the show* callbacks, which fill the views.
 * createPresenter must have set mPresenter before initData runs, because the first selectTimeType
 * call uses it at once.
 */
package com.welnora.vehicle.ui.data.artificer;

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
import com.welnora.vehicle.model.data.artificer.ArtificerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerProjectContract;
import com.welnora.vehicle.mvp.datasource.data.artificer.ArtificerProjectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.artificer.ArtificerProjectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.artificer.ArtificerProjectCardSaleBarChat;
import com.welnora.vehicle.utils.data.artificer.ArtificerProjectConfirmBarChat;
import com.welnora.vehicle.utils.data.artificer.ArtificerProjectRadioPicChartUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Acts as the presenter's view renderer and as its own refresh listener, so refresh gestures and
 * data results both come back into this object.
 */
public class ArtificerProjectFragment extends BaseFragment implements ArtificerProjectContract.ViewRenderer,
        OnRefreshListener {


    /**
     * The bound view fields are assigned and later nulled directly by the binding class in the
     * same package, so they cannot be private.
     */
    @BindView(R.id.tv_day)
    TextView mTvDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_month)
    TextView mTvMonth;
    @BindView(R.id.tv_receiver_cart_count)
    TextView mTvReceiverCartCount;
    @BindView(R.id.tv_confirm_count)
    TextView mTvConfirmCount;
    @BindView(R.id.project_percent_pie_chart)
    PieChart mProjectPercentPieChart;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    //SmartRefreshLayout
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.project_confirm_bar_chart)
    BarChart mProjectConfirmBarChart;
    @BindView(R.id.card_sale_bar_chart)
    BarChart mCardSaleBarChart;
    /**
     * These two arrows step the current range one unit back or forward.
     */
    @BindView(R.id.iv_time_front)
    ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.iv_time_next)
    ImageView mIvTimeNext;


    /**
     * Set only in createPresenter, and used by every data request.
     */
    private ArtificerProjectContract.Presenter mPresenter;
    /**
     * Holds "day", "week" or "month" and is null until the first selectTimeType call; the arrow
     * handlers branch on it.
     */
    private String mTimeType;
    /**
     * Together with mEndTime, this is the date range shown in the two text views and sent with
     * every request; in day mode both hold the same date.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Maps 0, 1 and 2 to day, week and month. For week or month, the fields change only when
     * TimeUtils returns a two-element array; otherwise the previous type and range are displayed
     * and requested again.
     */
    private void selectTimeType(int type) {

        // Every tab is cleared first so that at most one ends up selected.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);

        if (type == 0) {//day
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (type == 1) {//week
            String[] aWeek = TimeUtils.getAWeek();
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                // Both week bounds are moved one day later before use, whereas the month pair is
                // used as returned.
                mStartTime = TimeUtils.getSpecifiedDayAfter(aWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(aWeek[1]);
                mTvWeek.setSelected(true);
            }
        } else if (type == 2) {//month
            String[] aMonth = TimeUtils.getAMonth();
            if (aMonth != null && aMonth.length == 2) {
                mTimeType = "month";
                mStartTime = aMonth[0];
                mEndTime = aMonth[1];
                mTvMonth.setSelected(true);
            }
        }


        // Any type value other than 0, 1 or 2 changes nothing and simply re-sends the current
        // range.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        // 数据请求
        mPresenter.getProjectInfo(mTimeType, mStartTime, mEndTime);

    }

    // 时间加减
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        // 数据请求
        mPresenter.getProjectInfo(mTimeType, mStartTime, mEndTime);
    }


    // 时间向前
    private void setTimeFront() {

        if ("day".equals(mTimeType)) {

            // start time 减少一天
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            // The end copies the start so a day range always covers a single date.
            mEndTime = mStartTime;

        } else if ("week".equals(mTimeType)) {
            // start 上一周的时间
            String[] lastDay = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            // A null or wrong-sized result leaves the range as it was, and that range is still
            // requested again below.
            if (lastDay != null && lastDay.length == 2) {
                mStartTime = lastDay[0];
                mEndTime = lastDay[1];
            }
        } else if ("month".equals(mTimeType)) {
            // start 上一个月
            String[] lastMonth = TimeUtils.getMonthBefore(mStartTime);
            if (lastMonth != null && lastMonth.length == 2) {
                mStartTime = lastMonth[0];
                mEndTime = lastMonth[1];
            }
        }


        setTimeAndRequest();

    }

    // 时间向后
    private void setTimeNext() {

        if ("day".equals(mTimeType)) {
            // start time 增加一天
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;

        } else if ("week".equals(mTimeType)) {
            // start 下一周的时间
            String[] nextWeek = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (nextWeek != null && nextWeek.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(nextWeek[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(nextWeek[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // start 下一个月
            String[] lastMonth = TimeUtils.getMonthAfter(mEndTime);
            // If TimeUtils gives no valid pair, the old range is kept and requested again.
            if (lastMonth != null && lastMonth.length == 2) {
                mStartTime = lastMonth[0];
                mEndTime = lastMonth[1];
            }
        }


        setTimeAndRequest();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artificer_project;
    }

    /**
     * Only pull-down refresh is enabled, and this fragment handles it in onRefresh.
     */
    @Override
    protected void initView() {

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    /**
     * This starts on the day tab, which also triggers the first data request.
     */
    @Override
    protected void initData() {
        // 默认日数据
        selectTimeType(0);
    }


    /**
     * A single handler serves all five clickable views, dispatching on the view id.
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
     * The same fragment is handed to both the presenter and the data source. The presenter is also
     * kept in mPresenter and returned to the base class.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ArtificerProjectPresenterImpl(this, new ArtificerProjectDatasourceImpl(this));
        return mPresenter;
    }


    /**
     * Reloads the current range without changing the time type or the dates.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // 数据请求
        mPresenter.getProjectInfo(mTimeType, mStartTime, mEndTime);
    }


    /**
     * Among the callbacks, this is the only one that ends the refresh indicator.
     */
    @Override
    public void showSummaryData(ArtificerProjectRsp.DataBean.StatisticsBean.SummaryDataBean bean) {
        mRefreshLayout.finishRefresh();
        // 显示接车单数、竣工单
        mTvReceiverCartCount.setText(bean.getReceiveCarCount());
        mTvConfirmCount.setText(bean.getRepairCarCount());
    }

    @Override
    public void showMemberCardData(List<ArtificerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> rsp) {

        // The chart is hidden when the list is empty. A new helper is built on every call, and it
        // is handed the list either way.
        mCardSaleBarChart.setVisibility(ListUtils.isEmpty(rsp) ? View.GONE : View.VISIBLE);
        new ArtificerProjectCardSaleBarChat(getActivity(), mCardSaleBarChart).initBarData(rsp);
    }

    @Override
    public void showProjectAnalysis(List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> rsp) {
        // The project bar chart follows the same hide-then-draw pattern as the card sale chart.
        mProjectConfirmBarChart.setVisibility(ListUtils.isEmpty(rsp) ? View.GONE : View.VISIBLE);
        new ArtificerProjectConfirmBarChat(getActivity(), mProjectConfirmBarChart).initBarData(rsp);
    }

    @Override
    public void showProjectRadioData(List<ArtificerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> rsp) {

        // The pie chart is hidden or shown the same way before it is redrawn.
        mProjectPercentPieChart.setVisibility(ListUtils.isEmpty(rsp) ? View.GONE : View.VISIBLE);
        new ArtificerProjectRadioPicChartUtils(getActivity(), mProjectPercentPieChart).initPieChartData(rsp);
    }

}
