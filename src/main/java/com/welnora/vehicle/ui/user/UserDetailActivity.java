/*
 * Shows one customer's details: name, phone, head image, and lists of cars, cards and coupons. It
 * also opens the card-opening and coupon-giving screens for that customer. initData reads the
 * owner id, name and phone from the intent and asks the presenter for the details. showUserDetail
 * fills the views from a result, and a UserDetailRrfreshUIEvent received between initView's
 * register and onBaseDestroy's unregister repeats the same request. The name and phone from the
 * intent are only passed on to other screens; the ones displayed come from the response.
 */
package com.welnora.vehicle.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.user.UserDetailRsp;
import com.welnora.vehicle.mvp.contract.user.UserDetailContract;
import com.welnora.vehicle.mvp.datasource.user.UserDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.user.UserDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.CardAddActivity;
import com.welnora.vehicle.ui.coupons.CouponsGiveActivity;
import com.welnora.vehicle.ui.user.adapter.UserCarListAdapter;
import com.welnora.vehicle.ui.user.adapter.UserCardListAdapter;
import com.welnora.vehicle.ui.user.adapter.UserCouponListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.CircleImageView;
import com.welnora.vehicle.widiget.NonScrollListView;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserDetailActivity extends BaseActivity implements UserDetailContract.ViewRenderer {

    private UserDetailContract.Presenter mPresenter;
    /**
     * From the int "ownerId" extra, 0 when absent. It is sent as a decimal string, so 42 becomes
     * "42".
     */
    private int mOwerId;
    /**
     * mName and mPhone are only forwarded to the screens opened from onViewClicked.
     */
    private String mName;
    private String mPhone;
    @BindView(R.id.iv_head_icon)
    CircleImageView mIvHeadIcon;
    @BindView(R.id.slv_car)
    NonScrollListView mSlvCar;
    @BindView(R.id.slv_card_list)
    NonScrollListView mSlvCardList;
    @BindView(R.id.slv_coupon_list)
    NonScrollListView mSlvCouponList;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_add_project)
    TextView mTvAddProject;
    @BindView(R.id.tv_open_card)
    TextView mTvOpenCard;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Typed reference kept for getUserDetail; the base class receives the same object.
        mPresenter = new UserDetailPresenterImpl(this, new UserDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail;
    }

    @Override
    protected void initView() {
        // Registering here lets refresh events reload the details while the screen is alive.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("客户详情");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.UserDetailRrfreshUIEvent event) {
        // Repeats the initial request with the stored id; MAIN thread mode lets the reply update
        // views.
        mPresenter.getUserDetail("" + mOwerId);
    }

    @Override
    protected void initData() {
        mOwerId = getIntent().getIntExtra("ownerId", 0);
        mName = getIntent().getStringExtra("name");
        mPhone = getIntent().getStringExtra("phone");
        // The first load is sent here, after the intent extras are read, so the id is set before
        // the request.
        mPresenter.getUserDetail("" + mOwerId);
    }

    /**
     * Both launched screens get opType 2 and this customer's id. Name and phone pass through
     * isEmptyInit before being put in the bundle.
     */
    @OnClick({R.id.tv_open_card, R.id.tv_give_coupons, R.id.tv_add_project})
    public void onViewClicked(View view) {
        Intent intent;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_open_card:
                intent = new Intent(this, CardAddActivity.class);
                bundle = new Bundle();
                // Here the owner id goes in as an int, while the coupon screen below receives it
                // as a String under the same key, so each target has to read the matching type.
                bundle.putInt("ownerId", mOwerId);
                bundle.putString("name", StringUtils.isEmptyInit(mName));
                bundle.putString("phone", StringUtils.isEmptyInit(mPhone));
                bundle.putInt("opType", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_add_project:


                break;
            case R.id.tv_give_coupons:
                intent = new Intent(this, CouponsGiveActivity.class);
                bundle = new Bundle();
                // The owner id is a String here, "42" for id 42, and the name key is "ownerName"
                // rather than "name".
                bundle.putString("ownerId", "" + mOwerId);
                bundle.putString("ownerName", StringUtils.isEmptyInit(mName));
                bundle.putInt("opType", 2);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    /**
     * An empty URL keeps the current head image. An empty or missing list clears that view's
     * adapter, so after a reload a list that has become empty shows no rows.
     */
    @Override
    public void showUserDetail(UserDetailRsp.DataBean dataBean) {
        String cellphone = dataBean.getCellphone();
        String headImgUrl = dataBean.getHeadImgUrl();
        String userName = dataBean.getUserName();

        mTvUserName.setText(StringUtils.isEmptyInit(userName));
        mTvPhone.setText(StringUtils.isEmptyInit(cellphone));
        if (!StringUtils.isEmpty(headImgUrl)) {
            ImageUtils.showImage(mIvHeadIcon, headImgUrl);
        }



        // Each call builds a new adapter for each non-empty list rather than updating the previous
        // one.
        List<UserDetailRsp.DataBean.OwnerCarsBean> ownerCars = dataBean.getOwnerCars();
        if (!ListUtils.isEmpty(ownerCars)) {
            UserCarListAdapter adapter = new UserCarListAdapter(this, ownerCars);
            mSlvCar.setAdapter(adapter);
        } else {
            mSlvCar.setAdapter(null);
        }


        List<UserDetailRsp.DataBean.OwnerCardsBean> ownerCards = dataBean.getOwnerCards();
        if (!ListUtils.isEmpty(ownerCards)) {
            UserCardListAdapter adapter = new UserCardListAdapter(this, ownerCards);
            mSlvCardList.setAdapter(adapter);
        } else {
            mSlvCardList.setAdapter(null);
        }

        List<UserDetailRsp.DataBean.CouponsBean> ownerCoupons = dataBean.getOwnerCoupons();
        if (!ListUtils.isEmpty(ownerCoupons)) {
            UserCouponListAdapter adapter = new UserCouponListAdapter(this, ownerCoupons);
            mSlvCouponList.setAdapter(adapter);
        } else {
            mSlvCouponList.setAdapter(null);
        }
    }
}
