/*
 * Shows one status-filtered list of bespeak orders that loads page by page, and passes row actions
 * to the presenter. Every load path calls getBespeakList with mStatus, mCurPage and PAGE_SIZE: the
 * first load, pull-to-refresh, load-more, the three success callbacks and refresh. The presenter
 * answers through showBespeakList or emptyBespeakList. mCurPage is the shared paging state:
 * reloads reset it to 1 and each delivered page advances it. mDataList backs the adapter, so
 * results must not arrive before initData has created both.
 */
package com.welnora.vehicle.ui.bespeak;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.bespeak.BespeakBean;
import com.welnora.vehicle.mvp.contract.bespeak.BespeakManagerContract;
import com.welnora.vehicle.mvp.datasource.bespeak.BespeakManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.bespeak.BespeakManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.bespeak.adapter.BespeakListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.dialog.CancelReasonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * description : 预约列表Fragment
 */
public class BespeakListFragment extends BaseFragment implements
        BespeakManagerContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    /**
     * Number of rows requested per call, sent unchanged with every getBespeakList.
     */
    private static int PAGE_SIZE = 5;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private BespeakListAdapter mListAdapter;
    private List<BespeakBean> mDataList;
    /**
     * Status filter sent with every request; onAttach sets it from the "status" argument and falls
     * back to 0 when the key is absent.
     */
    private int mStatus = 0;
    /**
     * Next page to request, starting at 1. showBespeakList adds 1 after each delivered page, so
     * after the first page it is 2 and load-more asks for page 2.
     */
    private int mCurPage = 1;
    /**
     * The hosting activity reads this to skip tabs that have not loaded yet. It becomes true only
     * after initData has sent the first request.
     */
    public boolean mIsLoadData;
    private BespeakManagerContract.Presenter mPresenter;
    private CancelReasonDialog mDlgCancel;

    public BespeakListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_list;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, BaseUtils.dp2px(getActivity(), 8), getResources().getColor
                (R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle, as BespeakManagerActivity.getOrderFragment does.
        mStatus = getArguments().getInt("status", 0);
    }


    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        // The adapter gets this same list, so later clear/addAll on mDataList followed by
        // notifyDataSetChanged is what changes the rows.
        mListAdapter = new BespeakListAdapter(R.layout.item_bespeak_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // initListener dereferences mListAdapter, so it must run after the adapter is created.
        initListener();
        // This dereferences mPresenter, so createPresenter must already have run when initData is
        // called.
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
        mIsLoadData = true;
    }

    /**
     * 确认预约
     */
    @Override
    public void confirmBespeakSuccess() {
        // Going back to page 1 reloads from the start so the changed order shows its new state;
        // cancelBespeakSuccess, onOpenBillSuccess, onRefresh and refresh repeat this pattern.
        mCurPage = 1;
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
    }

    /**
     * 取消预约
     */
    @Override
    public void cancelBespeakSuccess() {
        mCurPage = 1;
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
    }

    /**
     * 预约开单
     */
    @Override
    public void onOpenBillSuccess() {
        mCurPage = 1;
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
    }

    /**
     * 初始化子view监听
     */
    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList directly, which matches the rows because the
                // adapter shares this list.
                BespeakBean bespeakBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_bespeak:
                        Intent intent = new Intent(getActivity(), BespeakDetailActivity.class);
                        // Appending "" turns the store car id into a String extra whatever its
                        // declared type.
                        intent.putExtra("storeCarId", bespeakBean.getStoreCarId() + "");
                        intent.putExtra("orderNo", bespeakBean.getOrderNo());
                        intent.putExtra("orderStatus", bespeakBean.getReservationStatus());
                        startActivity(intent);
                        break;
                    case R.id.tv_oper_cancel://取消预约
                        cancelBespeak(bespeakBean.getOrderNo());
                        break;
                    case R.id.tv_oper_confirm://确认预约
                        // Confirm and open-bill go straight to the presenter; cancel first goes
                        // through a reason dialog.
                        mPresenter.confirmBespeak(bespeakBean.getOrderNo());
                        break;
                    case R.id.tv_oper_open_bill://预约开单
                        mPresenter.bespeakOpenBill(bespeakBean.getOrderNo());
                        break;

                }
            }
        });
    }

    private void cancelBespeak(final String orderNo) {
        // A new dialog is built on each tap. The presenter is called only from confirm, so closing
        // the dialog another way sends nothing.
        mDlgCancel = new CancelReasonDialog(getActivity(), "确定取消该预约吗");
        mDlgCancel.setReasonListener(new CancelReasonDialog.ReasonListener() {
            @Override
            public void confirm(String reason) {
                mPresenter.cancelBespeak(orderNo, reason);
            }
        });
        mDlgCancel.show();
    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurPage = 1;
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
    }

    /**
     * 上拉加载
     *
     * @param refreshLayout
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // mCurPage is not reset here: it already holds the page after the last one shown, e.g. 3
        // after two pages.
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
    }

    /**
     * Public entry used by BespeakManagerActivity; it does the same as onRefresh without needing a
     * refresh layout.
     */
    public void refresh() {
        mCurPage = 1;
        mPresenter.getBespeakList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void emptyBespeakList() {
        // Hides the whole refresh layout; the next showBespeakList makes it visible again.
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showBespeakList(List<BespeakBean> list, boolean isRefresh, boolean hasMoreData) {
        // Incremented for refresh and load-more results alike, so a refresh that fetched page 1
        // leaves mCurPage at 2, ready for load-more.
        mCurPage++;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // On refresh the old rows are cleared so the first page replaces them instead of being
            // appended.
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Load-more is disabled when the presenter reports no further data, so onLoadMore is not
        // triggered for a page past the end.
        mRefreshLayout.setEnableLoadMore(hasMoreData);
        mRlListEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter and its datasource both get this fragment as their view. Keeping it in
        // mPresenter gives the typed contract while the base class receives the same object.
        mPresenter = new BespeakManagerPresenterImpl(this, new BespeakManagerDatasourceImpl(this));
        return mPresenter;
    }
}
