/*
 * Shows the gearbox maintenance details for one vehicle and lets the user open the price
 * breakdown, the oil goods page and the image galleries. initData reads the car bean, gearbox bean
 * and VIN flag from the intent extras and asks the presenter for details only when both beans are
 * present. The presenter answers through showSpeedDetail or onGearBoxInfoEmpty, which fill the
 * bound views and store the image lists, goods id and price text in fields. onViewClicked later
 * reads those fields, so the dialog, goods page and galleries have data only after showSpeedDetail
 * has got past its oil-model check.
 */
package com.welnora.vehicle.ui.querymaster;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.GearBoxBean;
import com.welnora.vehicle.model.querymaster.MasterCarQueryInfoRsp;
import com.welnora.vehicle.model.querymaster.SpeedDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.SpeedDetailContract;
import com.welnora.vehicle.mvp.datasource.querymaster.SpeedDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.SpeedDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.good.GoodsDetailActivity;
import com.welnora.vehicle.utils.DialogUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.photo.JBrowseImgActivity;

import java.util.ArrayList;
import java.util.List;

public class SpeedDetailActivity extends MasterBaseActivity implements SpeedDetailContract.ViewRenderer {


	@BindView(R.id.titlebar)
	Titlebar		mTitlebar;
	@BindView(R.id.tv_car_info)
	TextView		mTvCarInfo;
	@BindView(R.id.tv_gearbox_type_number)
	TextView		mTvGearboxTypeNumber;
	@BindView(R.id.tv_gearbox_type)
	TextView		mTvGearboxType;
	@BindView(R.id.tv_total_amount)
	TextView		mTvTotalAmount;
	@BindView(R.id.tv_total_amount_detail)
	TextView		mTvTotalAmountDetail;
	@BindView(R.id.tv_gearbox_oil)
	TextView		mTvGearboxOil;
	@BindView(R.id.tv_gearbox_oil_image)
	TextView		mTvGearboxOilImage;
	@BindView(R.id.tv_gravityOilChange)
	TextView		mTvGravityOilChange;
	@BindView(R.id.tv_connector_name)
	TextView		mTvConnectorName;
	@BindView(R.id.tv_connectorImages)
	TextView		mTvConnectorImages;
	@BindView(R.id.tv_workPrice)
	TextView		mTvWorkPrice;
	@BindView(R.id.tv_oilChangeBibles_image)
	TextView		mTvOilChangeBiblesImage;
	@BindView(R.id.ll_gearbox_info)
	LinearLayout	mLlGearboxInfo;
	@BindView(R.id.tv_gearbox_perfect)
	TextView		mTvGearboxPerfect;
	@BindView( R.id.iv_share )
	ImageView		mIvShare;
	/**
	 * Kept with its contract type, not the base type, so initData can call getSpeecDetail;
	 * assigned in createPresenter.
	 */
	private SpeedDetailContract.Presenter mPresenter;
	private GearBoxBean mGearBoxBean;
	private MasterCarQueryInfoRsp.DataBean mVinQueryCarBean;
	private boolean mIsVinQuery;

	/**
	 * Starts as a heading line, and showSpeedDetail appends each non-empty detail layer plus a
	 * newline; with layers "A" and "B" the dialog text becomes the heading, "A" and "B" on three
	 * lines.
	 */
	private String		                         mPriceDetailContent    = "总价明细\n";
	private Dialog	                             mPriceDetailDialog;
	/**
	 * Set from the response only when showSpeedDetail gets past its oil-model check; until then
	 * the image getters see null and show the no-image toast.
	 */
	private List< SpeedDetailRsp.DataBean.OilChangeBiblesBean > oilChangeBibles;
	private List< SpeedDetailRsp.DataBean.OilImagesBean > mOilImagesList;
	private List< SpeedDetailRsp.DataBean.ConnectorImagesBean > mConnectorImagesList;
	/**
	 * Held as text and parsed to an int only when the goods page is opened.
	 */
	private String mGoodsId;

	@Override
	protected AbstractContract.Presenter createPresenter() {
		// The presenter gets this activity as its view renderer and a datasource built with this
		// activity as context.
		mPresenter = new SpeedDetailPresenterImpl( this, new SpeedDetailDatasourceImpl( this ) );
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_speed_detail;
	}

	@Override
	protected void initViews() {
		mTitlebar.setTitle( "变速箱详情" );
		mTitlebar.setMasterMode();
	}

