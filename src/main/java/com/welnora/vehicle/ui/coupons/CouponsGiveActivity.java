/*
 * Builds and sends a coupon gift request. initData creates a CouponsGiveReq carrying the stored
 * user id and store id and the op type "giving". The coupon and owner are then filled in, either
 * from launch extras (opType 1 brings a coupon bean, opType 2 an owner) or from SelectCouponsEvent
 * and SelectUserEvent received while the screen is open. The select rows open
 * CouponManagerActivity in pick mode or UserListActivity, and save hands the request to the
 * presenter. On success the screen closes, first posting UserDetailRrfreshUIEvent when it was
 * opened with opType 2.
 */
package com.welnora.vehicle.ui.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.coupons.CouponListBean;
import com.welnora.vehicle.model.coupons.CouponsGiveReq;
import com.welnora.vehicle.mvp.contract.coupons.CouponGiveContract;
import com.welnora.vehicle.mvp.datasource.coupons.CouponGiveDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.coupons.CouponGivePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.user.UserListActivity;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponsGiveActivity extends BaseActivity implements CouponGiveContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_select_coupons)
    LinearLayout mLlSelectCoupons;
    @BindView(R.id.ll_select_customer)
    LinearLayout mLlSelectCustomer;
    @BindView(R.id.tv_save)
    TextView mTvSave;
    @BindView(R.id.tv_coupons_name)
    TextView mTvCouponsName;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;

    private CouponGiveContract.Presenter mPresenter;
    /**
     * Stays 0 when there are no extras; it chooses what initData fills in and whether a successful
     * gift notifies the user detail screen.
     */
    private int mOpType;
    private int mQuantity;
    /**
     * Created in initData, then updated in place by showCoupons and both event handlers; tv_save
     * sends whatever fields are set at that moment.
     */
    private CouponsGiveReq mCouponsGiveReq;
    private CouponListBean mCouponListBean;
    @BindView(R.id.iv_sub)
    ImageView mIvSub;
    @BindView(R.id.et_num)
    EditText mEtNum;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Balances the register call in initView, so picker events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CouponGivePresenterImpl(this, new CouponGiveDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupons_give;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("赠送优惠券");
    }

    @Override
    protected void initData() {
        mCouponsGiveReq = new CouponsGiveReq();
        mCouponsGiveReq.setUserId(SharedPreferencesUtils.getUserId());
        mCouponsGiveReq.setStoreId(SharedPreferencesUtils.getStoreId());
        mCouponsGiveReq.setOpType("giving");

        // With no extras, nothing is filled in and mOpType stays 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOpType = bundle.getInt("opType", 0);
            if (mOpType == 1) {
                // A missing or null bean leaves the coupon unset, to be chosen later through
                // ll_select_coupons.
                mCouponListBean = (CouponListBean) bundle.getSerializable("couponBean");
                if (mCouponListBean != null) {
                    showCoupons();
                }
            } else if (mOpType == 2) {
                // Missing keys give empty strings, so the request and the label get "" instead of
                // null.
                String ownerId = bundle.getString("ownerId", "");
                String ownerName = bundle.getString("ownerName", "");
                mCouponsGiveReq.setOwnerIds(ownerId);
                mTvCustomerName.setText(ownerName);
            }
        }
    }

    private void showCoupons() {
        // Callers check that mCouponListBean is not null before calling this method.
        mTvCouponsName.setText(mCouponListBean.getCouponName());
        mCouponsGiveReq.setCouponIds(mCouponListBean.getCouponId());
    }

    /**
     * The reply from CouponManagerActivity in pick mode replaces any earlier coupon choice; an
     * event with a null bean changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectCouponsEvent event) {
        mCouponListBean = event.getCouponListBean();
        if (mCouponListBean != null) {
            mTvCouponsName.setText(mCouponListBean.getCouponName());
            mCouponsGiveReq.setCouponIds(mCouponListBean.getCouponId());
        }
    }

    /**
     * A picked user replaces the owner in the request and the shown name, including one that came
     * in with opType 2 extras.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.SelectUserEvent event) {
        String ownerId = StringUtils.isEmptyInit(event.getOwnerId());
        String ownerName = StringUtils.isEmptyInit(event.getOwnerName());

        mCouponsGiveReq.setOwnerIds(ownerId);
        mTvCustomerName.setText(ownerName);
    }

    @OnClick({R.id.iv_sub, R.id.iv_add, R.id.ll_select_coupons, R.id.ll_select_customer, R.id.tv_save})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_sub:
                break;
            case R.id.iv_add:
                break;
            case R.id.ll_select_coupons:
                intent = new Intent(this, CouponManagerActivity.class);
                // opType 1 puts CouponManagerActivity in pick mode, where tapping a row posts
                // SelectCouponsEvent back here and finishes.
                intent.putExtra("opType", 1);
                startActivity(intent);
                break;
            case R.id.ll_select_customer:
                intent = new Intent(this, UserListActivity.class);
                Bundle bundle = new Bundle();
                // UserListActivity receives opType 2 for this pick.
                bundle.putInt("opType", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_save:
                // The request goes out with whatever coupon and owner have been set so far.
                mPresenter.giveCoupons(mCouponsGiveReq);
                break;
        }
    }

    @Override
    public void onGiveCouponSuccess() {
        // Only screens opened with an owner preset (opType 2) post the user detail refresh before
        // closing.
        if (mOpType == 2) {
            EventBus.getDefault().post(new AllEvent.UserDetailRrfreshUIEvent());
        }
        finish();
    }
}
