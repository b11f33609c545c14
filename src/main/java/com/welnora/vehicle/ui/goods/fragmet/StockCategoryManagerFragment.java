/*
 * Shows first-level goods categories in a pull-to-refresh list: tapping a row opens
 * GoodSecondCategoryActivity for that category, and a long press opens an edit dialog to delete it
 * or edit it. The presenter made in initPresenter loads the list and reports through
 * showCategoryList or emptyCategoryList, which both refill mDataList, the list the adapter was
 * built on. A delete does not reload: the row's category id is recorded under its position in
 * mPendingDeleteIds, the position passes through the presenter, and onOperResult removes the
 * matching row locally. initPresenter must run before initData, refreshList or a refresh, since
 * they all call mPresenter.
 */
package com.welnora.vehicle.ui.goods.fragmet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.mvp.contract.goods.category.GoodCategoryManagerContract;
import com.welnora.vehicle.mvp.datasource.goods.category.GoodCategoryManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.category.GoodCategoryManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.category_new.GoodCategoryManagerAdapter;
import com.welnora.vehicle.ui.goods.category.GoodCategoryAddActivity;
import com.welnora.vehicle.ui.goods.category.GoodSecondCategoryActivity;
import com.welnora.vehicle.widiget.RecycleViewDivider;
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

/**
 *  分类管理页
 *
 **/

