/*
 * Shows one mechanic's commission records for a day, week or month range, with paging and previous
 * or next navigation. initData reads the mechanic from the intent and starts on the month range.
 * Each range change resets mCurPage to 1 and asks the presenter for a page. The presenter answers
 * through showCommissionList, showCommissionData or emptyList. mCurPage, mTimeType and the start
 * and end strings are shared state, read by every request. Tapping a record opens a detail screen
 * chosen by its order type.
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
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.data.common.CommissionBean;
import com.welnora.vehicle.mvp.contract.data.artificer.ArtificerCommissionDetailContract;
import com.welnora.vehicle.mvp.datasource.data.artificer.ArtificerCommissionDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.artificer.ArtificerCommissionDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.detail.CardBalanceChargeDetailActivity;
import com.welnora.vehicle.ui.card.detail.CardOpenDetailActivity;
import com.welnora.vehicle.ui.card.detail.CardProjectChargeDetailActivity;
import com.welnora.vehicle.ui.data.common.CommissionAdapter;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提成明细
 */

public class ArtificerCommissionDetailActivity extends BaseActivity implements ArtificerCommissionDetailContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener, CommissionAdapter.CommissionClickListener {
    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is kept in its typed field as well as returned, because every request
        // below calls getCommissionList on it.
        mPresenter = new ArtificerCommissionDetailPresenterImpl(this, new ArtificerCommissionDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artificer_commission_detail;
    }

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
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
     * Assigned in createPresenter and used by every request, so createPresenter must run before
     * initData.
     */
    private ArtificerCommissionDetailContract.Presenter mPresenter;

    private List<CommissionBean> mCommissionList;
    private CommissionAdapter mCommissionAdapter;

    private String mStartTime;
    private String mEndTime;
    /**
     * Holds day, week or month; setTimeFront and setTimeNext step the range only when it matches
     * one of these.
     */
    private String mTimeType;

    private int mMechanicId;
    private String mMechanicName;
    /**
     * The next page to request; it is reset to 1 for a new range and advanced each time a page
     * arrives.
     */
    private int mCurPage = 1;
    /**
     * Each request asks for five records.
     */
    private static int PAGE_SIZE = 5;

    @Override
    protected void initView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        mRefreshLayout.setRefreshHeader(classicsHeader);

