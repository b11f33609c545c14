/*
 * Hosts a four-tab pager of data for one store. It reads the store name and an operation type from
 * the launching Intent, shows the name in the title bar, creates the four page fragments and
 * attaches them to the pager and the sliding tab strip. The order in which fragments are added
 * fixes the page order, and it must match the order of the tab titles. An operation type of 1
 * makes the fourth tab the selected one.
 */
package com.welnora.vehicle.ui.data.shopmanager;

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

public class ShopManagerHomeActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;

    /**
     * Holds the same fragment instances for the activity's lifetime; getItem returns them by
     * position instead of creating new ones.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private ShopManagerHomeFragment mHomeFragment;
    private ShopManagerProjectFragment mProjectFragment;
    private ShopManagerArtificerFragment mArtificerFragment;
    private ShopManagerMemberFragment mMemberFragment;

    /**
     * One title per fragment, indexed by the same position as mFragments, so both must keep the
     * same length and order.
     */
    private String[] mTabListData= {"概况","项目任务分析","技师分析","员工提成"};
    /**
     * Read from the opType extra and 0 when the extra is absent; only the value 1 changes the
     * starting tab.
     */
    private int mOpType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artificer_home;
    }

    @Override
    protected void initData() {
        Intent intent = this.getIntent();
        String storeName = intent.getStringExtra("storeName");
        mOpType = intent.getIntExtra("opType",0);

        mTitlebar.setTitle(StringUtils.isEmptyInit(storeName));

        mHomeFragment = new ShopManagerHomeFragment();
        mProjectFragment = new ShopManagerProjectFragment();
        mArtificerFragment = new ShopManagerArtificerFragment();
        mMemberFragment = new ShopManagerMemberFragment();

        mFragments.add(mHomeFragment);
        mFragments.add(mProjectFragment);
        mFragments.add(mArtificerFragment);
        mFragments.add(mMemberFragment);

        initViewPagerAndTabLayout();
    }



    @Override
    protected void selectDefaultTab() {
        // Example: opType 1 selects index 3, the fourth tab, which holds mMemberFragment; 0 or any
        // other value leaves the default tab.
        if( mOpType == 1){
            mSlidingTab.setCurrentTab(3);
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This screen uses no presenter of its own, so it returns the shared empty one.
        return AbstractContract.Presenter.EMPTY;
    }

    private void initViewPagerAndTabLayout() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // mFragments is set at declaration, so after initData the count is 4.
                return mFragments == null? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Uses the same position as getItem, so a title list shorter than mFragments would
                // throw here.
                return mTabListData[position];
            }
        });
        // A limit of 4 covers the at most 3 other pages any of the four can have, so switching
        // tabs destroys no page and each fragment keeps its state.
        mViewPager.setOffscreenPageLimit(4);
        // Attached after the adapter is set, so the tab strip can read the page count and titles
        // from it.
        mSlidingTab.setViewPager(mViewPager );
    }
}
