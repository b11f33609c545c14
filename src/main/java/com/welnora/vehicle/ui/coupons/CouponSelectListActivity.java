/*
 * Lets the user choose one coupon from a paged, pull-to-refresh list of CouponSelectListRsp coupon
 * items. It reuses the layout of CouponManagerActivity, so both screens bind the same six view
 * ids. initData asks the presenter for the first page as a refresh, and the presenter answers
 * through showCouponsList, emptyList and listHasMore. Tapping a row's ll_coupons view posts a
 * CouponSelectListEvent with that item and closes the screen. The activity only posts to EventBus
 * and never registers with it.
 */
package com.welnora.vehicle.ui.coupons;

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
import com.welnora.vehicle.model.coupons.CouponSelectListRsp;
import com.welnora.vehicle.mvp.contract.coupons.CouponSelectListContract;
import com.welnora.vehicle.mvp.datasource.coupons.CouponSelectListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.coupons.CouponSelectListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.coupons.adapter.CouponSelectListAdapter;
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

public class CouponSelectListActivity extends BaseActivity implements CouponSelectListContract.ViewRenderer,
        OnLoadMoreListener, OnRefreshListener {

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
     * Built in createPresenter and returned to the base class, which keeps the same instance.
     */
    private CouponSelectListContract.Presenter mPresenter;
    /**
     * The adapter's backing list, changed in place by showCouponsList; click positions index into
     * it.
     */
    private List<CouponSelectListRsp.DataBean.CouponList> mDataList;
    private CouponSelectListAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CouponSelectListPresenterImpl(this,
                new CouponSelectListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        // Shares activity_coupon_manager with the manage screen, so the ids bound by the
        // ViewBinding class must stay in that layout.
        return R.layout.activity_coupon_manager;
    }

    @Override
    protected void initView() {
        // Only a title is set; no right-hand text or title bar listener is added, unlike the
        // manage screen.
        mTitlebar.setTitle("选择优惠券");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 16,
                getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        mRefreshLayout.setOnLoadMoreListener(this);//加载监听
        // Load-more starts enabled and is later switched by listHasMore.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        // Built over mDataList, so the adapter and the click handler see the same rows.
        mListAdapter = new CouponSelectListAdapter(R.layout.item_coupon_select_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Valid because the adapter's data is this same list.
                CouponSelectListRsp.DataBean.CouponList bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_coupons:
                        // The chosen item goes to whichever screen subscribes to
                        // CouponSelectListEvent, then this screen closes.
                        EventBus.getDefault().post(new AllEvent.CouponSelectListEvent(bean));
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The first page is loaded as a refresh, which clears mDataList.
        mPresenter.getCouponsSelectList(true);
    }

    @Override
    public void showCouponsList(List<CouponSelectListRsp.DataBean.CouponList> list, boolean isRefresh) {
        // A refresh replaces the rows and a load-more appends them; for example, 15 rows plus a
        // load-more of 5 gives 20.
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
        if (isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            // The empty message is set only in the empty branch.
            mTvEmptyMessage.setText("暂无优惠券~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // With false, load-more stays off until a later response re-enables it.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getCouponsSelectList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getCouponsSelectList(false);
    }
}