        ClassicsFooter classicsFooter = new ClassicsFooter(this);
        mRefreshLayout.setRefreshFooter(classicsFooter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until the first response reports that more pages exist.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        mCommissionList = new ArrayList<>();
        mCommissionAdapter = new CommissionAdapter(this, mCommissionList);
        mCommissionAdapter.setCommissionClickListener(this);
        mSlvMember.setAdapter(mCommissionAdapter);

        // A missing extra gives an id of 0 and a missing name gives null, which the title then
        // shows as the text null.
        mMechanicId = getIntent().getIntExtra("mechanicId", 0);
        mMechanicName = getIntent().getStringExtra("mechanicName");

        mTitlebar.setTitle(mMechanicName + "-" + "提成明细");

        // The screen opens on the current month.
        selectTimeType(2);
    }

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
            default:
                break;
        }
    }

    /**
     * 时间粒度选择事件
     *
     * @param timeType 0:按天  1:按周:  2:按月
     */
    private void selectTimeType(int timeType) {
        // All three buttons are cleared first, so at most one ends up selected.
        mTvDay.setSelected(false);
        mTvWeek.setSelected(false);
        mTvMonth.setSelected(false);
        String[] strings;

        if (timeType == 0) {//day
            mTimeType = "day";
            mStartTime = TimeUtils.getToday();
            mEndTime = TimeUtils.getToday();
            mTvDay.setSelected(true);

        } else if (timeType == 1) {//week
            strings = TimeUtils.getAWeek();
            // If the week lookup fails, mTimeType and the dates keep their previous values and no
            // button is selected, but a request is still sent.
            if (strings != null && strings.length == 2) {
                mTimeType = "week";
                //起止日期各往后推一天
                mStartTime = TimeUtils.getSpecifiedDayAfter(strings[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(strings[1]);
                mTvWeek.setSelected(true);
            }

        } else if (timeType == 2) {//month
            strings = TimeUtils.getAMonth();
            if (strings != null && strings.length == 2) {
                mTimeType = "month";
                mStartTime = strings[0];
                mEndTime = strings[1];
                mTvMonth.setSelected(true);
            }

        }

        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        // A new range always starts again from the first page.
        mCurPage = 1;
        mPresenter.getCommissionList(mTimeType, mStartTime, mEndTime, mMechanicId, mCurPage, PAGE_SIZE);
    }


    /**
     * Shared by the previous and next actions; it shows the range and requests its first page.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mCurPage = 1;
        mPresenter.getCommissionList(mTimeType, mStartTime, mEndTime, mMechanicId, mCurPage, PAGE_SIZE);
    }

    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            // In day mode the range is a single day, so the end simply follows the start.
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;

        } else if ("week".equals(mTimeType)) {
            // The day before the current start is passed, and the returned bounds are used as they
            // are, without the one-day shift that selectTimeType and setTimeNext apply.
            String[] strings = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (strings != null && strings.length == 2) {
                mStartTime = strings[0];
                mEndTime = strings[1];
            }
        } else if ("month".equals(mTimeType)) {
            // Stepping back uses the start date, while setTimeNext steps forward from the end
            // date.
            String[] strings = TimeUtils.getMonthBefore(mStartTime);
            if (strings != null && strings.length == 2) {
                mStartTime = strings[0];
                mEndTime = strings[1];
            }
        }

        // When mTimeType matches no branch, the same range is requested again.
        setTimeAndRequest();
    }

    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;

        } else if ("week".equals(mTimeType)) {
            // The day after the current end is passed, and both returned bounds are shifted one
            // day later, as selectTimeType does for the week.
            String[] strings = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (strings != null && strings.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(strings[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(strings[1]);
            }
        } else if ("month".equals(mTimeType)) {
            String[] strings = TimeUtils.getMonthAfter(mEndTime);
            if (strings != null && strings.length == 2) {
                mStartTime = strings[0];
                mEndTime = strings[1];
            }
        }

        setTimeAndRequest();
    }

    @Override
    public void showCommissionList(List<CommissionBean> list, boolean isRefresh, boolean canLoadMore) {
        // The counter advances on every delivery. For example, once page 1 arrives it reads 2, so
        // the next onLoadMore asks for page 2 and then 3.
        mCurPage++;

        // A refresh result replaces the list, while a load-more result is appended.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mCommissionList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // The presenter's canLoadMore flag decides whether the footer can ask for another page.
        mRefreshLayout.setEnableLoadMore(canLoadMore);
        mCommissionList.addAll(list);

        mCommissionAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCommissionData(String amount) {
        mTvAmount.setText(StringUtils.isEmptyInitZero(amount));
    }

    @Override
    public void emptyList() {
        mRefreshLayout.finishRefresh();
        mCommissionList.clear();
        mCommissionAdapter.notifyDataSetChanged();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // It relies on showCommissionList having already advanced mCurPage past the last page
        // received.
        mPresenter.getCommissionList(mTimeType, mStartTime, mEndTime, mMechanicId, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A pull-to-refresh reloads the current range from page 1.
        mCurPage = 1;
        mPresenter.getCommissionList(mTimeType, mStartTime, mEndTime, mMechanicId, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onCommissionClick(CommissionBean commissionBean) {
        int orderType = commissionBean.getOrderType();

        Intent intent = null;

        if (orderType == 1) {//充值
            int orderSubType = commissionBean.getOrderSubType();
            if (orderSubType == 101) {//储值充值
                intent = new Intent(this, CardBalanceChargeDetailActivity.class);

            } else if (orderSubType == 103) {//充次充值
                intent = new Intent(this, CardProjectChargeDetailActivity.class);
            }

            // A recharge with any other subtype leaves intent null and returns here.
            if (intent == null) {
                return;
            }

            intent.putExtra("ownerId", commissionBean.getOwnerId());
            intent.putExtra("cardId", commissionBean.getCardId());
            intent.putExtra("memberId", commissionBean.getMemberId());

        } else if (orderType == 2) {//商品消费
            // The order detail screen gets only the order number added below.
            intent = new Intent(this, OrderDetailActivity.class);

        } else if (orderType == 5) {//开卡
            intent = new Intent(this, CardOpenDetailActivity.class);

            intent.putExtra("ownerId", commissionBean.getOwnerId());
            intent.putExtra("cardId", commissionBean.getCardId());
            intent.putExtra("memberId", commissionBean.getMemberId());
        }

        // Every screen that opens also receives the order number.
        if (intent != null) {
            intent.putExtra("orderNo", commissionBean.getOrderNo());
            startActivity(intent);
        }

    }
}
