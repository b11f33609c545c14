/*
 * Shows a two-page pager of brand list fragments under a titlebar, with two text labels above it
 * acting as tabs. initData builds the fragment list and the adapter, then opens the page chosen by
 * the "opType" intent extra. Label clicks arrive in onViewClicked. Both routes go through
 * changeTab, which moves the pager and restyles the labels in the same call so the two stay in
 * step.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.adapter.TabFragmentPagerAdapter;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.fragment.AllBrandListFragment;
import com.welnora.vehicle.ui.querymaster.fragment.YsjBrandListFragment;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class BrandActivity extends MasterBaseActivity {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_unit_ysj)
    TextView mTvUnitYsj;
    @BindView(R.id.tv_unit_all)
    TextView mTvUnitAll;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.viewpager)
    NoScrollViewAminPager mViewPager;
    private TabFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Holds the pages in pager order: YsjBrandListFragment at index 0 and AllBrandListFragment at
     * index 1, matching the indices that onViewClicked passes to changeTab.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Starting page read from the launching intent; 0 when the extra is absent.
     */
    private int mOpType;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Nothing on this screen calls a data source, so the shared empty presenter is returned.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("品牌");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        mFragmentList.add(new YsjBrandListFragment());
        mFragmentList.add(new AllBrandListFragment());
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        // With two fragments the limit is 2, which keeps both pages held off screen so switching
        // tabs does not rebuild either list.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        Intent intent = getIntent();
        mOpType = intent.getIntExtra("opType", 0);
        // Runs after setAdapter so the page being selected already exists.
        changeTab(mOpType);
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
        }
    }

    /**
     * select 1 puts page 1 on screen, marks mTvUnitAll selected with white text and turns
     * mTvUnitYsj main_orange. Any value other than 0 takes the else branch, so opType 5 also
     * highlights the second label.
     */
    private void changeTab(int select) {
        mViewPager.setCurrentItem(select);
        if (select == 0) {
            mTvUnitYsj.setSelected(true);
            mTvUnitAll.setSelected(false);

            mTvUnitYsj.setTextColor(getResources().getColor(R.color.white));
            mTvUnitAll.setTextColor(getResources().getColor(R.color.main_orange));
        } else {
            mTvUnitYsj.setSelected(false);
            mTvUnitAll.setSelected(true);

            mTvUnitYsj.setTextColor(getResources().getColor(R.color.main_orange));
            mTvUnitAll.setTextColor(getResources().getColor(R.color.white));
        }
    }
}
