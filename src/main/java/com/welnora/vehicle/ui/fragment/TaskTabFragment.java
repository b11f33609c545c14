/*
 * Hosts the task screen's two tabs in a ViewPager linked to a SlidingTabLayout: a TaskFragment
 * first and a TaskFinishFragment second. It registers itself as the TaskFragment's UpdateUndoInfo,
 * so the unfinished count from that list appears as a badge on the first tab. refreshTaskList lets
 * callers refresh both tabs or only the first.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.mvp.contract.task.TaskTabContract;
import com.welnora.vehicle.mvp.datasource.task.TaskTabDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.task.TaskTabPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

public class TaskTabFragment extends BaseFragment implements TaskTabContract.ViewRenderer, TaskFragment.UpdateUndoInfo {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Order matters: index 0 must be the TaskFragment, because the tab titles and the badge in
     * refreshUndoTaskCount both go by position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private TaskFragment mTodoTaskFragment;
    private TaskFinishFragment mFinishTaskFragment;
    /**
     * Titles line up by index with mFragments, and getPageTitle reads them by position.
     */
    private String[] mTabListData = {"待办","已办"};

    private TaskTabContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_tab;
    }

    @Override
    protected void initView() {
        mTitlebar.showBackIcon(false);
        mTitlebar.setTitle("任务");
        mTodoTaskFragment = new TaskFragment();
        // Set before the pager creates the fragment, so the first page-1 response can already
        // report its count.
        mTodoTaskFragment.setUpdateUndoInfo(this);
        mFinishTaskFragment = new TaskFinishFragment();
        mFragments.add(mTodoTaskFragment);
        mFragments.add(mFinishTaskFragment);
        initViewPagerAndTabLayout();
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化viewPager与tabLayout
     */
    private void initViewPagerAndTabLayout(){

        // Uses the child fragment manager because these pages are nested inside this fragment.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
        });

        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
        mSlidingTab.setViewPager(mViewPager);
    }


    /**
     * 刷新任务列表
     * 1. 全部 2.待办
     */
    public void refreshTaskList(int type) {
        // Type 1 refreshes both tabs and type 2 only the first; any other value does nothing.
        if(type==1) {
            mTodoTaskFragment.refreshList();
            mFinishTaskFragment.refreshList();
        }else  if(type==2){
            mTodoTaskFragment.refreshList();
        }
    }

    /**
     * 更新未完成工单任务数量
     */
    @Override
    public void refreshUndoTaskCount(int count) {
        // Index 0 is the TaskFragment tab, the source of this count.
        mSlidingTab.showMsg(0, count);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new TaskTabPresenterImpl(this, new TaskTabDatasourceImpl(this));
        return mPresenter;
    }
}
