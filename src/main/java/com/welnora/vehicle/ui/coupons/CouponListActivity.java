/*
 * Shows a paged list of give-out records for the coupon id taken from the intent, with data loaded
 * through the presenter. Pull-to-refresh, the first load and the refresh event all request with
 * reload true, and load-more requests with reload false. The presenter reports back through
 * showCouponsList, emptyList and listHasMore. Tapping an item's ll_coupons view opens
 * CouponAddActivity in edit mode with that item, and the title's right text opens it in add mode.
 * The screen registers on EventBus in initTitleBar and unregisters in onBaseDestroy, so a save on
 * the add screen reloads this list.
 */
package com.welnora.vehicle.ui.coupons;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.coupons.CouponsGiveListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponGiveListContract;
import com.welnora.vehicle.mvp.datasource.coupons.CouponGiveListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.coupons.CouponGiveListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.coupons.adapter.CouponGiveListAdapter;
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

public class CouponListActivity extends BaseActivity implements CouponGiveListContract.ViewRenderer,
        Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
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

    private CouponGiveListContract.Presenter mPresenter;

    /**
     * This same list object is handed to the adapter, so it must be changed in place and then
     * followed by a notify call, never replaced.
     */
    private List<CouponsGiveListRsp.DataBean.PageDataBean> mDataList;
    private CouponGiveListAdapter mListAdapter;

    /**
     * Set once in initData and reused by every reload and load-more request, so all pages come
     * from the same coupon.
     */
    private String mCouponsId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CouponGiveListPresenterImpl(this, new CouponGiveListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_manager;
    }

    @Override
    protected void initTitleBar() {
        // Registering here, during setup, means the activity can receive CouponsManagerListEvent;
        // onBaseDestroy must unregister it so the bus stops holding the activity.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("优惠券发放列表");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more is switched on at first, and after each response listHasMore turns it on or
        // off.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new CouponGiveListAdapter(R.layout.item_coupon_give_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        String couponsId = getIntent().getStringExtra("couponsId");
        mCouponsId = StringUtils.isEmptyInit(couponsId);
        // The first load is a reload, so showCouponsList clears the list before filling it.
        mPresenter.getCouponsGiveList(mCouponsId, true);
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList directly, which works because the adapter was
                // built on this same list.
                CouponsGiveListRsp.DataBean.PageDataBean pageDataBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_coupons:
                        Intent intent = new Intent(CouponListActivity.this, CouponAddActivity.class);
                        Bundle bundle = new Bundle();
                        // opType 1 tells CouponAddActivity to fill its form from the "bean" extra
                        // and send an update.
                        bundle.putInt("opType", 1);
                        bundle.putSerializable("bean", pageDataBean);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getCouponsGiveList(mCouponsId, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCouponsGiveList(mCouponsId, true);
    }

    @Override
    public void onRightIconClick() {

    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(CouponListActivity.this, CouponAddActivity.class);
        Bundle bundle = new Bundle();
        // opType 0 opens the add screen with an empty form and no coupon id.
        bundle.putInt("opType", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showCouponsList(List<CouponsGiveListRsp.DataBean.PageDataBean> couponsAddRspList, boolean isReload) {
        // A reload clears the list before adding, so after two pages of 10 items a refresh leaves
        // 10 rows, not 30; it also ends whichever spinner the request started.
        if (isReload) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(couponsAddRspList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyList(boolean isEmpty) {
        if(isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // Passing false stops further load-more calls until a later response turns it back on.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // This call pairs with register in initTitleBar; the base class runs its teardown first.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.CouponsManagerListEvent event) {
        mPresenter.getCouponsGiveList(mCouponsId, true);
    }
}
