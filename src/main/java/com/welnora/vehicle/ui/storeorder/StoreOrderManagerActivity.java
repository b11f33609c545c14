/*
 * Hosts five order-list tabs in a ViewPager under a sliding tab strip. Each tab is a
 * StoreOrderListFragment built with its own status code, from 0 for all orders to 4 for picked up.
 * Tab titles and fragments are matched by index. While it lives, the activity listens on the
 * default EventBus, and on a store order refresh event it asks each fragment that has already
 * loaded to reload from page 1.
 */
package com.welnora.vehicle.ui.storeorder;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单管理界面
 */
public class StoreOrderManagerActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Titles by position; the title at index i must match the status given to the fragment at
     * index i.
     */
    private String[] mTabListData = {"全部", "待支付", "待核销", "已取消", "已提货"};
    /**
     * Kept in tab order. The pager adapter reads it and instantiateItem overwrites its entries, so
     * the event handler reaches the fragments actually shown.
     */
    private List<StoreOrderListFragment> mFragments = new ArrayList<>();

    /**
     * 根据订单状态获取对应的fragment
     */
    private StoreOrderListFragment getOrderFragment(int status) {

        StoreOrderListFragment fragment = new StoreOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This screen needs no presenter of its own; each tab fragment creates one.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        // Registered before the tabs are built; the matching unregister is in onBaseDestroy.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("全部订单");

        mFragments.add(getOrderFragment(0));   //全部
        mFragments.add(getOrderFragment(1));   //待支付
        mFragments.add(getOrderFragment(2));   //待核销
        mFragments.add(getOrderFragment(3));   //已取消
        mFragments.add(getOrderFragment(4));   //已提货

        initViewPagerAndTabLayout();
    }

    /**
     * 设置tablayout 和 viewpager
     */
    private void initViewPagerAndTabLayout() {

        // A state pager adapter may destroy and rebuild pages that leave the offscreen range; the
        // limit set below covers every tab.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager may hand back a restored fragment instead of calling
                // getItem, so keep mFragments pointing at the instance actually shown.
                StoreOrderListFragment fragment = (StoreOrderListFragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });

        //设置页数
        mViewPager.setOffscreenPageLimit(5);
        mSlidingTab.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.StoreOrderManagerUIEvent event) {

        // Only fragments whose initData has run are reloaded; the rest are skipped because their
        // first request has not been sent.
        for (StoreOrderListFragment fragment : mFragments) {
            if (fragment.mIsLoaded)
                fragment.refreshList();
        }
    }

    @Override
    protected void onBaseDestroy() {
        // Unregisters so the destroyed activity no longer receives refresh events.
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }
}
