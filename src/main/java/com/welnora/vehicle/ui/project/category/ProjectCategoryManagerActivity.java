/*
 * Shows the local categories of one level under one parent, with paging. Rows drill down to the
 * next level, up to level three, and a long press opens a delete or edit dialog. The intent's
 * cateLevel (default 1) sets the title-bar action text and the header label, and parentId (default
 * 0) selects the list to load. The title bar's right text opens ProjectCateCloudAddActivity. A
 * delete returns through onOperResult, which removes the row locally, while a ProjectCateListEvent
 * reloads the first page instead.
 */
package com.welnora.vehicle.ui.project.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.mvp.contract.project.ProjectCategoryManagerContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectCategooryManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectCategoryManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.project.adapter.ProjectCategoryManagerAdapter;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One object serves as the presenter's view, the title-bar listener and the refresh listener, so
 * every callback shares the fields below.
 */
public class ProjectCategoryManagerActivity extends BaseActivity implements ProjectCategoryManagerContract.ViewRenderer,
        Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_oper_brand)
    LinearLayout mLlOperBrand;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_level_name)
    TextView mTvLevelName;

    private ProjectCategoryManagerContract.Presenter mPresenter;

    /**
     * Parent whose children are listed: 0 when the intent has none, and sent as the parent with
     * edits.
     */
    private int mParentId;
    /**
     * Any value other than 2 or 3 gets the level-one labels; rows open a deeper screen only while
     * this is below 3.
     */
    private int mCategoryLevel = 1;
    /**
     * Shared with the adapter and only changed in place.
     */
    private List<ProjectCategoryBean> mDataList;
    private ProjectCategoryManagerAdapter mListAdapter;

    /**
     * Replaced on every long press, and each dialog's callback captures the row that was pressed.
     */
    private EditDialog mEditDialog;
    /**
     * Category id from the latest delete request, read back by onOperResult.
     */
    private int mDeletingCategoryId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ProjectCategoryManagerPresenterImpl(this, new ProjectCategooryManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_category_manager;
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onBaseDestroy, so list events are handled while the
        // screen exists.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("分类管理");
        Intent intent = getIntent();
        mCategoryLevel = intent.getIntExtra("cateLevel", 1);
        mParentId = intent.getIntExtra("parentId", 0);
        // For example, cateLevel 2 gives the level-two action text and header label, while 1, 0 or
        // an absent extra falls to the last branch.
        if (mCategoryLevel == 3) {
            mTitlebar.showRightText(true, "+ " + "新增三级分类", 15.0F);
            mTvLevelName.setText("三级分类");
        } else if (mCategoryLevel == 2) {
            mTitlebar.showRightText(true, "+ " + "新增二级分类", 15.0F);
            mTvLevelName.setText("二级分类");
        } else {
            mTitlebar.showRightText(true, "+ " + "新增一级分类", 15.0F);
            mTvLevelName.setText("一级分类");
        }
        mTitlebar.setListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.line_color)));
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mDataList = new ArrayList<>();
        mListAdapter = new ProjectCategoryManagerAdapter(R.layout.item_project_category_manager, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }


    @Override
    protected void loadData() {
        // The first load passes false, so showCategoryList appends to the still-empty list instead
        // of clearing it; later refreshes pass true.
        mPresenter.getCategoryList(mParentId, false);
    }

    @Override
    public void showCategoryList(List<ProjectCategoryBean> list, boolean isRefresh) {
        // Both spinners are stopped because this method answers refreshes and load-mores alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * The row is looked up by the deleted category's id, since the list may have been refreshed
     * after the long press. It is removed without a reload; if it is no longer shown, nothing is.
     */
    @Override
    public void onOperResult(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getItemCategoryId() == mDeletingCategoryId) {
                mDataList.remove(i);
                break;
            }
        }
        // The full notify runs even when no row matched the id.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void listHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly because the adapter renders that list.
                ProjectCategoryBean category = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.rl_category:
                        // Drill-down stops at level three: a level-2 tap starts a level-3 screen
                        // with the row's id as parent, and a level-3 tap does nothing.
                        if (mCategoryLevel < 3) {
                            Intent intent = new Intent(ProjectCategoryManagerActivity.this, ProjectCategoryManagerActivity.class);
                            intent.putExtra("cateLevel", mCategoryLevel + 1);
                            intent.putExtra("parentId", category.getItemCategoryId());
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
        mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectCategoryBean category = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.rl_category:
                        // Each long press gets a new dialog whose callback closes over this row's
                        // category and position.
                        mEditDialog = new EditDialog(ProjectCategoryManagerActivity.this);
                        mEditDialog.setCallBack(new DialogClickListener() {
                            @Override
                            public void onClick(int viewId) {
                                switch (viewId) {
                                    case R.id.tv_delete: {
                                        // The id is kept so onOperResult can find and remove the
                                        // same row.
                                        mDeletingCategoryId = category.getItemCategoryId();
                                        mPresenter.operCategory(category.getItemCategoryId(), "delete", position);
                                        break;
                                    }
                                    case R.id.tv_edit: {
                                        // operType 1 together with the row's bean marks an edit,
                                        // and the current level and parent go along with it.
                                        Intent intent = new Intent(ProjectCategoryManagerActivity.this, ProjectCateAddActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("operType", 1);
                                        bundle.putInt("cateLevel", mCategoryLevel);
                                        bundle.putSerializable("cateBean", category);
                                        bundle.putInt("parentId", mParentId);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    }
                                }
                            }
                        });
                        mEditDialog.show();
                        break;
                }
                // Consumed, so no row click follows and opens the next level over the dialog.
                return true;
            }
        });
    }

    /**
     * Left empty because this screen acts only on the right text.
     */
    @Override
    public void onRightIconClick() {

    }

    @Override
    public void onRightTextClick() {
        // Only parentId and an operLevel from 1 to 3 are sent, and a level outside that range adds
        // no operLevel at all.
        Intent intent = new Intent(this, ProjectCateCloudAddActivity.class);
        if (mCategoryLevel == 1) {
            intent.putExtra("operLevel", 1);
        } else if (mCategoryLevel == 2) {
            intent.putExtra("operLevel", 2);
        } else if (mCategoryLevel == 3) {
            intent.putExtra("operLevel", 3);
        }
        intent.putExtra("parentId", mParentId);
        startActivity(intent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true makes showCategoryList replace the rows.
        mPresenter.getCategoryList(mParentId, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false makes showCategoryList append the next page.
        mPresenter.getCategoryList(mParentId, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.ProjectCateListEvent event) {
        // ProjectCateCloudAddActivity posts this from finish after a successful download, and the
        // first page is reloaded to include the change.
        mPresenter.getCategoryList(mParentId, true);
    }

    @Override
    public void emptyCategoryList(boolean isEmpty) {
        // Only the refresh spinner is stopped, and the empty view follows the flag.
        mRefreshLayout.finishRefresh();
        mRlListEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
