/*
 * Lists the cloud categories under one parent, with pull-to-refresh and paging. From here the user
 * can download a row's category or open the add screen. The intent's parentId keys every list
 * request, and the presenter answers through showCategoryList, listHasMore and emptyCategoryList.
 * A download goes through operCategory; onOperResult records the success and reloads the first
 * page. When the screen finishes after a successful download it posts ProjectCateListEvent, and an
 * incoming ProjectCateCloudAddEvent closes the screen.
 */
package com.welnora.vehicle.ui.project.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.mvp.contract.project.ProjectCateCloudAddContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectCateCloudAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectCateCloudAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.project.adapter.ProjectCateCloudAddAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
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
 * One object serves as the presenter's view, the adapter's nested-download listener and the
 * refresh layout's listener, so every callback works on the same fields below.
 */
public class ProjectCateCloudAddActivity extends BaseActivity implements ProjectCateCloudAddContract.ViewRenderer,
        ProjectCateCloudAddAdapter.ItemCategoryListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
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
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    /**
     * Kept with the contract's type so the list and download calls need no cast from what
     * createPresenter returns.
     */
    private ProjectCateCloudAddContract.Presenter mPresenter;

    /**
     * Parent whose children are listed: read once from the intent, 0 when absent, and sent with
     * every list request and to the add screen.
     */
    private int mParentId;
    /**
     * Stays 1 unless the intent carries cateLevel; level 1 gets a fixed title, any other level
     * shows mCateName, and the value is passed on to the add screen.
     */
    private int mCategoryLevel = 1;
    private String mCateName;
    /**
     * The same instance the adapter renders; it is only changed in place, so the adapter never
     * holds a stale list.
     */
    private List<PCloudCategoryBean> mDataList;
    private ProjectCateCloudAddAdapter mListAdapter;

    /**
     * Set by any successful download and never cleared; finish reads it to decide whether to post
     * the list event.
     */
    private boolean mIsDownLoadSuccess;

    /**
     * Parent id sent with the next download: this screen's parent for a top-level row, or the id
     * the adapter supplies for a nested item.
     */
    private int mDownloadParentId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ProjectCateCloudAddPresenterImpl(this, new ProjectCateCloudAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_cate_cloud_add;
    }

    @Override
    protected void initView() {
        // Registered before any request and unregistered in onBaseDestroy, so the close event is
        // received for the whole life of the screen.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        mCategoryLevel = intent.getIntExtra("cateLevel", 1);
        mParentId = intent.getIntExtra("parentId", 0);
        mDownloadParentId = mParentId;
        mCateName = StringUtils.isEmptyInitZero(intent.getStringExtra("cateName"));
        if (mCategoryLevel == 1) {
            mTitlebar.setTitle("新增分类");
        } else {
            mTitlebar.setTitle(mCateName);
        }
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.line_color)));
        // Load-more starts enabled; listHasMore switches it off once the presenter reports no
        // further page.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mDataList = new ArrayList<>();
        // The adapter is handed mDataList itself, so the notify calls after each change are what
        // redraw it.
        mListAdapter = new ProjectCateCloudAddAdapter(R.layout.item_project_cloud_category_new, mDataList);
        mListAdapter.setListener(this);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }


    @Override
    protected void loadData() {
        // The first load is a refresh (true), so showCategoryList clears before adding.
        mPresenter.getCategoryList(mParentId, true);
    }

    @Override
    public void showCategoryList(List<PCloudCategoryBean> list, boolean isRefresh) {
        // Both spinners are stopped because this method answers refreshes and load-mores alike.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Clear plus addAll keeps the instance shared with the adapter. A load-more page is
        // appended to the existing rows.
        if (isRefresh) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void listHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onCategoryDownLoad(PCloudCategoryBean cateBean, int downloadParentId) {
        // Overwrites the field before the shared download call, so the request carries the nested
        // item's own parent rather than this screen's.
        mDownloadParentId = downloadParentId;
        downLoadCategory(cateBean);
    }

    private void downLoadCategory(PCloudCategoryBean cateBean) {
        // Uses mDownloadParentId, which a row's icon tap resets to this screen's parent first.
        mPresenter.operCategory(mDownloadParentId, cateBean.getItemCategoryId(), "download");
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly because the adapter renders that same list.
                PCloudCategoryBean cateBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.iv_download:
                        mDownloadParentId = mParentId;
                        downLoadCategory(cateBean);
                        break;
                    case R.id.rl_category:
                        // The position and the toggled expanded flag are stored on the bean, and
                        // only that row is rebound to show the new state.
                        cateBean.setItemPosition(position);
                        cateBean.setExpend(!cateBean.isExpend());
                        mListAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true makes showCategoryList replace the rows.
        mPresenter.getCategoryList(mParentId, true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false makes showCategoryList append the returned page to the rows already shown.
        mPresenter.getCategoryList(mParentId, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.ProjectCateCloudAddEvent event) {
        // finish is overridden below, so closing on this event still posts the list event when a
        // download succeeded.
        finish();
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Opens the add screen with operType 0 and this screen's level and parent, unlike the edit
        // path in ProjectCategoryManagerActivity, which sends 1 and a cateBean.
        Intent intent = new Intent(this, ProjectCateAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operType", 0);
        bundle.putInt("cateLevel", mCategoryLevel);
        bundle.putInt("parentId", mParentId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void emptyCategoryList(boolean isEmpty) {
        // Only the refresh spinner is stopped, and the rows already in mDataList are left
        // untouched.
        mRefreshLayout.finishRefresh();
        mRlListEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onOperResult() {
        // The flag is set before the reload is requested, so a later finish reports the download
        // whatever the reload returns.
        mIsDownLoadSuccess = true;
        mPresenter.getCategoryList(mParentId, true);
    }


    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        // ProjectCategoryManagerActivity handles this event by reloading its first page, so it
        // sees the downloaded category.
        if (mIsDownLoadSuccess) {
            EventBus.getDefault().post(new AllEvent.ProjectCateListEvent());
        }
        super.finish();
    }
}
