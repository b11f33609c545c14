/*
 * Hosts three pager tabs and turns EventBus results from other screens into presenter queries or
 * navigation. Two tabs are MasterYsFragment instances created with opType 0 and 1, and the third
 * is a history fragment. Every tab switch goes through changeTab, which also records
 * mCurrentOpType; the event handlers read that value to choose between the single-car query
 * (getCarInfo) and the all-VIN path (getAllCarInfo or showAllVinInfo). Presenter results come back
 * through the ViewRenderer methods, and each of them opens another activity with its data packed
 * in a Bundle. The EventBus registration in initViews is paired with the unregistration in
 * onBaseDestroy.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.TabFragmentPagerAdapter;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.querymaster.MasterAllVinInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterCarListBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListBean;
import com.welnora.vehicle.mvp.contract.querymaster.QueryMasterContract;
import com.welnora.vehicle.mvp.datasource.querymaster.QueryMasterDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.QueryMasterPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.fragment.MasterHistoryFragment;
import com.welnora.vehicle.ui.querymaster.fragment.MasterYsFragment;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QueryMasterActivity extends MasterBaseActivity implements QueryMasterContract.ViewRenderer {
	@BindView(R.id.viewpager)
	NoScrollViewAminPager mViewPager;
	@BindView(R.id.iv_master2_ys)
	ImageView mIvMaster2Ys;
	@BindView(R.id.tv_master2_ys)
	TextView mTvMaster2Ys;
	@BindView(R.id.ll_master2_ys)
	LinearLayout mLlMaster2Ys;
	@BindView(R.id.iv_master2_all)
	ImageView mIvMaster2All;
	@BindView(R.id.tv_master2_all)
	TextView mTvMaster2All;
	@BindView(R.id.ll_master2_all)
	LinearLayout mLlMaster2All;
	@BindView(R.id.iv_master2_history)
	ImageView mIvMaster2History;
	@BindView(R.id.tv_master2_history)
	TextView mTvMaster2History;
	@BindView(R.id.ll_master2_history)
	LinearLayout mLlMaster2History;

	private List<Fragment> mFragmentList = new ArrayList<>();
	private TabFragmentPagerAdapter mFragmentPagerAdapter;
	private MasterYsFragment mMasterYsFragment;
	private MasterYsFragment mMasterAllFragment;
	private MasterHistoryFragment mMasterHistoryFragment;

	/**
	 * 当前操作类型(对应页签0、1)
	 */
	private int mCurrentOpType;

	private QueryMasterContract.Presenter mPresenter;

	/**
	 * Clears the selected state on all six tab labels and icons, then selects the pair for
	 * currentTab. Only tabs 0 and 1 update mCurrentOpType, so selecting tab 2 keeps whichever of 0
	 * or 1 was last chosen. For example, after moving from tab 1 to tab 2, a VIN scan still takes
	 * the all-VIN path. An index outside 0 to 2 leaves nothing selected.
	 */
	private void changeTab(int currentTab) {
		mViewPager.setCurrentItem(currentTab);
		mTvMaster2Ys.setSelected(false);
		mTvMaster2All.setSelected(false);
		mTvMaster2History.setSelected(false);
		mIvMaster2Ys.setSelected(false);
		mIvMaster2All.setSelected(false);
		mIvMaster2History.setSelected(false);

		if (currentTab == 0) {
			mCurrentOpType = 0;
			mTvMaster2Ys.setSelected(true);
			mIvMaster2Ys.setSelected(true);
		} else if (currentTab == 1) {
			mCurrentOpType = 1;
			mTvMaster2All.setSelected(true);
			mIvMaster2All.setSelected(true);
		} else if (currentTab == 2) {
			mTvMaster2History.setSelected(true);
			mIvMaster2History.setSelected(true);
		}
	}

	@Override
	protected void onBaseDestroy() {
		super.onBaseDestroy();
		// This pairs with the register call in initViews; without it EventBus keeps a reference to
		// the destroyed activity and goes on delivering events to it.
		EventBus.getDefault().unregister(this);//反注册EventBus
	}

	@Override
	protected AbstractContract.Presenter createPresenter() {
		mPresenter = new QueryMasterPresenterImpl(this, new QueryMasterDatasourceImpl(this));
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_query_master;
	}

	@Override
	protected void initViews() {
		EventBus.getDefault().register(this);//注册EventBus

		mMasterYsFragment = getDiffFragment(0);
		mMasterAllFragment = getDiffFragment(1);
		mMasterHistoryFragment = new MasterHistoryFragment();

		mFragmentList.add(mMasterYsFragment);
		mFragmentList.add(mMasterAllFragment);
		mFragmentList.add(mMasterHistoryFragment);

		mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
		// A limit equal to the page count (3) keeps all three fragments alive, so switching tabs
		// does not recreate them.
		mViewPager.setOffscreenPageLimit(mFragmentList.size());
		mViewPager.setAdapter(mFragmentPagerAdapter);
		// changeTab needs the @BindView fields to be bound already; starting on tab 0 sets
		// mCurrentOpType to 0.
		changeTab(0);
	}

	@Override
	protected void initListeners() {
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onAllHistorySelectEvent(AllEvent.AllHisotyResultEvent event) {
		// A history entry always opens the all-VIN detail screen, whatever mCurrentOpType is; only
		// the id, name and VIN are copied into the CarDataBean.
		MasterHistoryAllListBean bean = event.getBean();
		if (null == bean) {
			return;
		}

		MasterAllVinInfoRsp.DataBean.CarDataBean carBean = new MasterAllVinInfoRsp.DataBean.CarDataBean();
		carBean.setAmVehicleId(bean.getAmVehicleId());
		carBean.setAmVehicleName(bean.getAmVehicleName());
		carBean.setVin(bean.getVin());

		showAllVinInfo(carBean);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCarListSelectEvent(AllEvent.CarListSelectResultEvent event) {
		MasterCarListBean bean = event.getCarListBean();
		if (null == bean) {
			return;
		}
		// With op type 1, the selected car goes straight to the all-VIN screen, using its car
		// field as the vehicle name. Otherwise the presenter runs a "car" query with the VIN and
		// the cIds value as the car type.
		String vinStr = StringUtils.isEmptyInit(bean.getVin());
		String carType = StringUtils.isEmptyInit(bean.getcIds());
		if (mCurrentOpType == 1) {
			MasterAllVinInfoRsp.DataBean.CarDataBean carBean = new MasterAllVinInfoRsp.DataBean.CarDataBean();
			carBean.setAmVehicleId(bean.getAmVehicleId());
			carBean.setAmVehicleName(bean.getCar());
			carBean.setVin(bean.getVin());

			showAllVinInfo(carBean);
		} else {
			mPresenter.getCarInfo("car", vinStr, carType);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onCarModelResultEvent(AllEvent.MasterSelectCarModel event) {
		String carType = StringUtils.isEmptyInit(event.getCarIds());
		// A model selection carries no VIN, so the query is sent with an empty VIN and only the
		// car type.
		mPresenter.getCarInfo("car", "", carType);
	}

	@OnClick({R.id.ll_master2_ys, R.id.ll_master2_all, R.id.ll_master2_history})
	public void onViewClicked(View view) {
		// Ids other than the three tab containers fall through to default and are ignored.
		switch (view.getId()) {
		case R.id.ll_master2_ys:
			changeTab(0);
			break;
		case R.id.ll_master2_all:
			changeTab(1);
			break;
		case R.id.ll_master2_history:
			changeTab(2);
			break;
		default:
			break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onVinResultEvent(AllEvent.VinScanResultEvent event) {
		String vinStr = StringUtils.isEmptyInit(event.getVinStr());
		// Op type 1 asks for all VIN information; op type 0 runs a single "vin" query with an
		// empty car type.
		if (mCurrentOpType == 1) {
			mPresenter.getAllCarInfo(vinStr);
		} else {
			mPresenter.getCarInfo("vin", vinStr, "");
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onYjsHistoryResultEvent(AllEvent.YyjHisotyResultEvent event) {
		String vinStr = StringUtils.isEmptyInit(event.getVinStr());
		mPresenter.getCarInfo("vin", vinStr, "");
	}

	/**
	 * The opType argument is the only difference between the two MasterYsFragment tabs built here.
	 */
	private MasterYsFragment getDiffFragment(int opType) {
		MasterYsFragment masterYsFragment = new MasterYsFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("opType", opType);
		masterYsFragment.setArguments(bundle);

		return masterYsFragment;
	}

	@Override
	public void showAllVinInfo(MasterAllVinInfoRsp.DataBean.CarDataBean carDataBean) {
		Intent intent = new Intent(this, MasterCarInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("allCarData", carDataBean);
		bundle.putInt("opType", 1);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void showMoreCarList(List<MasterCarListBean> beanList, int opType) {
		Intent intent = new Intent(this, MasterSelectCarListActivity.class);
		Bundle bundle = new Bundle();
		// The cast throws ClassCastException unless the list passed in is a Serializable
		// implementation such as ArrayList.
		bundle.putSerializable("carList", (Serializable) beanList);
		bundle.putInt("opType", opType);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public void showQueryCarInfo(MasterCarQueryInfoRsp.DataBean carQueryInfoBean) {
		Intent intent = new Intent(this, MasterCarInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("carInfo", carQueryInfoBean);
		bundle.putInt("opType", 0);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
