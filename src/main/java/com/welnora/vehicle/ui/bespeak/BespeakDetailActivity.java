/*
 * Shows one reservation's details and lets the user confirm it, cancel it with a reason, or open a
 * bill for it. initData reads storeCarId, orderNo and orderStatus from the launching Intent, shows
 * action buttons according to the status, and asks the presenter for the details. The presenter
 * answers through showBespeakDetail and, after an action succeeds, through one of three success
 * callbacks. Each success callback posts a list-refresh event with its own code and closes the
 * screen.
 */
package com.welnora.vehicle.ui.bespeak;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.bespeak.BespeakDetailRsp;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakDetailContract;
import com.welnora.vehicle.mvp.datasource.bespeak.BespeakDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.bespeak.BespeakDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.bespeak.adapter.BespeakProjectListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.CancelReasonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BespeakDetailActivity extends BaseActivity implements BespeakDetailContract.ViewRenderer {

	@BindView(R.id.titlebar)            Titlebar       mTitlebar;
	@BindView(R.id.tv_car_no_name)      TextView       mTvCarNoName;
	@BindView(R.id.tv_service_name)     TextView       mTvServiceName;
	@BindView(R.id.iv_car_img)          ImageView      mIvCarImg;
	@BindView(R.id.tv_car_no)           TextView       mTvCarNo;
	@BindView(R.id.tv_car_info)         TextView       mTvCarInfo;
	@BindView(R.id.slv_project)         NonScrollListView mSlvProject;
	@BindView(R.id.tv_add_service)		TextView       mTvAddService;
	@BindView(R.id.tv_add_refuse)		TextView       mTvAddRefuse;
	@BindView(R.id.tv_service_date)     TextView       mTvServiceDate;
	@BindView(R.id.tv_open_bill)		TextView       mTvOpenBill;
	@BindView(R.id.tv_bespeak_content)  TextView       mTvBespeakContent;
	@BindView(R.id.tv_remark)           TextView       mTvRemark;
	@BindView(R.id.iv_service_user_img) ImageView      mIvServiceUserImg;
	@BindView(R.id.tv_project_account)  TextView       mTvProjectAccount;
	@BindView(R.id.ll_root)				LinearLayout mLlRoot;
	/**
	 * Kept as the specific contract type beside the value returned to the base class, so bespeak
	 * calls need no cast; it is assigned only in createPresenter, and every later use relies on
	 * that.
	 */
	private BespeakDetailContract.Presenter mPresenter;
	private CancelReasonDialog              mDlgCancel;
	/**
	 * Order number for the details request and for every action sent to the presenter.
	 */
	private String mStoreCarId;
	private String mOrderNo;
	/**
	 * Read once from the Intent; it decides which action buttons initData shows.
	 */
	private int mOrderStatus;

	@Override
	protected AbstractContract.Presenter createPresenter() {
		mPresenter = new BespeakDetailPresenterImpl(this, new BespeakDetailDatasourceImpl(this));
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_bespeak_detail;
	}

	@Override
	protected void initView() {
		mTitlebar.setTitle("预约详情");
		// Makes the root layout focusable and requests focus for it, so no child view takes focus
		// when the screen opens.
		mLlRoot.setFocusable(true);
		mLlRoot.setFocusableInTouchMode(true);
		mLlRoot.requestFocus();
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Both string extras go through StringUtils.isEmptyInit before being stored; a missing
		// orderStatus defaults to 0.
		mStoreCarId = StringUtils.isEmptyInit(intent.getStringExtra("storeCarId"));
		mOrderNo = StringUtils.isEmptyInit(intent.getStringExtra("orderNo"));
		mOrderStatus = intent.getIntExtra("orderStatus", 0);
		// Status 1 shows cancel and confirm, and status 2 shows cancel and open bill; any other
		// value, including the default 0, leaves these buttons as the layout set them. Example:
		// orderStatus 2 makes tv_add_refuse and tv_open_bill visible.
		if (mOrderStatus == 1) {
			mTvAddRefuse.setVisibility(View.VISIBLE);
			mTvAddService.setVisibility(View.VISIBLE);
		} else if (mOrderStatus == 2) {
			mTvAddRefuse.setVisibility(View.VISIBLE);
			mTvOpenBill.setVisibility(View.VISIBLE);
		}
		mPresenter.getBespeakDetail(mStoreCarId, mOrderNo);
	}

	@Override
	public void showBespeakDetail(BespeakDetailRsp.DataBean data) {
		// Service type, date, content and remark are set even when bean is null; the car and owner
		// views are filled only when it exists.
		BespeakDetailRsp.DataBean.StoreCarInfoBean bean = data.getStoreCarInfo();
		mTvServiceName.setText(data.getServiceType());
		mTvServiceDate.setText(data.getReservationAt());
		mTvBespeakContent.setText(data.getReservationContent());
		mTvRemark.setText(data.getRemark());

		if (bean != null) {
			// Car number and owner name are joined by a middle dot, e.g. "X1" and "Y" give "X1·Y".
			mTvCarNoName.setText(bean.getCarNo() + "·" + bean.getOwnerName());
			ImageUtils.showImage(mIvCarImg, bean.getCarBrandImage());
			ImageUtils.showImage(mIvServiceUserImg, bean.getHeadimgurl(), R.drawable.ic_user);
			mTvCarNo.setText(bean.getCarNo());
			// Brand name and model are joined with no separator.
			mTvCarInfo.setText(bean.getCarBrandName() + bean.getCarModel());
		}

		//更新预约项目
		List<BespeakDetailRsp.DataBean.OrderItemBean> projectList = data.getOrderItem();
		// For a null or empty list no adapter is set, so the list keeps whatever it showed before.
		if (!ListUtils.isEmpty(projectList)) {
			BespeakProjectListAdapter adapter = new BespeakProjectListAdapter(this, projectList);
			mSlvProject.setAdapter(adapter);
		}

		//更新总计
		mTvProjectAccount.setText("小计：" + "¥" + data.getRealAmount());
	}

	@OnClick({R.id.tv_add_service, R.id.tv_add_refuse, R.id.tv_open_bill})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_add_service:
				// Confirming goes straight to the presenter, while cancelling first collects a
				// reason through a dialog.
				mPresenter.confirmBespeak(mOrderNo);
				break;
			case R.id.tv_add_refuse:
				cancelBespeak();
				break;
			case R.id.tv_open_bill:
				mPresenter.bespeakOpenBill(mOrderNo);
				break;
		}
	}

	private void cancelBespeak() {
		// A new dialog is built on each tap and replaces the earlier reference.
		mDlgCancel = new CancelReasonDialog(BespeakDetailActivity.this, "确定取消该预约吗");
		mDlgCancel.setReasonListener(new CancelReasonDialog.ReasonListener() {
			@Override
			public void confirm(String reason) {
				// The cancel request is sent only when the dialog reports confirm, passing the
				// reason it supplies.
				mPresenter.cancelBespeak(mOrderNo, reason);
			}
		});
		mDlgCancel.show();
	}

	@Override
	public void confirmBespeakSuccess() {
		// The refresh codes are 1 for cancel, 2 for confirm and 3 for open bill; each success then
		// closes this screen.
		EventBus.getDefault().post(new AllEvent.RefrehBespeakListEvent(2));
		finish();
	}

	@Override
	public void cancelBespeakSuccess() {
		EventBus.getDefault().post(new AllEvent.RefrehBespeakListEvent(1));
		finish();
	}

	@Override
	public void onOpenBillSuccess() {
		EventBus.getDefault().post(new AllEvent.RefrehBespeakListEvent(3));
		finish();
	}
}
