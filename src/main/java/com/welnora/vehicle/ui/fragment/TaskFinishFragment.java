/*
 * Shows a paged list of finished tasks with pull-to-refresh and load-more, and opens a flow screen
 * for an entry when its ll_show_flow child is tapped. Every load goes through the presenter's
 * getFinishTaskList with mCurrentPage and mSearchCarNo. The presenter answers through
 * refreshTaskList, which adds the page, advances mCurrentPage and decides whether load-more stays
 * enabled. initView must run before any result arrives, because it creates the list and adapter
 * that refreshTaskList fills. Refresh, initData and a changed search each restart at page 1, while
 * load-more asks for whatever page mCurrentPage already points to.
 */
package com.welnora.vehicle.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.task.TaskFinishListBean;
import com.welnora.vehicle.mvp.contract.task.TaskFinishListContract;
import com.welnora.vehicle.mvp.datasource.task.TaskFinishListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.task.TaskFinishListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.flow.FinishTaskFlowActivity;
import com.welnora.vehicle.ui.fragment.adapter.TaskFinishListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TaskFinishFragment extends BaseFragment implements TaskFinishListContract.ViewRenderer,
  OnLoadMoreListener, OnRefreshListener {
  private TaskFinishListContract.Presenter mPresenter;

  @BindView(R.id.rl_list_empty) RelativeLayout mRlListEmpty;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;

  /**
   * Page to request next: set to 1 on every reset and incremented once for each result delivered
   * to refreshTaskList.
   */
  private int mCurrentPage;
  private List<TaskFinishListBean> mDataList;
  private String mSearchCarNo;
  private TaskFinishListAdapter mListAdapter;


  @Override protected AbstractContract.Presenter createPresenter() {
    // The fragment is handed to both the presenter and the data source; the typed reference is
    // kept so the paging calls can reach getFinishTaskList.
    mPresenter = new TaskFinishListPresenterImpl(this, new TaskFinishListDatasourceImpl(this));
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_task;
  }

  @Override
  protected void initView() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

    mRecyclerView.setLayoutManager(layoutManager);

    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);

    mRefreshLayout.setEnableLoadMore(true);
    mRefreshLayout.setEnableRefresh(true);

    mDataList = new ArrayList<>();
    mSearchCarNo = "";
    // The adapter is built over mDataList, which refreshTaskList changes in place before calling
    // notifyDataSetChanged; the item click listener reads rows from the same list.
    mListAdapter = new TaskFinishListAdapter(R.layout.item_task_finish_listview, mDataList);
    mRecyclerView.setAdapter(mListAdapter);

    initListener();
  }

  private void initListener() {
    mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position comes from the adapter, so it is used directly as an index into mDataList.
        TaskFinishListBean bean = mDataList.get(position);
        switch (view.getId()) {
          case R.id.ll_show_flow:
            Intent intent = new Intent(getActivity(), FinishTaskFlowActivity.class);
            intent.putExtra("detectNo", bean.getDetectNo());
            intent.putExtra("carId",bean.getCarId());
            startActivity(intent);
            break;
        }

      }

    });
  }


  @Override
  protected void initData() {
    mCurrentPage = 1;
    mPresenter.getFinishTaskList(mCurrentPage, mSearchCarNo);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshlayout) {
    // No increment here: refreshTaskList already moved mCurrentPage past the last page received,
    // so this call fetches the next one.
    mPresenter.getFinishTaskList(mCurrentPage, mSearchCarNo);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    mCurrentPage = 1;
    mPresenter.getFinishTaskList(mCurrentPage, mSearchCarNo);
  }

  //刷新数据
  public void refreshList() {
    // autoRefresh starts a refresh through the listener set in initView, so this ends in onRefresh
    // and a page-1 request.
    mRefreshLayout.autoRefresh();
  }

  @Override
  public void refreshTaskList(List<TaskFinishListBean> resultList, int totalCount) {
    // A page-1 result replaces the list and later pages append; the matching finish call stops
    // whichever indicator, refresh or load-more, is running.
    if (mCurrentPage == 1) {
      mDataList.clear();
      mRefreshLayout.finishRefresh();
    } else {
      mRefreshLayout.finishLoadMore();
    }
    mCurrentPage += 1;
    mDataList.addAll(resultList);
    mListAdapter.notifyDataSetChanged();
    if (ListUtils.isEmpty(mDataList)) {
      mRefreshLayout.setVisibility(View.GONE);
      mRlListEmpty.setVisibility(View.VISIBLE);
    } else {
      mRlListEmpty.setVisibility(View.GONE);
      mRefreshLayout.setVisibility(View.VISIBLE);
    }
    // Example: with totalCount 3, after page 2 mCurrentPage is 3 and load-more stays on; after
    // page 3 it is 4, so 3 < 4 turns it off. A totalCount of 0 turns it off whatever the page.
    if (totalCount < mCurrentPage || totalCount == 0) {
      mRefreshLayout.setEnableLoadMore(false);
    }else {
      mRefreshLayout.setEnableLoadMore(true);
    }
  }

  public void setSearchCarNo(String carNo) {
    // 新旧搜索条件都为空时,就不刷新了
    if (StringUtils.isEmpty(carNo) && StringUtils.isEmpty(mSearchCarNo)) {
      return;
    }

    // A new or cleared car number restarts at page 1; the old rows stay on screen until the page-1
    // result reaches refreshTaskList and clears them.
    mCurrentPage = 1;
    mSearchCarNo = StringUtils.isEmptyInit(carNo);
    mPresenter.getFinishTaskList(mCurrentPage, mSearchCarNo);
  }
}
