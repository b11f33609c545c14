/*
 * Shows a store's commission total and per-member commission list for one day, week or month.
 * selectTimeType sets the range and the shift methods move it; either way the range ends up in
 * mTimeType, mStartTime and mEndTime and is passed to the presenter's
 * getShopManagerCommissionList. The presenter's results come back through showCommissionData and
 * showCommissionList. mPresenter must be assigned by createPresenter before initData runs, because
 * initData immediately calls selectTimeType, which uses it. Tapping a member row opens
 * ArtificerCommissionDetailActivity for that member.
 */
package com.welnora.vehicle.ui.data.shopmanager;

import android.content.Intent;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.data.shopmanager.ShopManagerMemberBean;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerMemberContract;
import com.welnora.vehicle.mvp.datasource.data.shopmanager.ShopManagerMemberDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.shopmanager.ShopManagerMemberPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.data.artificer.ArtificerCommissionDetailActivity;
import com.welnora.vehicle.ui.data.shopmanager.adapter.SMCommissionAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店服务人员提成统计 界面
 */
public class ShopManagerMemberFragment extends BaseFragment implements ShopManagerMemberContract.ViewRenderer,
        SMCommissionAdapter.SMMemberCliekListener, OnLoadMoreListener, OnRefreshListener {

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
     * Holds "day", "week" or "month"; the shift methods branch on it, so any other value leaves
     * the range unchanged when the arrows are tapped.
     */
    private String mTimeType;
    /**
     * Date strings exactly as TimeUtils returns them; they are shown as-is and sent unchanged to
     * the presenter.
     */
    private String mStartTime;
    private String mEndTime;
    /**
     * The adapter is given this same list, so showCommissionList refills it in place instead of
     * replacing the reference.
     */
    private List<ShopManagerMemberBean> mCommissionList;
    private SMCommissionAdapter mCommissionAdapter;
    private ShopManagerMemberContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_manager_member;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is off; even when triggered, onLoadMore only repeats the current range
        // request, because no page parameter exists.
        mRefreshLayout.setEnableLoadMore(false);//不允许加载更多
        mRefreshLayout.setEnableRefresh(true);//允许刷新;

    }

    @Override
    protected void initData() {
        // The list and adapter are created before selectTimeType below, because the request it
        // sends can end in showCommissionList, which needs both.
        mCommissionList = new ArrayList<>();
        mCommissionAdapter = new SMCommissionAdapter(getActivity(), mCommissionList);
        mSlvMember.setAdapter(mCommissionAdapter);
        mCommissionAdapter.setSMMemberCliekListener(this);

        // Month is the default range, and this call also sends the first request.
        selectTimeType(2);//选中月

    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getShopManagerCommissionList(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void onMemberItemClick(ShopManagerMemberBean smMemberBean) {

        // Passes the member's user id and true name under the keys mechanicId and mechanicName.
        Intent intent = new Intent(getActivity(), ArtificerCommissionDetailActivity.class);
        intent.putExtra("mechanicId",smMemberBean.getUserId());
        intent.putExtra("mechanicName",smMemberBean.getTrueName());
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh reloads the current range; the spinner is stopped in showCommissionList.
        mPresenter.getShopManagerCommissionList(mTimeType, mStartTime, mEndTime);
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

        }
    }

    /**
     * 选中时间类型
     *
     * @param type 0 日   1 周  2 月
     */
    private void selectTimeType(int type) {
        // All three tabs are cleared first, so at most one stays selected.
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
            // If getAWeek does not return exactly two values, the type and range keep their old
            // values and no tab is selected. The request below still goes out with those old
            // values.
            if (aWeek != null && aWeek.length == 2) {
                mTimeType = "week";
                // Both week bounds are moved one day later than getAWeek returns; setTimeNext
                // applies the same one-day shift.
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
        // Runs for every branch, so the labels and the request always reflect the current fields.
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getShopManagerCommissionList(mTimeType, mStartTime, mEndTime);
    }

    /**
     * 前移时间
     */
    private void setTimeFront() {
        if ("day".equals(mTimeType)) {
            // Steps back one day and sets the end equal to the start, keeping a single-day range.
            mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // Passes the day before the current start to getSpecifiedWeekBefore and uses its two
            // values as the new range; any other result leaves the range unchanged.
            String[] specifiedWeekBefore = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
            if (specifiedWeekBefore != null && specifiedWeekBefore.length == 2) {
                mStartTime = specifiedWeekBefore[0];
                mEndTime = specifiedWeekBefore[1];
            }
        } else if ("month".equals(mTimeType)) {
            // The previous month is computed from the current start date.
            String[] monthBefore = TimeUtils.getMonthBefore(mStartTime);
            if (monthBefore != null && monthBefore.length == 2) {
                mStartTime = monthBefore[0];
                mEndTime = monthBefore[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * 后移时间
     */
    private void setTimeNext() {
        if ("day".equals(mTimeType)) {
            mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
            mEndTime = mStartTime;
        } else if ("week".equals(mTimeType)) {
            // Passes the day after the current end to getSpecifiedWeekAfter, then shifts both
            // returned bounds one day later, as selectTimeType does for a week.
            String[] specifiedWeekAfter = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
            if (specifiedWeekAfter != null && specifiedWeekAfter.length == 2) {
                mStartTime = TimeUtils.getSpecifiedDayAfter(specifiedWeekAfter[0]);
                mEndTime = TimeUtils.getSpecifiedDayAfter(specifiedWeekAfter[1]);
            }
        } else if ("month".equals(mTimeType)) {
            // The next month is computed from the current end date; a result that is not two
            // values leaves the range unchanged.
            String[] monthAfter = TimeUtils.getMonthAfter(mEndTime);
            if (monthAfter != null && monthAfter.length == 2) {
                mStartTime = monthAfter[0];
                mEndTime = monthAfter[1];
            }
        }
        setTimeAndRequest();
    }

    /**
     * Shared tail of both shift methods: shows the new bounds and requests data for them.
     */
    private void setTimeAndRequest() {
        mTvStartTime.setText(mStartTime);
        mTvEndTime.setText(mEndTime);
        mPresenter.getShopManagerCommissionList(mTimeType, mStartTime, mEndTime);
    }

    @Override
    public void showCommissionData(String amount) {
        mTvAmount.setText(StringUtils.isEmptyInitZero(amount));
    }

    @Override
    public void showCommissionList(List<ShopManagerMemberBean> list) {
        // Stops the refresh animation, then replaces the list contents; a null list would make
        // addAll throw NullPointerException.
        mRefreshLayout.finishRefresh();
        mCommissionList.clear();
        mCommissionList.addAll(list);
        mCommissionAdapter.notifyDataSetChanged();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in a field because the time and refresh handlers call it directly; the data source
        // also receives this fragment.
        mPresenter = new ShopManagerMemberPresenterImpl(this, new ShopManagerMemberDatasourceImpl(this));
        return mPresenter;
    }


}
