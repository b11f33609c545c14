/*
 * Hosts two history list pages in a pager and keeps two text tabs in step with it. initData builds
 * the page list with MasterHistoryListFragment at index 0 and MasterHistoryAllListFragment at
 * index 1, hands it to TabFragmentPagerAdapter on the child fragment manager, and opens page 0.
 * The initial setup and clicks on either tab, routed through onViewClicked, all go through
 * changeTab, which moves the pager and selects one tab. Tab order and page order must therefore
 * stay the same.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.TabFragmentPagerAdapter;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询记录
 */
public class MasterHistoryFragment extends BaseFragment {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_unit_ysj)
    TextView mTvUnitYsj;
    @BindView(R.id.tv_unit_all)
    TextView mTvUnitAll;
    @BindView(R.id.viewpager)
    NoScrollViewAminPager mViewPager;

    private TabFragmentPagerAdapter mFragmentPagerAdapter;
    private List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_history;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("查询记录");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        mFragmentList.add(new MasterHistoryListFragment());
        mFragmentList.add(new MasterHistoryAllListFragment());
        // The child fragment manager ties the pages' lifetime to this fragment rather than to the
        // activity.
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        // With two pages the limit is 2, so neither page's fragment is torn down when the other
        // one is shown.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        changeTab(0);
    }

    @OnClick({R.id.tv_unit_ysj, R.id.tv_unit_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unit_ysj:
                changeTab(0);
                break;
            case R.id.tv_unit_all:
                changeTab(1);
                break;
            default:
                break;
        }
    }

    /**
     * 改变tab
     */
    private void changeTab(int value) {
        // Both tabs are cleared first so that only one ends up selected. For example, changeTab(1)
        // shows page 1 and highlights mTvUnitAll. A value other than 0 or 1 moves the pager but
        // leaves both tabs unselected.
        mViewPager.setCurrentItem(value);
        mTvUnitYsj.setSelected(false);
        mTvUnitAll.setSelected(false);

        switch (value) {
            case 0:
                mTvUnitYsj.setSelected(true);
                break;
            case 1:
                mTvUnitAll.setSelected(true);
                break;
        }
    }
}
