/*
 * Shows order statistics for a chosen day, week or month: the receive-car and repair-car counts, a
 * line chart, and an order list with an optional link to the full order screen. The current period
 * is kept as a type string plus start and end date strings. The tabs reset the period through
 * TimeUtils, the arrow buttons step it backward or forward, and pull-to-refresh reloads it. Every
 * change ends in the presenter's getOrderInfo call, and the presenter answers through the show
 * methods, where showMore also ends the refresh animation.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jn.chart.charts.LineChart;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.artificer.ArtificerOrderRsp;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerOrderContract;
import com.welnora.vehicle.mvp.datasource.data.artificer.ArtificerOrderDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.artificer.ArtificerOrderPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.artificer.adapter.ArtificerOrderAdapter;
import com.welnora.vehicle.ui.order.OrderManagerActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.artificer.ArtificerOrderLineChartUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师订单页面
 */
public class ArtificerOrderFragment extends BaseFragment implements ArtificerOrderContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.tv_day) TextView mTvDay;
    @BindView(R.id.tv_week) TextView mTvWeek;
    @BindView(R.id.tv_month) TextView mTvMonth;
    @BindView(R.id.tv_receiver_cart_count) TextView mTvReceiverCartCount;
    @BindView(R.id.tv_confirm_count) TextView mTvConfirmCount;
    @BindView(R.id.data_line_chart) LineChart mDataLineChart;
    @BindView(R.id.slv_order) NonScrollListView mSlvOrder;
    @BindView(R.id.rootview) NestedScrollView mRootview;
    @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_time_front) ImageView mIvTimeFront;
    @BindView(R.id.tv_start_time) TextView mTvStartTime;
    @BindView(R.id.tv_end_time) TextView mTvEndTime;
    @BindView(R.id.iv_time_next) ImageView mIvTimeNext;
    @BindView(R.id.tv_show_more) TextView mTvShowMore;

    private ArtificerOrderContract.Presenter mPresenter;
    /**
     * initData hands this same list instance to the adapter, so it must be changed in place rather
     * than reassigned, or the list view will not see new orders.
     */
    private List<ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean> mOrderList;
    private ArtificerOrderAdapter mOrderAdapter;

    /**
     * Holds "day", "week" or "month" once selectTimeType has run; the two date strings are shown
     * in the time labels and sent to the presenter exactly as TimeUtils returns them.
     */
    private String mTimeType;//day week month
    private String mStartTime;
    private String mEndTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artificer_order;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        // Only pull-down refresh is used; it reloads the current period and is ended in showMore.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        mOrderList = new ArrayList<>();
        mOrderAdapter = new ArtificerOrderAdapter(getActivity(), mOrderList);
        mSlvOrder.setAdapter(mOrderAdapter);

        // Starts on the day tab, which also sends the first request, so mPresenter must already be
        // set by createPresenter before this runs.
        selectTimeType(0);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ArtificerOrderPresenterImpl(this, new ArtificerOrderDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Requests the period already shown again; a refresh never changes the selection.
        mPresenter.getOrderInfo(mTimeType, mStartTime, mEndTime);
    }

    @OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.iv_time_front, R.id.iv_time_next, R.id.tv_show_more})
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
            case R.id.tv_show_more:
                showMoreOrder();
                break;
        }
    }

    /**
     * 选中时间类型
     *
     * @param type 类型 0、day 1、week 2、month
     */
    private void selectTimeType(int type) {
        //取消text的选中状态
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);

        // For week or month, if TimeUtils returns null or an array whose length is not two, the
        // type and both dates keep their previous values, yet all tabs stay deselected and the old
        // period is requested again.
        if (type == 0) {
            //day
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (type == 1) {
            //week
            String[] weeks = TimeUtils.getAWeek();
            if (weeks != null && weeks.length == 2) {
                mTimeType = "week";
                // The week bounds from getAWeek are each moved one day later before use, while the
                // month bounds are used as returned.
                mStartTime = TimeUtils.getSpecifiedDayAfter(weeks[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(weeks[1]);
                mTvWeek.setSelected(true);
            }
        } else if (type == 2) {
            //month
            String[] months = TimeUtils.getAMonth();
            if (months != null && months.length == 2) {
                mTimeType = "month";
                mStartTime = months[0];
                mEndTime = months[1];
                mTvMonth.setSelected(true);
            }
        }

        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getOrderInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 查询某一时间的值
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getOrderInfo(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 设置上一时间片段的值，并查询
     */
    private void setTimeFront() {
        // Each branch steps from the current bounds: day moves one day back and sets end equal to
        // start, week takes the week before the day that precedes the current start, and month
        // takes the month before the current start. If mTimeType matches no branch, the dates stay
        // the same and only the request is repeated.
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // Unlike selectTimeType and setTimeNext, this stores the returned pair without a
            // one-day shift.
            String[] weeks = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (weeks != null && weeks.length == 2) {
                mStartTime = weeks[0];
                mEndTime = weeks[1];
            }
        } else if ("month".equals(mTimeType)) {
            String[] months = TimeUtils.getMonthBefore(mStartTime);
            if (months != null && months.length == 2) {
                mStartTime = months[0];
                mEndTime = months[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * 设置下一时间片段的值并查询
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            // Example: in day mode with start and end both on date D, one tap sets both to the day
            // after D.
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // The next week is found from the day after the current end, and both returned bounds
            // are moved one day later, as selectTimeType does when it builds a week.
            String[] weeks = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (weeks != null && weeks.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(weeks[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(weeks[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // Month stepping starts from the end date here but from the start date in
            // setTimeFront.
            String[] months = TimeUtils.getMonthAfter(mEndTime);
            if (months != null && months.length == 2) {
                mStartTime = months[0];
                mEndTime = months[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * 跳转到查看所有订单界面
     */
    private void showMoreOrder() {
        Intent intent = new Intent(getActivity(), OrderManagerActivity.class);
        startActivity(intent);
    }

    @Override
    public void showSummaryData(ArtificerOrderRsp.DataBean.StatisticsBean.SummaryDataBean summaryDataBean) {
        mTvReceiverCartCount.setText(summaryDataBean.getReceiveCarCount());
        mTvConfirmCount.setText(summaryDataBean.getRepairCarCount());
    }

    @Override
    public void showBusinessAnalysisData(List<ArtificerOrderRsp.DataBean.StatisticsBean.BusinessAnalysisDataBean> list) {
        // The chart is hidden when ListUtils.isEmpty reports the list empty, but the list is
        // passed to the chart helper in both cases.
        mDataLineChart.setVisibility(ListUtils.isEmpty(list) ? View.GONE : View.VISIBLE);
        new ArtificerOrderLineChartUtils(mDataLineChart, getActivity()).initLineChart(list);
    }

    @Override
    public void showOrderList(List<ArtificerOrderRsp.DataBean.StatisticsBean.OrdersBean> data) {
        // ArrayList.addAll throws a NullPointerException on a null argument, so data must not be
        // null; an empty list just clears the orders shown.
        mOrderList.clear();
        mOrderList.addAll(data);
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMore(int showMoreType) {
        // Ends the pull-to-refresh animation started by onRefresh; the more-orders link is shown
        // only for type 1 and hidden for any other value.
        mRefreshLayout.finishRefresh();
        mTvShowMore.setVisibility(showMoreType == 1 ? View.VISIBLE : View.GONE);
    }
}
