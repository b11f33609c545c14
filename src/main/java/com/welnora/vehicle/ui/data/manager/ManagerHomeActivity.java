/*
 * Hosts three store-data pages (overview, project task analysis and card sales) as tabs over a
 * pager. initView sets the title from the "storeName" intent extra, creates each fragment once in
 * tab order and passes the list to a state pager adapter. That adapter takes its tab titles from a
 * parallel array, so index i of both must describe the same page. The activity itself has no
 * presenter and loads no data.
 */
package com.welnora.vehicle.ui.data.manager;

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

/**
 * 门店数据管理页面
 */

public class ManagerHomeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;

    private ManagerHomeFragment mHomeFragment;//门店概况
    private ManagerProjectFragment mProjectFragment;//项目任务分析
    private ManagerCardSaleFragment mCardSaleFragment;//会员卡销售
    /**
     * The order of additions defines the tab order and must match mTabListData.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private String[] mTabListData = {"门店概况", "项目任务分析", "会员卡销售"};

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artificer_home;
    }

    @Override
    protected void initView() {
        String mTitle = getIntent().getStringExtra("storeName");
        mTitlebar.setTitle(StringUtils.isEmptyInit(mTitle));

        mHomeFragment = new ManagerHomeFragment();
        mProjectFragment = new ManagerProjectFragment();
        mCardSaleFragment = new ManagerCardSaleFragment();
        mFragments.add(mHomeFragment);
        mFragments.add(mProjectFragment);
        mFragments.add(mCardSaleFragment);

        initViewPagerAndTabLayout();
    }

    private void initViewPagerAndTabLayout() {
        // getItem returns the instances already created instead of building new ones for each
        // position.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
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
        };
        mViewPager.setAdapter(pagerAdapter);
        // With three pages and a limit of 3, every page stays attached once created, so switching
        // tabs does not rebuild a fragment.
        mViewPager.setOffscreenPageLimit(3);
        // The tab strip builds its tabs from the adapter's page titles, so the adapter has to be
        // set before this call.
        mSlidingTab.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }
}