public class StockCategoryManagerFragment extends BaseFragment implements GoodCategoryManagerContract.ViewRenderer,
    OnLoadMoreListener, OnRefreshListener {

  @BindView(R.id.tv_first_cate) TextView mTvFirstCate;
  @BindView(R.id.ll_oper_first_cate) LinearLayout mLlOperFirstCate;
  @BindView(R.id.iv_empty) ImageView mIvEmpty;
  @BindView(R.id.tv_empty_message) TextView mTvEmptyMessage;
  @BindView(R.id.rl_list_empty) RelativeLayout mRlListEmpty;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  private List<GoodCategoryBean> mDataList;
  /**
   * Maps a row position at delete time to that row's category id as a string; entries are added in
   * the delete branch and removed in onOperResult, and a second delete for the same position
   * before the first result arrives replaces the earlier id.
   */
  private final SparseArray<String> mPendingDeleteIds = new SparseArray<>();
  private GoodCategoryManagerAdapter mListAdapter;
  private EditDialog mEditDialog;
  private GoodCategoryManagerContract.Presenter mPresenter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_stock_category;
  }

  @Override protected void initView() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(manager);
    mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
        1, getResources().getColor(R.color.line_color)));

    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setEnableRefresh(true);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);

    mDataList = new ArrayList<>();
    // The adapter holds this same list object, so later callbacks change it in place and call
    // notifyDataSetChanged.
    mListAdapter = new GoodCategoryManagerAdapter(R.layout.item_good_category_manager, mDataList);
    mRecyclerView.setAdapter(mListAdapter);

    initListener();
  }

  @Override protected void initData() {
    // These three arguments match refreshList and onRefresh, so every reload fetches the same
    // list.
    mPresenter.getCategoryList("", "", false);
  }

  @Override protected AbstractContract.Presenter initPresenter() {
    mPresenter = new GoodCategoryManagerPresenterImpl(this, new GoodCategoryManagerDatasourceImpl(this));
    return mPresenter;
  }

  private void initListener() {
    mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      switch (view.getId()) {
        case R.id.rl_category:
          // position indexes mDataList because the adapter shows that same list.
          GoodCategoryBean bean = mDataList.get(position);
          Intent intent = new Intent(getActivity(), GoodSecondCategoryActivity.class);
          // Concatenating with "" gives the id's string form, the same form String.valueOf gives
          // in the delete and edit branches.
          intent.putExtra("parentCateId", "" + bean.getCategoryId());
          intent.putExtra("parentCateName", bean.getCategoryName());
          startActivity(intent);
          break;
        default:
          break;
      }
    });

    mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
      @Override public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Captured final so the dialog callback acts on the pressed row even if the list changes
        // before a button is tapped.
        final GoodCategoryBean bean =  mDataList.get(position);
        switch (view.getId()) {
          case R.id.rl_category:  //分类
            mEditDialog = new EditDialog(getActivity());
            mEditDialog.setCallBack(new DialogClickListener() {
              @Override public void onClick(int id) {
                switch (id) {
                  case R.id.tv_delete:  //删除
                    // The position travels through the presenter and comes back as currentPos in
                    // onOperResult, where the row with the category id recorded here is removed.
                    mPendingDeleteIds.put(position, String.valueOf(bean.getCategoryId()));
                    mPresenter.operCategory(String.valueOf(bean.getCategoryId()), "delete", position);
                    break;
                  case R.id.tv_edit:  //编辑
                    Intent intent = new Intent(getActivity(), GoodCategoryAddActivity.class);
                    intent.putExtra("opType", 1);
                    // Every row edited from here is sent with parentCateId "0" and level 1, along
                    // with its own id and name.
                    intent.putExtra("parentCateId", "0");
                    intent.putExtra("level", 1);
                    intent.putExtra("categoryId", String.valueOf(bean.getCategoryId()));
                    intent.putExtra("categoryName", bean.getCategoryName());
                    startActivity(intent);
                    break;
                }
              }
            });
            mEditDialog.show();
            break;
          default:
            break;
        }
        // Returning true reports the long press as consumed, so no click follows it.
        return true;
      }
    });
  }

  /**
   * 刷新列表
   */
  public void refreshList() {
    mPresenter.getCategoryList("", "", false);
  }


  /**
   * 删除一级分类
   */
  @Override public void onOperResult(String operType, int currentPos) {
    // No reload follows here, so the row is found by the category id recorded for currentPos
    // when the delete was requested, not by its current index.
    String categoryId = mPendingDeleteIds.get(currentPos);
    // A position that was never recorded gives a null id, and remove on a missing key leaves the
    // map unchanged.
    mPendingDeleteIds.remove(currentPos);
    // Walks from the end so removing index i does not shift rows not yet checked, and every row
    // with the recorded id is removed; with a null id, equals is false for every row, nothing is
    // removed, and the adapter is still notified.
    for (int i = mDataList.size() - 1; i >= 0; i--) {
      if (String.valueOf(mDataList.get(i).getCategoryId()).equals(categoryId)) {
        mDataList.remove(i);
      }
    }
    mListAdapter.notifyDataSetChanged();
  }


  /**
   * 显示分类列表
   *
   * @param parentCateId  父级分类ID
   * @param isRefresh     是否刷新页面
   */
  @Override public void showCategoryList(List<GoodCategoryBean> list, String parentCateId, boolean isRefresh) {
    // Ends the header animation whether the load came from a pull or from another reload.
    mRefreshLayout.finishRefresh();  //刷新结束
    // The empty view of an earlier empty result would cover the list.
    mRlListEmpty.setVisibility(View.GONE);
    // Replaces the rows in place; an empty list clears them but leaves the empty view hidden,
    // which only emptyCategoryList shows.
    mDataList.clear();
    mDataList.addAll(list);
    mListAdapter.notifyDataSetChanged();
  }

  /**
   * 商品分类列表，空列表
   *
   * @param isRoot 是否根分类
   */
  @Override public void emptyCategoryList(boolean isRoot) {
    mRefreshLayout.finishRefresh();  //刷新结束
    // Hidden, then shown again after the rows are cleared; isRoot does not change the outcome.
    mRlListEmpty.setVisibility(View.GONE);

    //列表为空
    mDataList.clear();
    mListAdapter.notifyDataSetChanged();
    mRlListEmpty.setVisibility(View.VISIBLE);
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {

  }

  @Override public void onRefresh(RefreshLayout refreshLayout) {
    // Pull-to-refresh reloads the full list with the same arguments, and either result callback
    // ends the animation.
    mPresenter.getCategoryList("", "", false);
  }

  @OnClick({R.id.ll_oper_first_cate})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_oper_first_cate:
        break;
      default:
        break;
    }
  }
}
