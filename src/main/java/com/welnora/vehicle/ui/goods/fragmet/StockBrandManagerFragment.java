/*
 * Shows the stock brand list in a pull-to-refresh list, where a long press on a brand row opens an
 * edit dialog to delete the brand or edit it. The presenter created in initPresenter fetches the
 * list and reports back through showBrandList or showBrandEmptyList, which both end the refresh
 * animation and refill mDataList, the same list object the adapter was built on. Pull-to-refresh,
 * refreshList, initData and the result of a delete all trigger the same full reload with an empty
 * argument. initPresenter must have run before initData, refreshList or a refresh, since they all
 * call mPresenter.
 */
package com.welnora.vehicle.ui.goods.fragmet;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.mvp.contract.goods.brand.StockBrandContract;
import com.welnora.vehicle.mvp.datasource.goods.brand.StockBrandDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.brand.StockBrandPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.brand_new.StockBrandManagerAdapter;
import com.welnora.vehicle.ui.goods.brand.GoodBrandAddActivity;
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
 * 品牌管理
 */
public class StockBrandManagerFragment extends BaseFragment implements StockBrandContract.ViewRenderer,
    OnLoadMoreListener, OnRefreshListener {

  @BindView(R.id.tv_brand_name) TextView mTvBrandName;
  @BindView(R.id.ll_oper_brand) LinearLayout mLlOperBrand;
  @BindView(R.id.iv_empty) ImageView mIvEmpty;
  @BindView(R.id.tv_empty_message) TextView mTvEmptyMessage;
  @BindView(R.id.rl_list_empty) RelativeLayout mRlListEmpty;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  /**
   * The adapter is built on this exact list object, so it is only changed in place and followed by
   * notifyDataSetChanged, never replaced.
   */
  private List<StockBrandBean> mDataList;
  private StockBrandManagerAdapter mListAdapter;
  private EditDialog mEditDialog;

  /**
   * Set in initPresenter and null until then.
   */
  private StockBrandContract.Presenter mPresenter;

  @Override protected int getLayoutId() {
    return R.layout.fragment_stock_brand;
  }

  @Override protected void initView() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    mRecyclerView.setLayoutManager(manager);
    // Draws a one-unit divider in line_color between the rows of the vertical list.
    mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
        1, getResources().getColor(R.color.line_color)));

    // Only pull-to-refresh is enabled; with load more off, the refresh layout does not drive
    // onLoadMore.
    mRefreshLayout.setEnableLoadMore(false);
    mRefreshLayout.setEnableRefresh(true);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);

    mDataList = new ArrayList<>();
    mListAdapter = new StockBrandManagerAdapter(R.layout.item_stock_brand, mDataList);
    mRecyclerView.setAdapter(mListAdapter);

    initListener();
  }

  @Override protected void initData() {
    // First load; every reload in this fragment passes the same empty string.
    mPresenter.getStockBrandsList("");
  }

  @Override protected AbstractContract.Presenter initPresenter() {
    mPresenter = new StockBrandPresenterImpl(this, new StockBrandDatasourceImpl(this));
    return mPresenter;
  }

  private void initListener() {
    mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          default:
            break;
        }
      }
    });

    mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
      @Override public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

        // position indexes mDataList because the adapter shows that same list; the bean is
        // captured final so the dialog callback acts on the pressed brand even if the list is
        // reloaded before a button is tapped.
        final StockBrandBean bean = mDataList.get(position);

        switch (view.getId()) {
          case R.id.rl_brand:  //品牌
            mEditDialog = new EditDialog(getActivity());
            mEditDialog.setCallBack(new DialogClickListener() {
              @Override public void onClick(int id) {
                switch (id) {
                  case R.id.tv_delete:  //删除
                    // The position goes along and comes back as currentPos in onOperResult, which
                    // ignores it and reloads the whole list.
                    mPresenter.operBrand(String.valueOf(bean.getBrandId()), "delete", position);
                    break;
                  case R.id.tv_edit:  //编辑
                    // Nothing here reloads after the edit screen; refreshList is the public method
                    // that reloads the list.
                    Intent intent = new Intent(getActivity(), GoodBrandAddActivity.class);
                    intent.putExtra("operType", 1);
                    intent.putExtra("brandId", bean.getBrandId());
                    intent.putExtra("brandName", bean.getBrandName());
                    intent.putExtra("brandInitial", bean.getInitial());
                    startActivity(intent);
                    break;
                }
              }
            });
            mEditDialog.show();
            break;
        }

        // Returning false reports the long press as not consumed.
        return false;
      }
    });
  }

  /**
   * 刷新列表
   */
  public void refreshList() {
    // Same full reload as a pull-to-refresh; public so code holding this fragment can trigger it.
    mPresenter.getStockBrandsList("");
  }

  /**
   * 删除、编辑操作结果
   *
   * @param operType    操作类型
   * @param currentPos  修改的位置
   */
  @Override public void onOperResult(String operType, final int currentPos) {
    // Both arguments are ignored; the whole list is fetched again, so the removed row's position
    // needs no adjustment here.
    mPresenter.getStockBrandsList("");
  }



  /**
   * 显示库存品牌列表
   *
   * @param list            品牌列表
   */
  @Override public void showBrandList(List<StockBrandBean> list) {
    // Ends the header animation whether the load came from a pull or from another reload.
    mRefreshLayout.finishRefresh();  //刷新结束
    // The empty view of an earlier empty result would cover the list.
    mRlListEmpty.setVisibility(View.GONE);
    // If list is empty, the rows are cleared and the empty view stays hidden; only
    // showBrandEmptyList shows it.
    mDataList.clear();
    mDataList.addAll(list);
    mListAdapter.notifyDataSetChanged();
  }

  /**
   * 显示品牌列表为空
   */
  @Override public void showBrandEmptyList(int type) {
    mRefreshLayout.finishRefresh();  //刷新结束
    // Hidden before the rows are cleared and shown again after them; the type argument does not
    // change the result.
    mRlListEmpty.setVisibility(View.GONE);
    mDataList.clear();
    mListAdapter.notifyDataSetChanged();

    //列表为空
    mRlListEmpty.setVisibility(View.VISIBLE);
  }

  @Override public void onLoadMore(RefreshLayout refreshLayout) {

  }

  /**
   * Pull-to-refresh reloads the full list; the finishRefresh call in either result callback ends
   * the animation.
   */
  @Override public void onRefresh(RefreshLayout refreshLayout) {
    mPresenter.getStockBrandsList("");
  }

  @OnClick(R.id.ll_oper_brand) public void onViewClicked() {
  }
}