	@Override
	protected void initData() {
		// The starting intent must carry extras, since the bundle is used without a null check.
		Bundle bundle = getIntent().getExtras();
		mVinQueryCarBean = (MasterCarQueryInfoRsp.DataBean) bundle.getSerializable( "carBean" );
		mGearBoxBean = (GearBoxBean) bundle.getSerializable( "boxBean" );
		mIsVinQuery = bundle.getBoolean( "isVinQuery", false );
		// The request is sent only when both beans arrived; otherwise no presenter callback runs
		// and the views keep their layout defaults.
		if ( mVinQueryCarBean != null && mGearBoxBean != null ) {
			mPresenter.getSpeecDetail( mVinQueryCarBean, mGearBoxBean, mIsVinQuery );
		}
	}

	@Override
	public void onGearBoxInfoEmpty() {
		// Hides the detail block and shows the placeholder view instead, then fills only the car
		// and gearbox header texts.
		mLlGearboxInfo.setVisibility( View.GONE );
		mTvGearboxPerfect.setVisibility( View.VISIBLE );
		if ( mVinQueryCarBean != null ) {
			if ( mVinQueryCarBean != null ) {
				MasterCarQueryInfoRsp.DataBean.CarListBean carList = mVinQueryCarBean.getCarList();
				if ( carList != null ) {
					String car = carList.getCar();
					mTvCarInfo.setText( StringUtils.isEmptyDefault( car, "-" ) );
				}
			}
		}

		if ( mGearBoxBean != null ) {
			// The gear count is not known here, so the second half is always "-"; gearbox info
			// "6AT" gives "6AT / -".
			mTvGearboxTypeNumber.setText( StringUtils.isEmptyDefault( mGearBoxBean.getGearboxInfo(), "-" ) + " / " + "-" );
		}
	}

	@OnClick( { R.id.tv_total_amount_detail, R.id.tv_gearbox_oil, R.id.tv_gearbox_oil_image, R.id.tv_connectorImages, R.id.tv_oilChangeBibles_image, R.id.iv_share } )
	public void onViewClicked( View view ) {
		ArrayList< String > list;
		switch ( view.getId() ) {
			case R.id.tv_total_amount_detail:
				showPriceDetail();
				break;
			case R.id.tv_gearbox_oil:
				showGoodsDetail();
				break;
			case R.id.tv_gearbox_oil_image:
				list = getOilImageList();
				showImage( list );
				break;
			case R.id.tv_oilChangeBibles_image:
				list = getOilChangeBibles();
				showImage( list );
				break;
			case R.id.tv_connectorImages:
				list = getConnectorImagesList();
				showImage( list );
				break;
			default:
				break;
		}
	}

	/**
	 * Copies each connector image's file name in list order; when the list is empty or null it
	 * toasts and returns an empty list.
	 */
	private ArrayList< String > getConnectorImagesList() {
		ArrayList< String > res = new ArrayList<>();
		if ( ListUtils.isEmpty( mConnectorImagesList ) ) {
			ToastUtils.shortToast( this, "未找到图片" );
			return res;
		}
		for ( int i = 0; i < mConnectorImagesList.size(); i++ ) {
			res.add( mConnectorImagesList.get( i ).getFileName() );
		}
		return res;
	}

	/**
	 * Same mapping as the connector images, applied to the oil-change guide images.
	 */
	private ArrayList< String > getOilChangeBibles() {
		ArrayList< String > res = new ArrayList<>();
		if ( ListUtils.isEmpty( oilChangeBibles ) ) {
			ToastUtils.shortToast( this, "未找到图片" );
			return res;
		}
		for ( int i = 0; i < oilChangeBibles.size(); i++ ) {
			res.add( oilChangeBibles.get( i ).getFileName() );
		}
		return res;
	}

	/**
	 * Same mapping again, for the gearbox oil images.
	 */
	private ArrayList< String > getOilImageList() {
		ArrayList< String > res = new ArrayList<>();
		if ( ListUtils.isEmpty( mOilImagesList ) ) {
			ToastUtils.shortToast( this, "未找到图片" );
			return res;
		}
		for ( int i = 0; i < mOilImagesList.size(); i++ ) {
			res.add( mOilImagesList.get( i ).getFileName() );
		}
		return res;
	}

	private void showImage( ArrayList< String > res ) {
		if ( ListUtils.isEmpty( res ) ) {
			ToastUtils.shortToast( this, "未找到图片" );
			return;
		}
		// Opens the image browser over the whole list, starting at the first image.
		JBrowseImgActivity.start( this, res, 0 );
	}

	private void showPriceDetail() {
		// A new dialog is built on every tap, so it shows the text as it stands after the latest
		// showSpeedDetail call.
		mPriceDetailDialog = DialogUtils.getCommonTipDialog( this, mPriceDetailContent );
		mPriceDetailDialog.show();
	}

