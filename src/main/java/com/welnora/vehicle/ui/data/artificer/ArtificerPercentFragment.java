/*
 * Shows a commission total for a chosen day, week or month period and lists the entries behind it,
 * opening a detail screen when an entry is tapped. The period lives in three shared fields:
 * mTimeType, mStartTime and mEndTime. The tabs set these fields from today's date, the arrows move
 * them one period, and each change displays the dates and asks the presenter for data. The
 * presenter answers through showCommissionData and showCommissionList. Pull-to-refresh repeats the
 * last request with the same period.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerPercentContract;
import com.welnora.vehicle.mvp.datasource.data.artificer.ArtificerPercentDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.artificer.ArtificerPercentPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.detail.CardBalanceChargeDetailActivity;
import com.welnora.vehicle.ui.card.detail.CardOpenDetailActivity;
import com.welnora.vehicle.ui.card.detail.CardProjectChargeDetailActivity;
import com.welnora.vehicle.ui.data.common.CommissionAdapter;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the list adapter's click listener and the refresh layout's
 * listener, so all three kinds of callback arrive here.
 */
public class ArtificerPercentFragment extends BaseFragment implements ArtificerPercentContract.ViewRenderer, CommissionAdapter.CommissionClickListener, OnRefreshListener {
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
    @BindView(R.id.tv_amount_tip)
    TextView mTvAmountTip;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.tv_last_amount)
    TextView mTvLastAmount;
    @BindView(R.id.slv_member)
    NonScrollListView mSlvMember;
    @BindView(R.id.rootview)
    NestedScrollView mRootview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Kept with the concrete contract type so the fragment can call getArtificerCommissionList.
     * createPresenter sets it and also hands it to the base class.
     */
    private ArtificerPercentContract.Presenter mPresenter;

    /**
     * The adapter is built on this same list instance, which is refilled in place rather than
     * replaced, so new rows appear after notifyDataSetChanged.
     */
    private List<CommissionBean> mCommissionList;
    private CommissionAdapter mCommissionAdapter;

    /**
     * The current period holds date strings from TimeUtils and one of "day", "week" or "month".
     * These fields stay null until the first selectTimeType call, which initData makes for the
     * month tab.
     */
    private String mStartTime;
    private String mEndTime;
    private String mTimeType;

    /* 0: day, 1: week, 2: month */
    private void selectTimeType(int timeType) {
        // All tabs are cleared first, so only a branch that succeeds marks one as selected. For
        // week or month, if TimeUtils gives no two-element range, the fields keep their previous
        // period, and that period is what gets shown and requested.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);

        if (timeType == 0) {
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);
        } else if (timeType == 1) {
            // Week passes each bound from getAWeek through getSpecifiedDayAfter before storing it,
            // while the month branch stores its bounds as returned.
            String[] week = TimeUtils.getAWeek();
            if (week != null && week.length == 2) {
                mTimeType = "week";
                mStartTime = TimeUtils.getSpecifiedDayAfter(week[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(week[1]);
                mTvWeek.setSelected(true);
            }
        } else if (timeType == 2) {
            String[] month = TimeUtils.getAMonth();
            if (month != null && month.length == 2) {
                mTimeType = "month";
                mStartTime = month[0];
                mEndTime = month[1];
                mTvMonth.setSelected(true);
            }
        }

        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        // The request goes out at once, so tapping the current tab again reloads the same period.
        mPresenter.getArtificerCommissionList(mTimeType, mStartTime, mEndTime);
    }

    /**
     * Shared tail of both arrow handlers: it displays the already updated fields, then requests
     * that period.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);

        mPresenter.getArtificerCommissionList(mTimeType, mStartTime, mEndTime);
    }

    /**
     * Moves one period back from the current start. For day, the start moves back a day and the
     * end follows it. For week, the day before the start goes to getSpecifiedWeekBefore. For
     * month, getMonthBefore takes the start. An invalid pair leaves the range as it was, but the
     * range is still requested again.
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            String[] week = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (week != null && week.length == 2) {
                mStartTime = week[0];
                mEndTime = week[1];
            }
        } else if ("month".equals(mTimeType)) {
            String[] month = TimeUtils.getMonthBefore(mStartTime);
            if (month != null && month.length == 2) {
                mStartTime = month[0];
                mEndTime = month[1];
            }
        }

        setTimeAndRequest();
    }

    /**
     * Works like setTimeFront but from the end date. Week steps from the day after mEndTime and,
     * as in selectTimeType, passes both returned bounds through getSpecifiedDayAfter. Month uses
     * getMonthAfter of mEndTime.
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            String[] week = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (week != null && week.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(week[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(week[1]);
            }
        } else if ("month".equals(mTimeType)) {
            String[] month = TimeUtils.getMonthAfter(mEndTime);
            if (month != null && month.length == 2) {
                mStartTime = month[0];
                mEndTime = month[1];
            }
        }

        setTimeAndRequest();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The datasource is also given this fragment. The returned presenter goes to the base
        // class, while mPresenter keeps the typed reference used by the tabs, the arrows and
        // refresh.
        mPresenter = new ArtificerPercentPresenterImpl(this, new ArtificerPercentDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_artificer_commission_detail;
    }

    @Override
    protected void initView() {
        /* 设置刷新控件 */
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Only pull-down refresh is enabled; the footer is attached, but load-more is switched
        // off, so it never asks for more pages.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        // The list and adapter must exist before selectTimeType(2) runs, because that call starts
        // the first request, and its answer fills them.
        mCommissionList = new ArrayList<>();
        mCommissionAdapter = new CommissionAdapter(getActivity(), mCommissionList);
        mCommissionAdapter.setCommissionClickListener(this);
        mSlvMember.setAdapter(mCommissionAdapter);

        selectTimeType(2);
    }

    /**
     * The five clickable views share this handler, and the binding class wires each of them to it.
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

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current period unchanged; the refresh spinner is stopped when
        // showCommissionList receives the answer.
        mPresenter.getArtificerCommissionList(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void onCommissionClick(CommissionBean commissionBean) {
        Intent intent = null;
        // Chooses the detail screen from orderType and, for type 1, from orderSubType. Type 1 with
        // sub-type 101 or 103, type 2 and type 5 open a screen, and anything else returns without
        // navigating. For example, type 1 with sub-type 102 leaves intent null and stops at the
        // first null check.
        int orderType = commissionBean.getOrderType();
        if (orderType == 1) {
            int orderSubType = commissionBean.getOrderSubType();
            if (orderSubType == 101) {
                intent = new Intent(getActivity(), CardBalanceChargeDetailActivity.class);
            } else if (orderSubType == 103) {
                intent = new Intent(getActivity(), CardProjectChargeDetailActivity.class);
            }

            if (intent == null) {
                return;
            }

            // Card screens receive the owner, card and member ids, while type 2 gets only the
            // order number added below.
            intent.putExtra("ownerId", commissionBean.getOwnerId());
            intent.putExtra("cardId", commissionBean.getCardId());
            intent.putExtra("memberId", commissionBean.getMemberId());
        } else if (orderType == 2) {
            intent = new Intent(getActivity(), OrderDetailActivity.class);
        } else if (orderType == 5) {
            intent = new Intent(getActivity(), CardOpenDetailActivity.class);
            intent.putExtra("ownerId", commissionBean.getOwnerId());
            intent.putExtra("cardId", commissionBean.getCardId());
            intent.putExtra("memberId", commissionBean.getMemberId());
        }

        if (intent == null) {
            return;
        }

        // Every screen that opens receives the order number.
        intent.putExtra("orderNo", commissionBean.getOrderNo());
        startActivity(intent);
    }

    @Override
    public void showCommissionData(String amount) {
        // The total goes through StringUtils.isEmptyInitZero before it is set on the amount view.
        mTvAmount.setText(StringUtils.isEmptyInitZero(amount));
    }

    @Override
    public void showCommissionList(List<CommissionBean> dataList) {
        // Ends the refresh animation whether the load was started by pull-to-refresh, a tab or an
        // arrow.
        mRefreshLayout.finishRefresh();
        // The whole period's list comes in one answer: it replaces what was shown.
        mCommissionList.clear();
        mCommissionList.addAll(dataList);
        mCommissionAdapter.notifyDataSetChanged();
    }
}
