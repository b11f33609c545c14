/*
 * Lets the user edit one car's vehicle and customer details on two tabbed pages, then submit them
 * as a single update. A shared UpdateCarInfoReq is created in initData and filled from three
 * places: the loaded car info (refreshCarInfo), car-model and VIN events from the EventBus, and
 * the page fields read on save. It must exist before any of those arrive. A successful save shows
 * a toast, posts an event chosen by the "type" extra, and closes the screen.
 */
package com.welnora.vehicle.ui.car;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.car.CarInfoRsp;
import com.welnora.vehicle.model.car.update.UpdateCarInfoReq;
import com.welnora.vehicle.mvp.contract.car.UpdateCarInfoContract;
import com.welnora.vehicle.mvp.datasource.car.UpdateCarInfoDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.UpdateCarInfoPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateCarInfoActivity extends BaseActivity implements UpdateCarInfoContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_save)
    TextView mTvSave;

    private String mCarNo;
    private String mCarId;
    private UpdateCarInfoContract.Presenter mPresenter;
    private UpdateCarInfoReq mUpdateCarInfoReq;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles are looked up by pager position, so their order must match mFragments: car page
     * first, customer page second.
     */
    private String[] mTabListData = new String[]{"车辆信息", "客户信息"};
    private UpdateCarFragment mUpdateCarFragment;
    private UpdateCustomerFragment mUpdateCustomerFragment;
    /**
     * 保存成功后通知的页面：1 车辆详情，2 任务流程
     */
    private int mType;
    //车品牌名
    private String mBrandName;
    /**
     * Set only from the loaded car info; it is forwarded unchanged in the task-flow event after a
     * save.
     */
    private String mBrandImg;


    /**
     * Installs an adapter that serves the two pages from mFragments, then links the sliding tabs
     * to the pager and opens the car page.
     */
    private void initViewPagerAndTabLayout() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // An empty or missing list gives a pager with no pages instead of failing.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager hands back its restored fragments; keep the fields on them.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                // Position 0 is treated as the car page and every other position as the customer
                // page; the casts rely on mFragments keeping that order.
                if (position == 0) {
                    mUpdateCarFragment = (UpdateCarFragment) fragment;
                } else {
                    mUpdateCustomerFragment = (UpdateCustomerFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });

        mSlidingTab.setViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Reads both pages, validates, writes the edited values over what refreshCarInfo stored, and
     * hands the request to the presenter. An empty VIN passes, but a 16-character VIN stops here
     * with a toast. A mileage of "" or exactly "0" also stops here.
     */
    private void updateCarInfo() {
        String vin = mUpdateCarFragment.getVin();
        if (!StringUtils.isEmpty(vin) && vin.length() != 17) {
            ToastUtils.shortToast(this, "请输入正确的VIN码！");
            return;
        }
        String mileage = mUpdateCarFragment.getMileage();
        if (StringUtils.isEmpty(mileage) || "0".equals(mileage)) {
            ToastUtils.shortToast(this, "请输入当前里程数！");
            return;
        }
        mUpdateCarInfoReq.setMileage(StringUtils.isEmptyInit(mileage));
        mUpdateCarInfoReq.setOwnerName(mUpdateCustomerFragment.getCustomerName());
        mUpdateCarInfoReq.setCellphone(mUpdateCustomerFragment.getCustomerPhone());
        mUpdateCarInfoReq.setOwnerSex(mUpdateCustomerFragment.getCustomerSex());
        // Always "0", the same value refreshCarInfo stores.
        mUpdateCarInfoReq.setOwnerCarId("0");
        mUpdateCarInfoReq.setCarId(mCarId);
        mUpdateCarInfoReq.setVin(vin);
        mPresenter.updateCarInfo(mUpdateCarInfoReq);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept as the typed presenter so getCarInfo and updateCarInfo can be called without a
        // cast.
        mPresenter = new UpdateCarInfoPresenterImpl(this, new UpdateCarInfoDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_car_info;
    }

    @Override
    protected void initView() {
        // Registered before the pages exist, so event handlers assume the fragments were created
        // in this method.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("修改车辆信息");
        Intent intent = getIntent();
        mCarNo = StringUtils.isEmptyInit(intent.getStringExtra("carNo"));
        mCarId = StringUtils.isEmptyInit(intent.getStringExtra("carId"));
        // When the extra is absent, mType is 0, and a successful save then posts no event.
        mType = intent.getIntExtra("type", 0);
        mTvCarNo.setText(mCarNo);
        mUpdateCarFragment = new UpdateCarFragment();
        mUpdateCustomerFragment = new UpdateCustomerFragment();
        mFragments.add(mUpdateCarFragment);
        mFragments.add(mUpdateCustomerFragment);
        initViewPagerAndTabLayout();
    }

    @Override
    protected void initData() {
        mUpdateCarInfoReq = new UpdateCarInfoReq();
        mUpdateCarInfoReq.setUserId(SharedPreferencesUtils.getUserId());
        mUpdateCarInfoReq.setStoreId(SharedPreferencesUtils.getStoreId());
        // Loading needs mCarId from initView; the result arrives in refreshCarInfo.
        mPresenter.getCarInfo(mCarId);
    }

    /**
     * Stores the picked brand, model and ids in the request and shows the choice on the car page.
     * With type 1 only the title is shown; otherwise the brand is prefixed, e.g. brand "A" and
     * title "B" give "A B". Replacing mBrandName here changes the name sent after saving, while
     * mBrandImg keeps the loaded value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarCheckEvent(AllEvent.GetCarModelEvent event) {
        String brandName = StringUtils.isEmptyInit(event.getBrandName());//车品牌名
        String model = StringUtils.isEmptyInit(event.getCarModel());
        String carIds = StringUtils.isEmptyInit(event.getCarId());
        String brandId = StringUtils.isEmptyInit(event.getBrandId());//品牌id
        String carTitle = StringUtils.isEmptyInit(event.getCarTitle());
        int type = event.getType();
        mBrandName = brandName;
        mUpdateCarInfoReq.setCarBrandId(brandId);
        mUpdateCarInfoReq.setCarModel(model);
        mUpdateCarInfoReq.setCarIds(carIds);
        if (type == 1) {
            mUpdateCarFragment.setCarModel(carTitle);
        } else {
            mUpdateCarFragment.setCarModel(brandName + " " + carTitle);
        }

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                updateCarInfo();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVinResultEvent(AllEvent.VinScanResultEvent event) {
        String vinStr = StringUtils.isEmptyInit(event.getVinStr());
        mUpdateCarFragment.setVin(vinStr);
    }

    @Override
    public void refreshCarInfo(CarInfoRsp.DataBean data) {
        mBrandImg = data.getCarBrandImage();
        mBrandName = data.getCarBrandName();
        mUpdateCarInfoReq.setCarId(mCarId);
        mUpdateCarInfoReq.setCarBrandId(data.getCarBrandId() + "");
        mUpdateCarInfoReq.setCarModel(data.getCarModel());
        mUpdateCarInfoReq.setCarIds(data.getCarIds());
        mUpdateCarInfoReq.setMileage(data.getMileage());
        mUpdateCarInfoReq.setVin(data.getVin());
        mUpdateCarInfoReq.setOwnerId(data.getOwnerId() + "");
        mUpdateCarInfoReq.setOwnerName(data.getOwnerName());
        mUpdateCarInfoReq.setCellphone(data.getCellphone());
        mUpdateCarInfoReq.setOwnerCarId("0");
        mUpdateCarFragment.setCarModel(StringUtils.isEmptyInit(data.getCarBrandName()) + " " + StringUtils.isEmptyInit(data.getCarModel()));
        mUpdateCarFragment.setVin(StringUtils.isEmptyInit(data.getVin()));
        mUpdateCarFragment.setMileage(StringUtils.isEmptyInit(data.getMileage()));
        mUpdateCustomerFragment.setNameAndPhone(StringUtils.isEmptyInit(data.getOwnerName()), StringUtils.isEmptyInit(data.getCellphone()), data.getOwnerSex());
    }

    @Override
    public void updateCarInfoResult(String result) {
        ToastUtils.shortToast(this, "保存成功");
        // 1 refreshes the car detail page, 2 sends brand image and name to the task flow, and any
        // other value posts nothing.
        if (mType == 1) {
            //车辆详情页
            EventBus.getDefault().post(new AllEvent.CarDetailEvent());
        } else if (mType == 2) {
            EventBus.getDefault().post(new AllEvent.TaskFlowCarEvent(StringUtils.isEmptyInit(mBrandImg), StringUtils.isEmptyInit(mBrandName)));
        }
        // Closes only after the event is posted, so listeners receive it while this screen is
        // still finishing.
        finish();
    }
}
