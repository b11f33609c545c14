/*
 * Shows a three-tab screen for one store. initData reads the store id and name from the launching
 * intent, puts the name in the title bar, and builds three page fragments that all get those two
 * values as arguments. initViewPagerAndTabLayout then pages over mFragments, takes each tab title
 * from mTabListData at the same index, and attaches the tab strip. The view fields must already be
 * bound when initData runs.
 */
package com.welnora.vehicle.ui.data.manager.branchshop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class BranchShopHomeActivity extends BaseActivity {

    //标题栏
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    //顶部Tab
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    //显示内容
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;

    //Data
    private String mStoreId;
    private String mStoreName;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles by page position; the length must equal the number of fragments added in
     * initData, or getPageTitle throws ArrayIndexOutOfBoundsException.
     */
    private String[] mTabListData = {"门店概况", "项目任务分析", "会员卡销售"};

    private BranchShopHomeFragment mHomeFragment;
    private BranchShopProjectFragment mProjectFragment;
    private BranchShopCardSaleFragment mCardSaleFragment;


    @Override
    protected AbstractContract.Presenter providePresenter() {
        // The screen has no presenter logic of its own, so it returns the shared EMPTY presenter.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the titlebar, sliding_tab and view_pager ids that the binding
        // class looks up.
        return R.layout.activity_artificer_home;
    }

    @Override
    protected void initData() {
        //获取Intent
        Intent intent = getIntent();
        // Both extras pass through StringUtils.isEmptyInit, and the results feed both the title
        // and the fragment arguments.
        mStoreId = StringUtils.isEmptyInit(intent.getStringExtra("storeId"));
        mStoreName = StringUtils.isEmptyInit(intent.getStringExtra("storeName"));
        //标题栏
        mTitlebar.setTitle(mStoreName);

        // A single Bundle instance is set as the arguments of all three fragments, so each
        // receives the same storeId and storeName.
        Bundle bundle = getBundle();
        mHomeFragment = new BranchShopHomeFragment();
        mHomeFragment.setArguments(bundle);
        mProjectFragment = new BranchShopProjectFragment();
        mProjectFragment.setArguments(bundle);
        mCardSaleFragment = new BranchShopCardSaleFragment();
        mCardSaleFragment.setArguments(bundle);

        // The order of adds sets the page order and must match mTabListData, because page i shows
        // fragment i under title i.
        mFragments.add(mHomeFragment);
        mFragments.add(mProjectFragment);
        mFragments.add(mCardSaleFragment);

        initViewPagerAndTabLayout();
    }

    @Override
    protected void onFinishInit() {

    }

    private Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("storeId", mStoreId);
        bundle.putString("storeName", mStoreName);
        return bundle;
    }

    private void initViewPagerAndTabLayout() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // mFragments is created at declaration, so after initData this returns 3.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });
        // With only three pages, a limit of 3 keeps every page alive once it has been created.
        mViewPager.setOffscreenPageLimit(3);
        // The tab layout is attached after the adapter is set, so it can read the page count and
        // titles.
        mSlidingTab.setViewPager(mViewPager);
    }
}