	private void showGoodsDetail() {
		if ( StringUtils.isEmpty( mGoodsId ) ) {
			ToastUtils.shortToast( this, "未获取到商品信息" );
			return;
		}
		Intent intent = new Intent( this, GoodsDetailActivity.class );
		Bundle bundle = new Bundle();
		// mGoodsId must hold a decimal integer here, because Integer.parseInt throws
		// NumberFormatException on anything else.
		bundle.putInt( "goodsId", Integer.parseInt( mGoodsId ) );
		intent.putExtras( bundle );
		startActivity( intent );
	}

	@Override
	public void showSpeedDetail( SpeedDetailRsp.DataBean data ) {
		// Shown first so the header texts below are visible; it is hidden again if the maintenance
		// data turns out to be unusable.
		mLlGearboxInfo.setVisibility( View.VISIBLE );

		SpeedDetailRsp.DataBean.CarInfoBean carInfo = data.getCarInfo();
		if ( carInfo != null ) {
//            车型数据
			mTvCarInfo.setText( StringUtils.isEmptyInit( carInfo.getCarBrand() ) + " " +
						StringUtils.isEmptyInit( carInfo.getCarModel() ) + " " +
						StringUtils.isEmptyInit( carInfo.getEmssion() ) + " " + StringUtils.isEmptyInit( carInfo.getCarYear() ) );
//            变速箱配置和档位数
			mTvGearboxTypeNumber.setText( StringUtils.isEmptyDefault( carInfo.getGearboxInfo(), "-" ) + " / " +
									  StringUtils.isEmptyDefault( carInfo.getGearsNumber(), "-" ) );
			mTvGearboxType.setText( StringUtils.isEmptyDefault( carInfo.getGearboxModelLevel(), "-" ) );
		}
		SpeedDetailRsp.DataBean.CarMaintenanceBean carMaintenance = data.getCarMaintenance();
		// Without maintenance data or an oil model the screen switches to the placeholder and
		// returns early, so the image lists and goods id are not stored and later clicks show
		// their not-found toasts.
		if (carMaintenance == null || StringUtils.isEmpty( carMaintenance.getOilModel() ) ) {
			mLlGearboxInfo.setVisibility( View.GONE );
			mTvGearboxPerfect.setVisibility( View.VISIBLE );
			return;
		}
		if ( carMaintenance != null ) {
			// A missing total price shows as "¥0" rather than a blank.
			mTvTotalAmount.setText( "¥" + StringUtils.isEmptyDefault( carMaintenance.getTotalPrice(), "0" ) );
			mTvGearboxOil.setText( StringUtils.isEmptyInit( carMaintenance.getOilModel() ) );
			String gravityOilChange = "重力换油量: " +
							  StringUtils.isEmptyDefault( carMaintenance.getGravityOilChange(), "-" );
			// The cycle line is added only when present: gravity "4L" and cycle "8L" give "重力换油量:
			// 4L" and "循环换油量: 8L" on two lines.
			if ( !StringUtils.isEmpty( carMaintenance.getCycleOilChange() ) ) {
				gravityOilChange += "\n循环换油量: " + carMaintenance.getCycleOilChange();
			}
			mTvGravityOilChange.setText( gravityOilChange );
			mTvWorkPrice.setText( "¥" + StringUtils.isEmptyDefault( carMaintenance.getWorkPrice(), "0" ) );

			// Appended to the existing text, so each call adds its layers after those already in
			// the dialog content.
			if ( !StringUtils.isEmpty( carMaintenance.getTatalDetailLayer() ) ) {
				mPriceDetailContent += carMaintenance.getTatalDetailLayer() + "\n";
			}
			if ( !StringUtils.isEmpty( carMaintenance.getOilPriceLayer() ) ) {
				mPriceDetailContent += carMaintenance.getOilPriceLayer() + "\n";
			}

			// Falls back to an empty string so showGoodsDetail shows its missing-goods toast
			// instead of parsing.
			mGoodsId = StringUtils.isEmptyDefault( carMaintenance.getGoodsId(), "" );
			mTvConnectorName.setText( StringUtils.isEmptyInit( carMaintenance.getConnectorModel() ) );
		}
		oilChangeBibles = data.getOilChangeBibles();
		mOilImagesList = data.getOilImages();
		mConnectorImagesList = data.getConnectorImages();
		// Enables the breakdown and image links only once their data has been stored above.
		mTvTotalAmountDetail.setEnabled( true );
		mTvGearboxOilImage.setEnabled( true );
		mTvOilChangeBiblesImage.setEnabled( true );
	}
}
