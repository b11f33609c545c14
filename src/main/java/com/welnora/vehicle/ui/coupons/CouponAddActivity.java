/*
 * Builds a coupon create-or-edit request from the form and hands it to the presenter for
 * submission. initData creates the request with the stored user and store ids and, when the
 * "opType" extra is 1, copies the passed bean into both the request and the form. Taps on the
 * toggle and save views reach onViewClicked, which either flips the enabled flag or validates the
 * form and sends the request. When the presenter reports success, onAddCouponSuccess posts a
 * list-refresh event and closes the screen.
 */
package com.welnora.vehicle.ui.coupons;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.coupons.CouponListBean;
import com.welnora.vehicle.model.coupons.CouponsAddReq;
import com.welnora.vehicle.mvp.contract.coupons.CouponAddContract;
import com.welnora.vehicle.mvp.datasource.coupons.CouponAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.coupons.CouponAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 描述：优惠券新增页面
 * <p>
 */
public class CouponAddActivity extends BaseActivity implements CouponAddContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_coupons_name)
    EditText mEtCouponsName;
    @BindView(R.id.et_amount)
    EditText mEtAmount;
    @BindView(R.id.et_coupon_count)
    EditText mEtCouponCount;
    @BindView(R.id.iv_start)
    ImageView mIvStart;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    private CouponAddContract.Presenter mPresenter;
    private CouponListBean mCouponBean;

    private CouponsAddReq mCouponsAddReq;
    /**
     * 0 means add a new coupon and 1 means edit the bean passed in the extras; any other value is
     * treated like add, since only 1 is checked.
     */
    private int mOpType = 0;
    /**
     * Starts false, so in add mode the request's enabled value stays unset until the toggle is
     * first tapped.
     */
    private boolean mIsEnabled; //优惠券状态
    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept as the concrete contract type so addCoupon can call addCoupons without a cast,
        // while the base class gets the same object.
        mPresenter = new CouponAddPresenterImpl(this, new CouponAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_add;
    }

    @Override
    protected void initTitleBar() {
        mTitlebar.setTitle("新增优惠券");
    }

    @Override
    protected void initData() {
        // The request must exist before any click arrives, because both openEnabled and addCoupon
        // write into it without a null check.
        mCouponsAddReq = new CouponsAddReq();
        mCouponsAddReq.setUserId(SharedPreferencesUtils.getUserId()); //用户Id
        mCouponsAddReq.setStoreId(SharedPreferencesUtils.getStoreId()); //门店Id

        Bundle bundle = getIntent().getExtras();
        mOpType = bundle.getInt("opType", 0);

        if (mOpType == 1) {
            //更新数据
            mCouponBean = (CouponListBean) bundle.getSerializable("bean");
            if (mCouponBean != null) {
                // The coupon id is copied only here, so a request sent from add mode carries no
                // coupon id.
                mCouponsAddReq.setCouponId(mCouponBean.getCouponId());
                mCouponsAddReq.setCouponName(mCouponBean.getCouponName());
                mCouponsAddReq.setAmount(mCouponBean.getAmount());
                mCouponsAddReq.setTotalNum(mCouponBean.getTotalNum() + "");

                mEtCouponsName.setText(mCouponBean.getCouponName());
                // The count field is filled from the remaining number, while the request's total
                // starts from the bean's total; on save the field text replaces that total.
                mEtCouponCount.setText(mCouponBean.getRemainNum() + ""); //优惠券数量
                mEtAmount.setText(mCouponBean.getAmount());
                int isEnabled = mCouponBean.getIsEnabled();
                // Only 1 counts as enabled, so a stored value of 2 would show as off while 2 is
                // still written into the request on the next line.
                this.mIsEnabled = (isEnabled == 1);
                mIvStart.setSelected(mIsEnabled);
                mCouponsAddReq.setIsEnabled(isEnabled);
            }
        }
    }

    @OnClick({R.id.iv_start, R.id.tv_save})
    public void onViewClicked(View view) {
        // Both clickable views share this one handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.iv_start:
                openEnabled();
                break;
            case R.id.tv_save:
                addCoupon();
                break;
        }
    }

    /**
     * 新增优惠券
     */
    private void addCoupon() {
        String couponsName = mEtCouponsName.getText().toString().trim();
        if (StringUtils.isEmpty(couponsName)) {
            ToastUtils.shortToast(this, "请输入优惠券名称");
            return;
        }

        String amount = mEtAmount.getText().toString().trim();
        if (StringUtils.isEmpty(amount)) {
            ToastUtils.shortToast(this, "请输入优惠券金额");
            return;
        }

        String totalNum = mEtCouponCount.getText().toString().trim();
        // Only the exact text "0" is rejected, so "00" or "-1" gets past this check.
        if (StringUtils.isEmpty(totalNum) || "0".equals(totalNum)) {
            ToastUtils.shortToast(this, "请输入优惠券数量");
            return;
        }

        mCouponsAddReq.setCouponName(couponsName);
        mCouponsAddReq.setAmount(amount);
        mCouponsAddReq.setTotalNum(totalNum);
        mPresenter.addCoupons(mCouponsAddReq);
    }

    /**
     * 修改优惠券状态
     */
    private void openEnabled() {
        mIsEnabled = !mIsEnabled;
        mIvStart.setSelected(mIsEnabled);
        mCouponsAddReq.setIsEnabled(mIsEnabled ? 1 : 0);
    }

    //新增优惠券请求成功
    @Override
    public void onAddCouponSuccess() {
        // Any registered list screen receives this event and reloads, so it is posted before
        // finish so the list shows the change.
        EventBus.getDefault().post(new AllEvent.CouponsManagerListEvent());
        finish();
    }

    @Override
    protected void onBasePause() {
        super.onBasePause();
    }
}
