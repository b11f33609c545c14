/*
 * Shows a paged list of orders, filtered by a status read from the fragment's arguments, with
 * pull-to-refresh and load-more. Requests go through the presenter made in createPresenter.
 * Results come back through refreshOrderList or emptyPurchaseOrderList, which update the shared
 * mDataList that the adapter displays. mCurPage is the next page to ask for: refreshOrderList
 * advances it after each delivered page, while a refresh or a successful cancel resets it to 1.
 * Tapping an item opens OrderDetailActivity for its order number, and its cancel button asks for
 * confirmation before a cancel request is sent.
 */
package com.welnora.vehicle.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.order.OrderListBean;
import com.welnora.vehicle.model.order.OrderOperCancelReq;
import com.welnora.vehicle.mvp.contract.order.OrderListContract;
import com.welnora.vehicle.mvp.datasource.order.OrderListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.order.OrderListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.order.adapter.OrderListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.dialog.DialogView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrderListContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    /**
     * Orders per request. For example, after three delivered pages at most 15 orders are listed.
     */
    private static int PAGE_SIZE = 5;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private int mStatus;
    /**
     * Next page to request, starting at 1. Example: the first load asks for page 1 and its
     * response moves this to 2, so load-more asks for page 2. A refresh sets it back to 1 first.
     */
    private int mCurPage = 1;
    /**
     * The adapter receives this same list instance, so it is changed in place and never
     * reassigned.
     */
    private List<OrderListBean> mDataList;
    private OrderListAdapter mAdapter;
    private Dialog mCancelDlg;
    /**
     * Assigned only in createPresenter. Every request path uses it, so createPresenter must have
     * run before initData or any refresh.
     */
    private OrderListContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Puts a 6dp vertical gap between items, filled with the app background colour.
        RecycleViewDivider divider = new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, BaseUtils.dp2px(getActivity(), 6), getResources().getColor(R.color.app_backgroud));
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled. refreshOrderList later turns it on or off by the flag it
        // receives.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mAdapter = new OrderListAdapter(R.layout.item_order_list, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        // Requests the first page for this status, since mCurPage is still 1 here.
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Defaults to status 1 when the key is absent. The arguments bundle itself must be set, or
        // this line throws NullPointerException.
        mStatus = getArguments().getInt("status", 1);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new OrderListPresenterImpl(this, new OrderListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // mCurPage already points past the last delivered page, so this asks for the next one.
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mCurPage = 1;
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void refreshOrderList(List<OrderListBean> list, boolean isRefresh, boolean enableLoadMore) {
        // Advanced on every delivered page, whether from a refresh or not. After a refresh it
        // becomes 2.
        mCurPage++;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // A refresh replaces the list, so old rows are cleared before the new page is
            // appended.
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mRefreshLayout.setEnableLoadMore(enableLoadMore);
        mRlListEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyPurchaseOrderList() {
        // refreshOrderList shows the list again once a refresh brings orders.
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // position indexes mDataList directly, which holds because the adapter is backed
                // by that same list.
                final OrderListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        showCancelDialog(bean);
                        break;
                    case R.id.tv_opt:
                    // The operation button and the whole row both open the detail screen, passing
                    // the order number under the key orderNo.
                    case R.id.ll_order_item:
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("orderNo", bean.getOrderNo());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //取消工单
    private void cancelOrder(OrderListBean bean) {
        OrderOperCancelReq req = new OrderOperCancelReq();
        req.setType("cancel");//取消订单
        req.setOrderNo(bean.getOrderNo());
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setUserId(SharedPreferencesUtils.getUserId());
        mPresenter.cancelOrder(req);
    }

    private void showCancelDialog(final OrderListBean bean) {
        // bean is captured now, so confirming cancels the order that was tapped. mCancelDlg is
        // read only when the button is pressed, and the order is cancelled whether or not a dialog
        // was there to dismiss.
        mCancelDlg = DialogView.getDeleteDialog(getActivity(), "是否取消该工单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelDlg != null) {
                    mCancelDlg.dismiss();
                }
                cancelOrder(bean);
            }
        });
    }

    @Override
    public void cancelOrderSuccess() {
        // A successful cancel fetches the list again from the first page.
        refresh();
    }

    /**
     * Does the same reset as onRefresh but without a pull gesture. It is public, so it can be
     * called from outside this class.
     */
    public void refresh() {
        mCurPage = 1;
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE);
    }
}
