/*
 * Shows a shop manager's project statistics for a day, week or month range, inside a
 * pull-to-refresh wrapper. Tab clicks go to selectTimeType, which sets mTimeType, mStartTime and
 * mEndTime. The arrow buttons shift that range through setTimeFront or setTimeNext. Both paths end
 * by writing the range to the two labels and asking mPresenter for data. The presenter answers
 * through the four show methods, which fill the two bar charts, the pie chart and the count
 * labels, while refresh re-reads the three shared range fields.
 */
package com.welnora.vehicle.ui.data.shopmanager;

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
import com.welnora.vehicle.model.data.shopmanager.ShopManagerProjectRsp;
import com.welnora.vehicle.mvp.contract.data.shopmanager.ShopManagerProjectContract;
import com.welnora.vehicle.mvp.datasource.data.shopmanager.ShopManagerProjectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.data.shopmanager.ShopManagerProjectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.TimeUtils;
import com.welnora.vehicle.utils.data.shopmanager.SMProjectCardSaleBarChat;
import com.welnora.vehicle.utils.data.shopmanager.SMProjectConfirmBarChat;
import com.welnora.vehicle.utils.data.shopmanager.SMProjectPicChartUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * desc : 数据管理
 */

public class ShopManagerProjectFragment extends BaseFragment implements
		ShopManagerProjectContract.ViewRenderer , OnRefreshListener {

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
	@BindView(R.id.percent_pie_chart)
	PieChart mPercentPieChart;
	@BindView(R.id.project_confirm_bar_chart)
	BarChart mProjectConfirmBarChart;
	@BindView(R.id.rootview)
	NestedScrollView mRootview;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;
	@BindView(R.id.card_sale_bar_chart)
	BarChart mCardSaleBarChart;

	@BindView(R.id.iv_time_front)
	ImageView mIvTimeFront;
	@BindView(R.id.tv_start_time)
	TextView mTvStartTime;
	@BindView(R.id.tv_end_time)
	TextView mTvEndTime;
	@BindView(R.id.iv_time_next)
	ImageView mIvTimeNext;

	/**
	 * Holds "day", "week" or "month"; the arrow handlers compare against these exact strings, so
	 * any other value makes them resend the current range unchanged.
	 */
	private String mTimeType;							//day、week、month
	/**
	 * Range bounds as strings from TimeUtils, passed straight to the presenter and shown in
	 * mTvStartTime and mTvEndTime.
	 */
	private String mStartTime;
	private String mEndTime;
	/**
	 * Set in createPresenter and used by every request; selectTimeType, called from initData,
	 * dereferences it, so it relies on createPresenter having run first.
	 */
	private ShopManagerProjectContract.Presenter mPresenter;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_shop_manager_project;
	}

	@Override
	protected void initView() {
		mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
		mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
		mRefreshLayout.setOnRefreshListener(this);
		// With load-more disabled, only the pull-down gesture triggers onRefresh.
		mRefreshLayout.setEnableLoadMore(false);
		mRefreshLayout.setEnableRefresh(true);
	}

	@Override
	protected void initData() {
		// Starts on the day tab, so the first request covers today only.
		selectTimeType(0);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		// Re-requests the current range without changing it; the spinner is stopped in
		// showSummaryData.
		mPresenter.getShopManagerProjectInfo(mTimeType,mStartTime,mEndTime);
	}

	@OnClick({R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.iv_time_front, R.id.iv_time_next})
	public void onViewClicked(View view) {
		// Maps day, week and month to 0, 1 and 2 as selectTimeType expects; the arrow cases leave
		// it unused.
		int type = 0;
		switch (view.getId()) {
			case R.id.tv_day:
				type = 0;
				selectTimeType(type);
				break;
			case R.id.tv_week:
				type = 1;
				selectTimeType(type);
				break;
			case R.id.tv_month:
				type = 2;
				selectTimeType(type);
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
	 * 用户主动选择的开始结束时间
	 * @param type
	 */
	private void selectTimeType(int type){
		// All three tabs are cleared first so that only a branch that succeeds highlights one; if
		// the week or month helper returns null or not two entries, no tab stays selected and the
		// previous type and range are sent again.
		mTvDay.setSelected(false);
		mTvWeek.setSelected(false);
		mTvMonth.setSelected(false);

		if (type == 0){//选择的是天
			mTimeType = "day";
			mStartTime = TimeUtils.getToday();
			mEndTime = TimeUtils.getToday();
			mTvDay.setSelected(true);
		}else if (type == 1){//选择的是周
			String[] times = TimeUtils.getAWeek();
			if (times != null && times.length == 2) {
				mTimeType = "week";
				// Both week bounds from getAWeek are moved one day later before use; setTimeNext
				// applies the same shift, so arrow steps stay aligned with this range.
				mStartTime = TimeUtils.getSpecifiedDayAfter(times[0]);
				mEndTime = TimeUtils.getSpecifiedDayAfter(times[1]);
				mTvWeek.setSelected(true);
			}
		}else if (type == 2){//选择的是月
			String[] times = TimeUtils.getAMonth();
			if (times != null && times.length == 2) {
				mTimeType = "month";
				mStartTime = times[0];
				mEndTime = times[1];
				mTvMonth.setSelected(true);
			}
		}

		mTvStartTime.setText(mStartTime);
		mTvEndTime.setText(mEndTime);
		mPresenter.getShopManagerProjectInfo(mTimeType,mStartTime,mEndTime);
	}

	/**
	 * 设置界面上的时间,并进行请求
	 */
	private void setTimeAndRequest(){
		mTvStartTime.setText(mStartTime);
		mTvEndTime.setText(mEndTime);
		mPresenter.getShopManagerProjectInfo(mTimeType,mStartTime,mEndTime);
	}

	/**
	 * 向前一周期
	 */
	private void setTimeFront(){
		if ("day".equals(mTimeType)){
			// A day range always has equal bounds, so only the start is moved and the end is
			// copied from it.
			mStartTime = TimeUtils.getSpecifiedDayBefore(mStartTime);
			mEndTime = mStartTime;
		}else if ("week".equals(mTimeType)){
			// Steps one day back from the start so the lookup lands in the previous week, then
			// takes both bounds as returned, without the one-day shift that setTimeNext applies.
			String[] times = TimeUtils.getSpecifiedWeekBefore(TimeUtils.getSpecifiedDayBefore(mStartTime));
			if (times != null && times .length == 2) {
				mStartTime = times[0];
				mEndTime = times[1];
			}
		}else if ("month".equals(mTimeType)){
			// The month is found from the start bound when going back and from the end bound when
			// going forward; a null or malformed result keeps the old range, which is then
			// re-requested.
			String[] times = TimeUtils.getMonthBefore(mStartTime);
			if (times != null && times .length == 2) {
				mStartTime = times[0];
				mEndTime = times[1];
			}
		}
		setTimeAndRequest();
	}

	/**
	 * 向后一周期
	 */
	private void setTimeNext(){
		if ("day".equals(mTimeType)){
			mStartTime = TimeUtils.getSpecifiedDayAfter(mStartTime);
			mEndTime = mStartTime;
		}else if ("week".equals(mTimeType)){
			// Steps one day past the end into the next week, then moves both returned bounds one
			// day later, matching the shift in selectTimeType.
			String[] times = TimeUtils.getSpecifiedWeekAfter(TimeUtils.getSpecifiedDayAfter(mEndTime));
			if (times != null && times .length == 2) {
				mStartTime = TimeUtils.getSpecifiedDayAfter(times[0]);
				mEndTime = TimeUtils.getSpecifiedDayAfter(times[1]);
			}
		}else if ("month".equals(mTimeType)){
			String[] times = TimeUtils.getMonthAfter(mEndTime);
			if (times != null && times .length == 2) {
				mStartTime = times[0];
				mEndTime = times[1];
			}
		}
		setTimeAndRequest();
	}

	@Override
	public void showCardSale(List<ShopManagerProjectRsp.DataBean.StatisticsBean.MemberCardDataBean> data) {
		// The chart is hidden when the list is empty, yet the helper is still built and fed the
		// same list; each response wraps the same chart view in a new helper.
		mCardSaleBarChart.setVisibility(ListUtils.isEmpty(data)? View.GONE:View.VISIBLE);
		new SMProjectCardSaleBarChat(getActivity(),mCardSaleBarChart).initBarData(data);
	}

	@Override
	public void showProjectRadio(List<ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceRatioStatisticsDataBean> data) {
		mPercentPieChart.setVisibility(ListUtils.isEmpty(data)? View.GONE:View.VISIBLE);
		new SMProjectPicChartUtils(getActivity(),mPercentPieChart).initPieChartData(data);
	}

	@Override
	public void showProjectRepair(List<ShopManagerProjectRsp.DataBean.StatisticsBean.ServiceSummaryDataBean> data) {
		mProjectConfirmBarChart.setVisibility(ListUtils.isEmpty(data)? View.GONE:View.VISIBLE);
		new SMProjectConfirmBarChat(getActivity(),mProjectConfirmBarChart).initBarData(data);
	}

	@Override
	public void showSummaryData(ShopManagerProjectRsp.DataBean.StatisticsBean.SummaryDataBean summaryData) {
		// This is the only place the pull-down spinner is stopped, so ending a refresh depends on
		// this callback arriving.
		mRefreshLayout.finishRefresh();
		mTvReceiverCartCount.setText(summaryData.getReceiveCarCount());
		mTvConfirmCount.setText(summaryData.getRepairCarCount());
	}
	@Override
	protected AbstractContract.Presenter createPresenter() {
		// The fragment itself is handed to both the presenter and the data source.
		mPresenter = new ShopManagerProjectPresenterImpl(this,new ShopManagerProjectDatasourceImpl(this));
		return mPresenter;
	}
}
