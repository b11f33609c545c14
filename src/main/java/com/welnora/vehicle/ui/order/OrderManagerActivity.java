/*
 * Hosts the work-order list screen: a title bar, a sliding tab strip and a view pager whose five
 * pages are order list fragments, each created with a different integer status in its arguments.
 * initView fills the fragment list in tab order before it sets the pager adapter, so the adapter
 * never sees an empty list. The activity registers with the default EventBus in initView and
 * unregisters in onBaseDestroy. Between those calls, OrderListUIEvent posts refresh the first one
 * or two tabs through two fragment fields that the adapter keeps pointed at the live instances.
 */
package com.welnora.vehicle.ui.order;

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
 * 工单列表
 *
 */

public class OrderManagerActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Handles to the fragments at tabs 0 and 1, used by onRefreshEvent; instantiateItem replaces
     * them with whatever instances the pager actually attaches.
     */
    private OrderListFragment mNoPayFragemnt;
    private OrderListFragment mPayedFragemnt;
    /**
     * Pager backing list; its index order must match mTabListData, five entries each.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, looked up by page position in getPageTitle.
     */
    private String[] mTabListData = {"施工", "待结算", "待付款", "已完成", "全部"};
    private int mOpType;
    private int mOrderStatus;

    /**
     * Builds a fresh list fragment whose arguments hold the status under the key "status"; for
     * example, getOrderFragment(3) yields a fragment whose arguments carry status 3.
     */
    private OrderListFragment getOrderFragment(int orderStatus) {
        OrderListFragment fragmet = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", orderStatus);
        fragmet.setArguments(bundle);
        return fragmet;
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
                OrderListFragment fragment = (OrderListFragment) super.instantiateItem(container, position);
                // Writes the attached instance back into the list so that later getItem calls and
                // the refresh fields both use the fragment the pager shows.
                mFragments.set(position, fragment);
                if (position == 0) {
                    mNoPayFragemnt = fragment;
                } else if (position == 1) {
                    mPayedFragemnt = fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });
        // The farthest page is four away from any other, so a limit of 5 keeps all five pages
        // loaded and refreshable at once.
        mViewPager.setOffscreenPageLimit(5);
        // The tab strip reads titles and count from the pager's adapter, so this must come after
        // setAdapter.
        mSlidingTab.setViewPager(mViewPager);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("工单管理");
        // Tab-to-status mapping: tabs 0 to 3 get statuses 1 to 4, and the last tab gets status 0.
        mNoPayFragemnt = getOrderFragment(1);
        mPayedFragemnt = getOrderFragment(2);
        mFragments.add(mNoPayFragemnt);
        mFragments.add(mPayedFragemnt);
        mFragments.add(getOrderFragment(3));
        mFragments.add(getOrderFragment(4));
        mFragments.add(getOrderFragment(0));
        initViewPagerAndTabLayout();
    }

    protected void initListener() {

    }

    /**
     * Delivered on the main thread because it touches fragments. Position 0 refreshes tabs 0 and
     * 1, position 1 refreshes only tab 1, and any other position does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.OrderListUIEvent event) {
        int currentItem = event.getPosition();
        switch (currentItem) {
            case 0:
                mNoPayFragemnt.refresh();
                // falls through: position 0 also refreshes the second tab
            case 1:
                mPayedFragemnt.refresh();
            default:
                break;
        }
    }
}
