/*
 * Shows a paged car list with pull-to-refresh and load-more, and either opens a car's detail or
 * hands the chosen car to a new booking. The presenter built in createPresenter answers each
 * getCarList request by calling refreshCarList with the page and the total page count.
 * mCurrentPage is shared by the request and response paths: requests send it, and responses use it
 * to pick replace or append, then advance it. mOpType, read from the arguments in onAttach,
 * decides what a tap on a car does.
 */
package com.welnora.vehicle.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.home.car.CarListBean;
import com.welnora.vehicle.mvp.contract.main.CarContract;
import com.welnora.vehicle.mvp.datasource.main.CarDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.main.CarPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.bespeak.BespeakAddActivity;
import com.welnora.vehicle.ui.car.CarAddActivity;
import com.welnora.vehicle.ui.car.CarDetailActivity;
import com.welnora.vehicle.ui.car.CarSearchActivity;
import com.welnora.vehicle.ui.fragment.adapter.CarListAdapter;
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
 * Description : 车辆
 */

public class CarFragment extends BaseFragment implements CarContract.ViewRenderer, Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    /**
     * Set only in createPresenter; initData and the refresh listeners depend on it being set
     * before they run.
     */
    private CarContract.Presenter mPresenter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and appended in place and
     * never reassigned.
     */
    private List<CarListBean> mDataList;
    private     CarListAdapter                       mListAdapter;
    /**
     * Holds the next page to request: reset to 1 for a refresh and advanced by refreshCarList
     * after each delivered page.
     */
    private int mCurrentPage;//当前页
    /**
     * The value 1 makes a tap start a new booking for that car; any other value, including the
     * default 0, opens the car detail.
     */
    private int mOpType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car;
    }

    @Override
    protected void initView() {
        mTitlebar.showBackIcon(true);
        mTitlebar.setTitle("车辆");
        mTitlebar.showRightText(true, "+ 新增车辆", 15);
        mTitlebar.setListener(this);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new CarListAdapter(R.layout.item_car_listview, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        // Only taps on the ll_car_info child are handled; other child ids fall through to the
        // empty default.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_car_info:
                        CarListBean itemData = mDataList.get(position);
                        if (itemData != null) {
                            if (mOpType == 1) {
                                //新增预约
                                Intent addBespeakIntent = new Intent(getActivity(), BespeakAddActivity.class);
                                // The id is sent as a string by concatenating with an empty
                                // string.
                                addBespeakIntent.putExtra("storeCarId", itemData.getId()+"");
                                startActivity(addBespeakIntent);
                                // The host activity finishes after the booking screen starts, so
                                // Back from the booking does not return to this picker.
                                getActivity().finish();
                            } else {
                                //车辆详情
                                Intent detailIntent = new Intent(getActivity(), CarDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // The whole bean is passed through a Bundle, which requires
                                // CarListBean to be Serializable.
                                bundle.putSerializable("carListBean", itemData);
                                detailIntent.putExtras(bundle);
                                startActivity(detailIntent);
                            }
                        }
                        break;
                    default:
                }
            }
        });
    }

    @Override
    protected void initData() {
        mCurrentPage = 1;
        // The first load always asks for page 1 with an empty second argument.
        mPresenter.getCarList(mCurrentPage, "");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments Bundle, because getInt is called on it
        // directly; a missing opType key gives 0.
        mOpType = bundle.getInt("opType", 0);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No increment here: refreshCarList has already advanced mCurrentPage to the page still
        // missing.
        mPresenter.getCarList(mCurrentPage, "");
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next response clear the list instead of appending to it.
        mCurrentPage = 1;
        mPresenter.getCarList(mCurrentPage, "");
    }

    @Override
    public void onRightIconClick() {

    }

    @Override
    public void onRightTextClick() {
        Intent i = new Intent(getActivity(), CarAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", 0);
        i.putExtras(bundle);
        startActivity(i);
    }

    @OnClick(R.id.rl_car_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_car_search:
                Intent intent = new Intent(getActivity(), CarSearchActivity.class);
                intent.putExtra("opType", mOpType);
                startActivity(intent);
                break;
            default:
        }
    }


    /**
     * 刷新数据
     */
    public void refreshCarList() {
        // autoRefresh plays the header animation and fires onRefresh, which reloads from page 1.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshCarList(List<CarListBean> list, int totalPage) {
        // Page 1 means a first load or a refresh, so old rows are dropped and the refresh header
        // is closed; any later page appends and closes the load-more footer.
        if (mCurrentPage == 1) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mCurrentPage++;
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();

        // Example with totalPage 3: after page 2, mCurrentPage is 3 and load-more stays on; after
        // page 3 it is 4, 3 < 4 holds and load-more is turned off. A totalPage of 0 also turns it
        // off.
        if (totalPage < mCurrentPage || totalPage == 0) {
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment serves as both the view and the data source's context.
        mPresenter = new CarPresenterImpl(this, new CarDatasourceImpl(this));
        return mPresenter;
    }
}
