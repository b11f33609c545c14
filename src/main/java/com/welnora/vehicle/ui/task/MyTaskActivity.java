/*
 * Hosts the to-do and done task tabs in a ViewPager with a sliding tab strip, plus a car-number
 * search box that filters the tab currently showing. A search can start from the keyboard's search
 * action, from the search button, or from a page change that first clears the box. Each of these
 * runs doSearch, which hands the trimmed text to the current tab's fragment. EventBus registration
 * in initView is paired with unregistering in onBaseDestroy, and task-list events refresh one or
 * both fragments by type. The to-do fragment reports its count back through refreshUndoTaskCount,
 * which shows it as a badge on the first tab.
 */
package com.welnora.vehicle.ui.task;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.mvp.contract.task.TaskTabContract;
import com.welnora.vehicle.mvp.datasource.task.TaskTabDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.task.TaskTabPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.fragment.TaskFinishFragment;
import com.welnora.vehicle.ui.fragment.TaskFragment;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务主界面
 */
public class MyTaskActivity extends BaseActivity implements
        TaskTabContract.ViewRenderer, TaskFragment.UpdateUndoInfo{

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.et_car_search_txt)
    EditText mEtCarSearchTxt;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    /**
     * Created in createPresenter and handed back to the base class, which keeps its own reference.
     */
    private TaskTabContract.Presenter mPresenter;
    private TaskFragment mTodoTaskFragment;
    private TaskFinishFragment mFinishTaskFragment;
    /**
     * Index 0 is the to-do fragment and index 1 the done fragment. doSearch and instantiateItem
     * rely on this order, which matches mTabListData.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] mTabListData = {"待办", "已办"};

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new TaskTabPresenterImpl(this, new TaskTabDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_tab;
    }

    @Override
    protected void initView() {
        mTitlebar.showBackIcon(true);
        mTitlebar.setTitle("任务");
        // Events are delivered on the main thread to onTaskListEvent until onBaseDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        mTodoTaskFragment = new TaskFragment();
        // Sets this activity to receive the fragment's count. A restored fragment gets the same
        // callback again in instantiateItem.
        mTodoTaskFragment.setUpdateUndoInfo(this);
        mFinishTaskFragment = new TaskFinishFragment();

        mFragments.add(mTodoTaskFragment);
        mFragments.add(mFinishTaskFragment);
        initViewPagerAndTabLayout();

        mEtCarSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed. Other actions return false so the
                // default editor handling still runs.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void initViewPagerAndTabLayout(){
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
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Replacing the list entry keeps getItem, the list and the two fields pointing at
                // the instance that is actually attached.
                mFragments.set(position, fragment);
                // Position 0 is cast to the to-do type and any other position to the done type,
                // which matches the two pages in mFragments.
                if (position == 0) {
                    mTodoTaskFragment = (TaskFragment) fragment;
                    mTodoTaskFragment.setUpdateUndoInfo(MyTaskActivity.this);
                } else {
                    mFinishTaskFragment = (TaskFinishFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clearing the box before searching resets the newly shown tab to an empty key, so
                // a query typed on one tab is not applied to the other.
                mEtCarSearchTxt.setText("");
                doSearch();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // With only two pages a limit of 2 keeps both fragments alive, so the fields are not left
        // on a destroyed page when tabs switch.
        mViewPager.setOffscreenPageLimit(2);  // 左右各保留2个fragment
        // The strip reads its titles and count from the adapter, so it is attached only after
        // setAdapter.
        mSlidingTab.setViewPager(mViewPager);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.tv_search:
                doSearch();
                break;
        }
    }

    /**
     * 执行查询
     */
    private void doSearch(){
        // The keyboard closes first, then the key is trimmed, e.g. "  A123 " becomes "A123". An
        // empty key is still passed on.
        hideInputSoft();
        String key = mEtCarSearchTxt.getText().toString().trim();
        // Page 0 sends the key to the to-do fragment and any other page sends it to the done
        // fragment.
        if(mViewPager.getCurrentItem() == 0){
            mTodoTaskFragment.setSearchCarNo(key);
        }else{
            mFinishTaskFragment.setSearchCarNo(key);
        }

    }

    @Override
    public void refreshUndoTaskCount(int count) {
        // Shows the count as a message badge on the first tab, the to-do tab.
        mSlidingTab.showMsg(0, count);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskListEvent(AllEvent.TaskListEvent event) {
        refreshTaskList(event.getType());
    }

    public void refreshTaskList(int requestCode){
        // Type 1 refreshes both lists, type 2 only the to-do list, and any other value does
        // nothing.
        if(requestCode == 1){
            // 更新待办列表
            mTodoTaskFragment.refreshList();
            // 更新已办列表
            mFinishTaskFragment.refreshList();
        }else if(requestCode == 2){
            // 更新待办列表
            mTodoTaskFragment.refreshList();
        }
    }

    private void hideInputSoft(){
        // The window token of the search box identifies which window's keyboard to close.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtCarSearchTxt.getWindowToken(), 0);
    }
}
