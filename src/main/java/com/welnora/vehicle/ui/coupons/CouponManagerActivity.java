/*
 * Shows a paged, pull-to-refresh list of coupons that a presenter loads, and sends taps on a row
 * to the detail, edit or give screens. When it is opened with opType 1, it instead hands the
 * tapped coupon back to the caller through an EventBus SelectCouponsEvent and closes.
 * createPresenter and initView build the presenter, mDataList and the adapter that initData then
 * uses to load the first page as a refresh. The presenter answers through showCouponsList,
 * emptyList and listHasMore. Pull-to-refresh, load-more and a CouponsManagerListEvent each ask the
 * presenter for data again. EventBus registration starts in initView and ends in onBaseDestroy.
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
import com.welnora.vehicle.model.coupons.CouponListBean;
import com.welnora.vehicle.mvp.contract.coupons.CouponManagerContract;
import com.welnora.vehicle.mvp.datasource.coupons.CouponManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.coupons.CouponManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.coupons.adapter.CouponListAdapter;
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

public class CouponManagerActivity extends BaseActivity implements CouponManagerContract.ViewRenderer,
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

    /**
     * Built in createPresenter; the same object is returned to the base class, so this view and
     * the base share one presenter.
     */
    private CouponManagerContract.Presenter mPresenter;
    /**
     * Defaults to 0, the manage mode; 1 is the pick mode, where tapping a coupon row returns it to
     * the caller. Read from the intent in initData and passed to the adapter.
     */
    private int mOpType;
    /**
     * The one list backing the adapter; showCouponsList changes it in place, so the adapter sees
     * new rows after notifyDataSetChanged without being rebuilt.
     */
    private List<CouponListBean> mDataList;
    private CouponListAdapter mListAdapter;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView; otherwise EventBus would keep this destroyed
        // activity and still deliver refresh events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CouponManagerPresenterImpl(this,
                new CouponManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_manager;
    }

    @Override
    protected void initView() {
        // Registered before the first load, so a CouponsManagerListEvent posted while this screen
        // is open reloads the list.
        EventBus.getDefault().register(this);

        mTitlebar.setTitle("优惠券管理");
        mTitlebar.showRightText(true, "+ 新增", 15.0F);
        mTitlebar.setListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Adds a 16-unit vertical divider between rows in the app background colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16,
                getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        mRefreshLayout.setOnLoadMoreListener(this);//加载监听
        // Load-more starts enabled; listHasMore turns it on or off after each response.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        // The adapter gets the same list instance that the click handler and showCouponsList use,
        // so row positions map straight to mDataList indexes.
        mListAdapter = new CouponListAdapter(R.layout.item_coupon_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        //设置监听
        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mDataList directly, which is valid because the adapter was
                // built over that list.
                CouponListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_coupons:
                        // In pick mode the coupon is posted to the caller and the screen closes;
                        // the return skips opening the coupon's list.
                        if (mOpType == 1) {
                            EventBus.getDefault().post(new AllEvent.SelectCouponsEvent(bean));
                            finish();
                            return;
                        }

                        // In manage mode a tap opens CouponListActivity for this coupon, with its
                        // id under "couponsId".
                        Intent intent = new Intent(CouponManagerActivity.this, CouponListActivity.class);
                        intent.putExtra("couponsId", bean.getCouponId());
                        startActivity(intent);
                        break;
                    case R.id.tv_oper_give:
                        giveCoupons(bean);
                        break;
                    case R.id.tv_oper_update:
                        Intent addIntent = new Intent(CouponManagerActivity.this, CouponAddActivity.class);
                        Bundle bundle = new Bundle();
                        // opType 1 tells CouponAddActivity to edit the serialized bean, unlike the
                        // 0 sent by onRightTextClick for a new coupon.
                        bundle.putInt("opType", 1);
                        bundle.putSerializable("bean", bean);
                        addIntent.putExtras(bundle);
                        startActivity(addIntent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Falls back to 0, the manage mode, when the launcher sent no opType.
        mOpType = getIntent().getIntExtra("opType", 0);
        mListAdapter.setOpType(mOpType);
        // The first load is a refresh, so the list is cleared before the rows are added.
        mPresenter.getCouponsList(true);
    }

    /**
     * Any CouponsManagerListEvent, delivered on the main thread, reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.CouponsManagerListEvent event) {
        mPresenter.getCouponsList(true);
    }

    @Override
    public void showCouponsList(List<CouponListBean> list, boolean isRefresh) {
        // A refresh replaces the rows and a load-more appends them. For example, with 10 rows
        // shown, a load-more returning 10 gives 20 rows, while a refresh returning 10 gives 10.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // list must not be null, since addAll would throw.
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void emptyList(boolean isEmpty) {
        // The message text is only set when the list is empty; the non-empty branch just swaps
        // visibility back.
        if (isEmpty) {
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
        // With false, the footer stops calling onLoadMore until a later response passes true.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getCouponsList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getCouponsList(false);
    }

    @Override
    public void onRightIconClick() {

    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, CouponAddActivity.class);
        Bundle bundle = new Bundle();
        // opType 0 asks CouponAddActivity to create a coupon rather than edit one.
        bundle.putInt("opType", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void giveCoupons(CouponListBean bean) {
        Intent intent = new Intent(this, CouponsGiveActivity.class);
        Bundle bundle = new Bundle();
        // opType 1 with "couponBean" lets CouponsGiveActivity fill in the coupon before the user
        // picks a customer.
        bundle.putInt("opType", 1);
        bundle.putSerializable("couponBean", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
