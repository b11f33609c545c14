/*
 * Hosts one CarFragment in a ViewPager and asks it to reload its car list whenever a CarListEvent
 * is posted. initData reads "opType" from the intent (0 if absent), passes it to the fragment as
 * an argument and then builds the pager. The instantiateItem override keeps mCarFragment on the
 * fragment the pager actually shows, so event refreshes reach it after recreation. The activity
 * registers with EventBus in initData and unregisters in onBaseDestroy.
 */
package com.welnora.vehicle.ui.car;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.fragment.CarFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarManagerActivity extends BaseActivity  {
    private CarFragment mCarFragment;
    private int mOpType;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Page order comes from this list: getItem returns entries from it and getCount reports its
     * size.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private void initViewPagerAndTabLayout() {
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager hands back its restored fragment; keep the field on it.
                CarFragment fragment = (CarFragment) super.instantiateItem(container, position);
                // The cast only holds because every page added here is a CarFragment; a different
                // fragment type would throw ClassCastException.
                mFragments.set(position, fragment);
                mCarFragment = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }
        });
        mViewPager.setCurrentItem(0);

    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // No presenter work is needed; all list loading happens inside CarFragment.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manager;
    }

    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mOpType = getIntent().getIntExtra("opType", 0);
        mCarFragment = new CarFragment();//车辆列表
        Bundle bundle = new Bundle();
        bundle.putInt("opType", mOpType);
        mCarFragment.setArguments(bundle);
        mFragments.add(mCarFragment);
        initViewPagerAndTabLayout();
    }

    @Override
    protected void initViews() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.CarListEvent carListEventEvent) {
        // Null until initData has run, so an event arriving earlier is ignored.
        if (mCarFragment != null) {
            mCarFragment.refreshCarList();
        }
    }

}
