/*
 * Lists categories on a two-page pager below a titlebar, using two text labels as tabs. initData
 * fills the fragment list, attaches the adapter and then selects the page named by the "opType"
 * extra, while label clicks go to onViewClicked. Each path funnels into changeTab, which keeps the
 * visible page and the label highlight in step.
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
import com.welnora.vehicle.ui.querymaster.fragment.AllCategoryListFragment;
import com.welnora.vehicle.ui.querymaster.fragment.YsjCategoryListFragment;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 分类列表页
 */
public class CategoryActivity extends MasterBaseActivity {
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
    @BindView(R.id.ll_cate_layout)
    LinearLayout mLlCateLayout;
    private TabFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Page order is fixed here and mirrors changeTab: YsjCategoryListFragment at 0,
     * AllCategoryListFragment at 1.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Page index requested by the launcher; defaults to 0, so a plain launch opens the first tab.
     */
    private int mOpType;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // No data source is used here, so the empty presenter is enough.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("分类");
        mTitlebar.setMasterMode();
    }

    @Override
    protected void initData() {
        mFragmentList.add(new YsjCategoryListFragment());
        mFragmentList.add(new AllCategoryListFragment());
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        // The limit equals the page count (2), keeping both category lists alive off screen
        // instead of recreating them on each switch.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(mFragmentPagerAdapter);
        Intent intent = getIntent();
        mOpType = intent.getIntExtra("opType", 0);
        // Follows setAdapter so the requested page exists when it is selected.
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
     * select 0 shows page 0, selects mTvUnitYsj with white text and turns mTvUnitAll main_orange.
     * Every other value, 1 included, takes the else branch and highlights mTvUnitAll instead.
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
