/*
 * Shows one paged list of store orders for a single status, read from the fragment arguments,
 * inside a pull-to-refresh layout with load-more. initData, onRefresh, onLoadMore and each reload
 * after an action send the status, the current page, the fixed page size and the keywords to the
 * presenter. Results come back through refreshOrderList or emptyOrderList. mCurPage is the shared
 * page cursor: resets set it to 1, and each delivered page advances it by one. Row buttons lead to
 * the open-card screen, the detail screen in operation mode, the detail screen for viewing, or a
 * cancel-reason dialog whose confirmed reason becomes a cancel request.
 */
package com.welnora.vehicle.ui.storeorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.storeorder.StoreOrderCancelReq;
import com.welnora.vehicle.model.storeorder.StoreOrderGoodOperRsp;
import com.welnora.vehicle.model.storeorder.StoreOrderListBean;
import com.welnora.vehicle.mvp.contract.order.StoreOrderListContract;
import com.welnora.vehicle.mvp.datasource.order.StoreOrderListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.order.StoreOrderListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.storeorder.adapter.StoreOrderListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.dialog.CancelReasonDialog;
import com.welnora.vehicle.widiget.dialog.StoreOrderGoodConfirmDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表界面
 */
public class StoreOrderListFragment extends BaseFragment implements StoreOrderListContract.ViewRenderer,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Rows asked for per request; every getOrderList call in this class passes it.
     */
    private static int PAGE_SIZE = 5;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private StoreOrderListContract.Presenter mPresenter;
    /**
     * Order status filter read from the arguments in onAttach; the manager activity passes 0 to 4,
     * one per tab.
     */
    private int mStatus;

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * it must not be replaced by a new list.
     */
    private List<StoreOrderListBean> mDataList;
    private StoreOrderListAdapter mAdapter;
    /**
     * Next page to request, starting at 1. Example: initData asks for page 1 and its result moves
     * this to 2. A load-more then asks for page 2 and moves it to 3, and a pull to refresh sets it
     * back to 1.
     */
    private int mCurPage = 1;

    /**
     * Public so the manager activity can skip fragments whose first load has not been sent when it
     * broadcasts a refresh.
     */
    public boolean mIsLoaded;
    private CancelReasonDialog mDlgCancel;  //取消原因弹窗
    /**
     * Search keywords, passed through StringUtils.isEmptyInit before every request.
     */
    private String mKeywords;

    /**
     * Dismissed in onOrderGoodOperResult, and only if it is showing.
     */
    private StoreOrderGoodConfirmDialog mGoodConfirmDlg;

    /**
     * Keeps the presenter in mPresenter as its contract type for the calls below while also
     * handing it to the base class. The datasource receives this fragment as well.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new StoreOrderListPresenterImpl(this, new StoreOrderListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView() {
        //设置头部和底部
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        // The footer shows load-more progress; refreshOrderList finishes it.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Rows are separated by a 6 dp gap in the app background colour, converted to pixels for
        // the screen density.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        //设置分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, BaseUtils.dp2px(getActivity(), 6.0F),
                getResources().getColor(R.color.app_backgroud)));

        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Enabled at start; after each page, refreshOrderList turns it on or off from hasMore.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mAdapter = new StoreOrderListAdapter(R.layout.item_store_order_list, mDataList);
        mRecyclerView.setAdapter(mAdapter);

        // Must run after the adapter exists, because it registers on mAdapter.
        initListener();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        // One child-click handler serves every row: the clicked view's id picks the action and
        // position picks the order.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes mDataList directly, which works because the adapter was built
                // on this same list.
                StoreOrderListBean orderListBean = mDataList.get(position);
                switch (view.getId()) {

                    case R.id.tv_opt:  //操作
                        operOrder(orderListBean);
                        break;

                    case R.id.tv_cancel:  //取消订单
                        showCancelDialog(orderListBean);
                        break;

                    // Passes only the order number, so the detail screen opens without the isOpt
                    // flag used in operOrder.
                    case R.id.tv_show: //查看详情
                        Intent intent = new Intent(getActivity(), StoreOrderDetailActivity.class);
                        intent.putExtra("orderNo", orderListBean.getOrderNo());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * 操作按钮
     */
    private void operOrder(StoreOrderListBean orderListBean) {

        // Order type 2 goes to the open-card screen; every other type goes to the detail screen in
        // operation mode.
        if (orderListBean.getOrderType() == 2) {  //跳转到开卡界面

            Intent intent = new Intent(getActivity(), StoreOrderOpenCardActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("orderNo", orderListBean.getOrderNo());
            intent.putExtras(bundle);

            startActivity(intent);
        } else {

            Intent intent = new Intent(getActivity(), StoreOrderDetailActivity.class);
            intent.putExtra("orderNo", orderListBean.getOrderNo());

            // The detail title comes from the order's operation label; when the order carries
            // none, a fixed default title is used.
            StoreOrderListBean.OptShowBean optShow = orderListBean.getOptShow();
            if (optShow != null)
                intent.putExtra("title", optShow.getOptName());
            else
                intent.putExtra("title", "提货收款");

            // Marks the detail screen as opened to perform the operation rather than only to view.
            intent.putExtra("isOpt", true);  //是操作界面

            startActivity(intent);
        }
    }

    /**
     * 弹出取消弹窗
     */
    private void showCancelDialog(final StoreOrderListBean orderListBean) {

        // A new dialog is built each time, replacing any earlier one held in mDlgCancel.
        mDlgCancel = new CancelReasonDialog(getActivity(), "", false);
        mDlgCancel.setReasonListener(new CancelReasonDialog.ReasonListener() {
            @Override
            public void confirm(String reason) {
                // An empty reason only shows a toast and sends no request.
                if (StringUtils.isEmpty(reason)) {
                    ToastUtils.shortToast(getActivity(), "请输入取消原因");
                    return;
                }
                cancelOrder(orderListBean, reason);
            }
        });
        mDlgCancel.show();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(StoreOrderListBean orderListBean, String reason) {

        // Store and user come from saved preferences. The user id is also sent as the canceller
        // id, turned into a string by appending an empty string.
        StoreOrderCancelReq req = new StoreOrderCancelReq();
        req.setStoreId(SharedPreferencesUtils.getStoreId());
        req.setUserId(SharedPreferencesUtils.getUserId());

        req.setOrderNo(orderListBean.getOrderNo());
        req.setCancelMechanicId(SharedPreferencesUtils.getUserId() + "");

        req.setCancelReason(reason);

        // onCancelOrderSuccess below reloads from page 1 once the cancel is reported done.
        mPresenter.cancelOrder(req);
    }

    @Override
    protected void initData() {
        // First load for this tab at page 1. mIsLoaded is set once the request is sent, not when
        // data arrives.
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE, StringUtils.isEmptyInit(mKeywords));
        mIsLoaded = true;
    }

    @Override
    public void refreshOrderList(List<StoreOrderListBean> orderList, boolean isRefresh, boolean hasMore) {

        // Advances the cursor for every delivered page. Example: after a refresh returns page 1,
        // mCurPage is 2, so the next load-more asks for page 2.
        mCurPage++;
        // A refresh replaces the rows by clearing first and adding below; a load-more keeps the
        // rows and appends.
        if (isRefresh) {  //刷新
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {  //加载更多
            mRefreshLayout.finishLoadMore();
        }
        // When hasMore is false, load-more is switched off so the footer stops asking for further
        // pages.
        mRefreshLayout.setEnableLoadMore(hasMore);
        // Any delivered page, even after an earlier empty state, hides the empty view and shows
        // the list again.
        mRlListEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        mDataList.addAll(orderList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyOrderList() {
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A missing status key falls back to 0.
        mStatus = getArguments().getInt("status", 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts the cursor at page 1 before asking again.
        mCurPage = 1;
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE, StringUtils.isEmptyInit(mKeywords));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for mCurPage as it stands, which refreshOrderList already moved past the last
        // delivered page.
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE, StringUtils.isEmptyInit(mKeywords));
    }

    @Override
    public void onCancelOrderSuccess() {
        // After a cancel, reloads from page 1 so the cancelled order shows its new state.
        mCurPage = 1;
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE, StringUtils.isEmptyInit(mKeywords));
    }

    @Override
    public void onOrderGoodOperResult(StoreOrderGoodOperRsp.DataBean dataBean) {


        // Closes the good-confirm dialog if it is open, then reloads from page 1.
        if (mGoodConfirmDlg != null && mGoodConfirmDlg.isShowing())
            mGoodConfirmDlg.dismiss();

        //刷新
        mCurPage = 1;
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE, StringUtils.isEmptyInit(mKeywords));
    }

    /**
     * Called by the manager activity on a refresh event; it does the same restart from page 1 as a
     * pull to refresh, without the gesture.
     */
    public void refreshList() {
        mCurPage = 1;
        mPresenter.getOrderList(mStatus, mCurPage, PAGE_SIZE, StringUtils.isEmptyInit(mKeywords));
    }
}
