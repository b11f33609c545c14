/*
 * Shows a paged, pull-to-refresh list of cars matching the search key from the intent, and handles
 * taps on a car row. initData reads the key and opType and requests page 1. Refresh resets to page
 * 1, and load-more requests mCurrentPage. Each response reaches refreshCarList, which clears or
 * appends rows, advances the page and decides whether more can be loaded. A tapped row either
 * sends the car id to BespeakAddActivity (opType 1) or opens the car's detail screen.
 */
package com.welnora.vehicle.ui.car;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.mvp.contract.main.CarContract;
import com.welnora.vehicle.mvp.datasource.main.CarDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.main.CarPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.bespeak.BespeakAddActivity;
import com.welnora.vehicle.ui.fragment.adapter.CarListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CarSearchResultActivity extends BaseActivity implements CarContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;

    private CarContract.Presenter mPresenter;
    /**
     * Page number to request next; it is set to 1 on start and on refresh, and refreshCarList
     * increments it after each response.
     */
    private int mCurrentPage;
    /**
     * Backing list given to the adapter; it is cleared or appended to, never replaced.
     */
    private List<CarListBean> mDataList;
    private CarListAdapter mListAdapter;
    private String mSearchKey;
    /**
     * Mode passed on from the search screen; the value 1 changes what a row tap does.
     */
    private int mOpType;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CarPresenterImpl(this, new CarDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_search_result;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("车辆信息");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Both gestures start enabled; refreshCarList turns load-more on or off after every
        // response.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new CarListAdapter(R.layout.item_car_listview, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_car_info:
                        CarListBean bean = mDataList.get(position);

                        // With opType 1 the car id is sent as text under "storeCarId" (id 42
                        // becomes "42"), and this screen closes instead of opening details.
                        if (mOpType == 1) {
                            Intent intent = new Intent(CarSearchResultActivity.this, BespeakAddActivity.class);
                            intent.putExtra("storeCarId", bean.getId() + "");
                            startActivity(intent);

                            finish();
                            return;
                        }

                        // For any other opType the whole bean is serialized into the bundle under
                        // "carListBean" for CarDetailActivity.
                        if (bean != null) {
                            Intent intent = new Intent(CarSearchResultActivity.this, CarDetailActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("carListBean", bean);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        mSearchKey = StringUtils.isEmptyInit(getIntent().getStringExtra("searchKey"));
        // Defaults to 0 when the extra is absent, which selects the detail screen on tap.
        mOpType = getIntent().getIntExtra("opType", 0);
        mCurrentPage = 1;

        mPresenter.getCarList(mCurrentPage, mSearchKey);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Uses mCurrentPage as the last response left it, which is already the following page.
        mPresenter.getCarList(mCurrentPage, mSearchKey);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Going back to page 1 makes the next response replace the list rather than append to it.
        mCurrentPage = 1;
        mPresenter.getCarList(mCurrentPage, mSearchKey);
    }

    @Override
    public void refreshCarList(List<CarListBean> dataList, int totalCount) {
        // A page 1 response replaces the contents and ends the refresh animation; any later page
        // ends the load-more animation instead.
        if (mCurrentPage == 1) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // For example, the first response moves the page from 1 to 2, so the next load-more asks
        // for page 2.
        mCurrentPage++;

        mDataList.addAll(dataList);
        mListAdapter.notifyDataSetChanged();

        // An empty result shows the empty-state view and hides the refresh layout together with
        // the list.
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
        mRefreshLayout.setVisibility(ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);

        // Load-more is switched off when totalCount is 0 or smaller than the page now pending;
        // with totalCount 3, the page is 3 after the second response and loading stays on, then 4
        // after the third and it is switched off.
        if (totalCount < mCurrentPage || totalCount == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }
}
