/*
 * Shows a paged, pull-to-refresh list of consumption records for one car, with yearly and overall
 * counts and amounts above it. initView sets the car number as the title and wires the refresh
 * layout, divider, adapter and row click. initData then reads the car id and requests the first
 * page, so initView must have run first, because the results land in mDataList and the adapter.
 * The ViewRenderer methods are how results come back: rows are replaced or appended, load-more is
 * toggled, the empty state is swapped in and the summary is filled. Tapping a row opens that
 * order's detail by order number.
 */
package com.welnora.vehicle.ui.car;

import android.content.Intent;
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
import com.welnora.vehicle.model.car.CarConsumeRsp;
import com.welnora.vehicle.mvp.contract.car.CarConsumeContract;
import com.welnora.vehicle.mvp.datasource.car.CarConsumeDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.car.CardConsumePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.car.adapter.CarConsumeAdapter;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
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

/**
 * Describe: 车辆消费记录
 */

public class CarConsumeActivity extends BaseActivity implements CarConsumeContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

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
    @BindView(R.id.tv_year_count)
    TextView mTvYearCount;
    @BindView(R.id.tv_year_amount)
    TextView mTvYearAmount;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;

    /**
     * The same object that createPresenter returns, kept with its contract type so this screen can
     * call getConsumeList on it.
     */
    private CarConsumeContract.Presenter mPresenter;
    private String mCarId;
    private String mCarNo;
    /**
     * Cleared and appended in place rather than replaced, because this instance is the one handed
     * to mListAdapter and indexed by row position.
     */
    private List<CarConsumeRsp.DataBean.PageDataBean> mDataList;
    private CarConsumeAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CardConsumePresenterImpl(this, new CarConsumeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_consume;
    }

    @Override
    protected void initView() {
        mCarNo = StringUtils.isEmptyInit(getIntent().getStringExtra("carNo"));
        mTitlebar.setTitle(mCarNo);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Both gestures start enabled; listHasMore later switches load-more off when it receives
        // false.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new CarConsumeAdapter(R.layout.item_car_consume, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mDataList directly, which holds only because the
                // adapter was built on this same list.
                CarConsumeRsp.DataBean.PageDataBean item = mDataList.get(position);
                switch (view.getId()) {
                    // Only taps on the ll_item child open a detail page; any other child id is
                    // ignored.
                    case R.id.ll_item:
                        Intent intent = new Intent(CarConsumeActivity.this, OrderDetailActivity.class);
                        intent.putExtra("orderNo", item.getOrderNo());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mCarId = StringUtils.isEmptyInit(getIntent().getStringExtra("carId"));
        // true asks for the first page, as a pull-to-refresh does; onLoadMore passes false to ask
        // for the next page.
        mPresenter.getConsumeList(mCarId,true);
    }

    @Override
    public void listHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getConsumeList(mCarId,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getConsumeList(mCarId,true);
    }

    @Override
    public void emptyConsumeList(boolean isEmpty) {
        // The list is only hidden, not cleared, so rows already in mDataList stay there until the
        // next refresh.
        if (isEmpty){
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        }else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showConsumeList(List<CarConsumeRsp.DataBean.PageDataBean> list, boolean isRefresh) {
        // A refresh replaces the rows and closes the header animation; a load-more keeps them and
        // closes the footer. For example, with 10 rows shown and a page of 10 arriving, load-more
        // leaves 20 rows and refresh leaves 10.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTotal(int yearTotal, int total, String yearTotalMoney, String totalMoney) {
        // Counts are turned into text with + "" because setText with a bare int would be read as a
        // string resource id. Amounts arrive as strings and get a ¥ prefix, so "120.50" shows as
        // ¥120.50.
        mTvYearCount.setText(yearTotal + "");
        mTvYearAmount.setText("¥" + yearTotalMoney);
        mTvTotalCount.setText(total + "");
        mTvTotalAmount.setText("¥" + totalMoney);
    }
}
