/*
 * Lists every price entry of one maintenance item passed in by the caller. initView sets up a
 * vertical list with a divider. initData attaches an adapter over mDataList, then reads the
 * "priceBean" serializable extra. When that extra is present, initData uses the item name as the
 * title, copies the item's price data into the list and refreshes it.
 */
package com.welnora.vehicle.ui.querymaster;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.MaintenancePriceBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MaintenanceMorePriceAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * desc 保养项目-[更多价格]
 */
public class MaintenanceMorePriceActivity extends MasterBaseActivity {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Shared with the adapter and filled in place, so the adapter sees new rows without being
     * replaced.
     */
    private List<MaintenancePriceBean.ItemsBean.PriceDataBean> mDataList;
    private MaintenanceMorePriceAdapter mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_maintenance_more_price;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected void initView() {
        // Stays blank until initData finds a priceBean; with no bean the title remains empty.
        mTitlebar.setTitle("");
        mTitlebar.setMasterMode();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // The divider decoration is built with vertical orientation and the line_color resource.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        mDataList=new ArrayList<>();
        mListAdapter=new MaintenanceMorePriceAdapter(R.layout.item_maintenance_more_price_item, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        Intent intent = getIntent();
        Bundle bundle=intent.getExtras();
        // The extras must be present, and "priceBean" must hold a MaintenancePriceBean.ItemsBean.
        // A different Serializable type fails the cast with a ClassCastException, while a missing
        // key yields null and skips the block below.
        MaintenancePriceBean.ItemsBean priceBean=(MaintenancePriceBean.ItemsBean)bundle.getSerializable("priceBean");

        if (priceBean!=null){
            mTitlebar.setTitle(priceBean.getItemName());

            List<MaintenancePriceBean.ItemsBean.PriceDataBean> priceDataLists = priceBean.getPriceData();
            // An empty or missing price list adds nothing, but the refresh below still runs.
            if (!ListUtils.isEmpty(priceDataLists)) {
                mDataList.addAll(priceDataLists);
            }
            mListAdapter.notifyDataSetChanged();
        }
    }
}
