/*
 * Hosts five BespeakListFragment tabs in a ViewPager with a sliding tab strip, one per status code
 * 0 to 4, in the order of mTabListData. initData builds the fragments and then sets up the pager.
 * The pager adapter may return instances it restored itself, and writes those back into both
 * mFragments and the named fields. Between initView and onBaseDestroy the activity is registered
 * on the default EventBus, where refresh events reload the position 0 tab plus chosen other tabs
 * that have already loaded.
 */
package com.welnora.vehicle.ui.bespeak;

import android.content.Intent;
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
import com.welnora.vehicle.ui.car.CarManagerActivity;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description : 预约管理
 */
public class BespeakManagerActivity extends BaseActivity implements Titlebar
        .ITitleBarListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Indexed by pager position: entry i must match the title mTabListData[i] and the status i
     * given in initData.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTabListData = {"全部", "待确认", "待服务", "已到店", "已取消"};

    private BespeakListFragment mAllFragment;
    private BespeakListFragment mNoConfirmFragment;
    private BespeakListFragment mNoServiceFragment;
    private BespeakListFragment mInStoreFragment;
    private BespeakListFragment mCancelFragment;

    /**
     * The status travels as a fragment argument so the fragment reads it back in onAttach,
     * including when the system recreates it.
     */
    private BespeakListFragment getOrderFragment(int status) {
        BespeakListFragment listFragment = new BespeakListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        listFragment.setArguments(bundle);
        return listFragment;
    }


    private void initViewPagerAndTabLayout() {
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
                // After recreation the pager hands back its restored fragments; keep the fields on them.
                BespeakListFragment fragment = (BespeakListFragment) super.instantiateItem(container, position);
                mFragments.set(position, fragment);
                // Positions map to fields in the same order as initData; any position above 3 goes
                // to mCancelFragment.
                if (position == 0) {
                    mAllFragment = fragment;
                } else if (position == 1) {
                    mNoConfirmFragment = fragment;
                } else if (position == 2) {
                    mNoServiceFragment = fragment;
                } else if (position == 3) {
                    mInStoreFragment = fragment;
                } else {
                    mCancelFragment = fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });
        // With five pages, a limit of 5 makes the pager create and keep every page instead of
        // destroying distant ones.
        mViewPager.setOffscreenPageLimit(5);
        mSlidingTab.setViewPager(mViewPager);
    }


    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with register in initView; without it EventBus would keep a reference to the
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity has no presenter of its own; each list fragment creates its own.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bespeak_manager;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("预约管理");
        mTitlebar.showRightText(true, "+ 新增", 15);
        mTitlebar.setListener(this);
    }


    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, CarManagerActivity.class);
        intent.putExtra("opType", 1);
        startActivity(intent);
    }

    @Override
    public void onRightIconClick() {

    }


    @Override
    protected void initData() {
        mAllFragment = getOrderFragment(0);
        mNoConfirmFragment = getOrderFragment(1);
        mNoServiceFragment = getOrderFragment(2);
        mInStoreFragment = getOrderFragment(3);
        mCancelFragment = getOrderFragment(4);
        mFragments.add(mAllFragment);
        mFragments.add(mNoConfirmFragment);
        mFragments.add(mNoServiceFragment);
        mFragments.add(mInStoreFragment);
        mFragments.add(mCancelFragment);
        initViewPagerAndTabLayout();
    }

    /**
     * Delivered on the main thread because refresh ends up updating fragment views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.RefrehBespeakListEvent event) {
        // Tab 0 always reloads. Other tabs reload only when mIsLoadData is true, so a tab that has
        // not made its first request is left to load on its own.
        mAllFragment.refresh();
        // The event status decides which extra tabs reload: 0 reloads tab 1; 1 or 2 reload tabs 1
        // and 4; 3 reloads tab 2; any other value reloads only tab 0. For example, status 2 with
        // only tab 1 loaded reloads tabs 0 and 1.
        if (event.getStatus() == 0) {
            if (!mNoConfirmFragment.mIsLoadData) {
                return;
            }
            mNoConfirmFragment.refresh();
        } else if (event.getStatus() == 1 || event.getStatus() == 2) {
            if (mNoConfirmFragment.mIsLoadData) {
                mNoConfirmFragment.refresh();
            }
            if (!mCancelFragment.mIsLoadData) {
                return;
            }
            mCancelFragment.refresh();
        } else if (event.getStatus() == 3) {
            if (!mNoServiceFragment.mIsLoadData) {
                return;
            }
            mNoServiceFragment.refresh();
        }
    }
}
