/*
 * Sets up a screen of four tabbed fragments, titled from mTabListData, under a titlebar that shows
 * the store name. initData reads the "storeName" and "opType" extras, builds the fragments in tab
 * order and attaches a pager adapter, then ties the sliding tab bar to the pager. selectDefaultTab
 * switches to the last tab when opType is 1.
 */
package com.welnora.vehicle.ui.data.artificer;

import android.content.Intent;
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
 * 描述：技师首页
 */

public class ArtificerHomeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;

    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are looked up by page position in getPageTitle. This array must therefore match
     * mFragments in both count and order, or a title will be wrong or out of range.
     */
    private String mTabListData[] = {"概况", "项目任务分析", "订单列表", "提成明细"};
    private ArtificerHomeFragment mHomeFragment;
    private ArtificerProjectFragment mProjectFragment;
    private ArtificerOrderFragment mOrderFragment;
    private ArtificerPercentFragment mPercentFragment;

    /**
     * Comes from the "opType" extra and defaults to 0 when the extra is absent. Only the value 1
     * changes the starting tab.
     */
    private int mOpType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artificer_home;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity has no presenter of its own. Each fragment creates its own presenter and
        // loads its own data.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String storeName = intent.getStringExtra("storeName");
        mOpType = intent.getIntExtra("opType", 0);
        mTitlebar.setTitle(StringUtils.isEmptyInit(storeName));

        mHomeFragment = new ArtificerHomeFragment();
        mProjectFragment = new ArtificerProjectFragment();
        mOrderFragment = new ArtificerOrderFragment();
        mPercentFragment = new ArtificerPercentFragment();

        // The order in which fragments are added fixes their positions: 0 is the home fragment and
        // 3 is the percent fragment, matching the titles.
        mFragments.add(mHomeFragment);
        mFragments.add(mProjectFragment);
        mFragments.add(mOrderFragment);
        mFragments.add(mPercentFragment);

        initViewPagerAndTabLayout();
    }

    @Override
    protected void selectDefaultTab() {
        if (mOpType == 1) {
            // Index 3 is mPercentFragment, the fourth entry added in initData.
            mSlidingTab.setCurrentTab(3);
        }
    }

    private void initViewPagerAndTabLayout() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // Page count follows the list. The list is filled before the adapter is set, so
                // the pager sees all four pages.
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
        // The limit equals the page count, so 4 pages are kept on each side of the current one.
        // Once created, every page stays alive, and FragmentStatePagerAdapter does not destroy and
        // rebuild any of them while swiping.
        mViewPager.setOffscreenPageLimit(mTabListData.length);
        // The tab bar builds its tabs from the pager's adapter count and page titles, so the
        // adapter has to be set before this call.
        mSlidingTab.setViewPager(mViewPager);
    }
}
