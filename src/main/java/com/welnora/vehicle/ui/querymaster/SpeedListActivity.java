/*
 * Lists the gearbox options passed in the intent extras and opens a detail screen for the one the
 * user taps. initViews builds the list, its divider and an adapter over a shared list; initData
 * then fills that list from the extras or shows the empty state. Tapping an item's root view opens
 * the oil detail screen when codeType is 1 and the gearbox detail screen otherwise, passing on the
 * car bean, the chosen gearbox and the VIN flag. No presenter is used; all data comes from the
 * extras.
 */
package com.welnora.vehicle.ui.querymaster;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarCategoryBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.SpeedListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.utils.querymaster.QueryMasterIntent;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class SpeedListActivity extends MasterBaseActivity {

	@BindView(R.id.titlebar)
	Titlebar		        mTitlebar;
	@BindView(R.id.tv_select_title)
	TextView		        mTvSelectTitle;
	@BindView(R.id.tv_select_tip)
	TextView		        mTvSelectTip;
	@BindView(R.id.iv_empty)
	ImageView		        mIvEmpty;
	@BindView(R.id.tv_empty_message)
	TextView		        mTvEmptyMessage;
	@BindView(R.id.rl_list_empty)
	RelativeLayout          mRlListEmpty;
	@BindView(R.id.recyclerView)
	RecyclerView	        mRecyclerView;
	private SpeedListAdapter mAdapter;
	/**
	 * Shared with the adapter, so items added here appear in the list after a notify; created in
	 * initViews, which therefore has to run before initData fills it.
	 */
	private List< GearBoxBean > mDatas;
	/**
	 * Read from the extras with a default of 0; only 1 selects the oil detail screen, any other
	 * value the gearbox detail screen.
	 */
	private int                 mCodeType;
	private MasterCarCategoryBean mCateBean;
	private MasterCarQueryInfoRsp.DataBean mCarBean;
	private boolean mIsVinQuery;

	@Override
	protected AbstractContract.Presenter createPresenter() {
		// Returns the shared empty presenter because this screen loads nothing remotely.
		return AbstractContract.Presenter.EMPTY;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_speed_list;
	}

	@Override
	protected void initViews() {
		mTitlebar.setTitle( "变速箱查询" );
		mTitlebar.setMasterMode();

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager( this );
		// The divider height is 0.8dp converted to pixels for the current screen density.
		mRecyclerView.addItemDecoration( new RecycleViewDivider( this, LinearLayoutManager.VERTICAL,
																 BaseUtils.dp2px( this, 0.8F ),
																 getResources().getColor( R.color.app_backgroud ) ) );
		mRecyclerView.setLayoutManager( linearLayoutManager );

		mDatas = new ArrayList<>();
		mAdapter = new SpeedListAdapter( R.layout.item_speed_listview, mDatas );
		mRecyclerView.setAdapter( mAdapter );

		initListener();
	}

	@Override
	protected void initData() {
		Bundle bundle = getIntent().getExtras();
		mCateBean = (MasterCarCategoryBean) bundle.getSerializable( "cateBean" );
		mCarBean = (MasterCarQueryInfoRsp.DataBean) bundle.getSerializable( "carBean" );
		mIsVinQuery = bundle.getBoolean( "isVinQuery", false );
		// Unchecked cast: the extra is trusted to be a list of GearBoxBean, since a wrong element
		// type would only fail when an item is read.
		List< GearBoxBean > beanList =
				( List< GearBoxBean > ) bundle.getSerializable( "carList" );
		mCodeType = bundle.getInt( "codeType", 0 );
		// A non-empty list shows the selection headings; an empty or missing one hides them and
		// the list and shows the empty-state layout.
		if ( !ListUtils.isEmpty( beanList ) ) {
			mDatas.addAll( beanList );
			mTvSelectTip.setVisibility( View.VISIBLE );
			mTvSelectTitle.setVisibility( View.VISIBLE );
		} else {
			mTvSelectTip.setVisibility( View.GONE );
			mTvSelectTitle.setVisibility( View.GONE );
			mRecyclerView.setVisibility( View.GONE );
			mRlListEmpty.setVisibility( View.VISIBLE );
		}
		// Needed because mDatas was changed in place after it was handed to the adapter.
		mAdapter.notifyDataSetChanged();
	}

	private void initListener() {
		mAdapter.setOnItemChildClickListener( new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick( BaseQuickAdapter adapter,
										  View view, int position ) {
				// The position indexes mDatas directly because the adapter was built over this
				// same list.
				GearBoxBean gearBoxBean = mDatas.get( position );
				switch ( view.getId() ) {
					case R.id.rl_speed_item_root:
						// The category bean is only checked here and is not passed to either
						// detail screen.
						if ( mCateBean == null || gearBoxBean == null ) {
							ToastUtils.shortToast( SpeedListActivity.this, "未找到对应的分类或车型信息" );
							return;
						}
						if ( mCodeType == 1 ) {
							QueryMasterIntent.showOilDetail( SpeedListActivity.this,
															 mCarBean,
															 gearBoxBean, mIsVinQuery );
						} else {
							QueryMasterIntent.showSpeedDetail( SpeedListActivity.this,
															   mCarBean,
															   gearBoxBean, mIsVinQuery );
						}
						break;
				}
			}
		} );
	}

}
