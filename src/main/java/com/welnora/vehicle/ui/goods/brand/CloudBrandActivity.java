/*
 * Lists cloud brands, lets the user download one, and opens GoodBrandAddActivity to add a brand by
 * hand. createPresenter wires a CloudBrandPresenterImpl to this view and its datasource. initView
 * builds the RecyclerView over mDataList, and initData asks the presenter for the list with
 * operation type "download". The presenter answers through showBrandList and onDownloadSuccess,
 * which both change the same mDataList the adapter wraps. A successful download also posts
 * StockBrandListEvent on EventBus for any subscriber to react to.
 */
package com.welnora.vehicle.ui.goods.brand;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.mvp.contract.goods.brand.CloudBrandContract;
import com.welnora.vehicle.mvp.datasource.goods.brand.CloudBrandDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.brand.CloudBrandPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.brand_new.CloudBrandManagerAdapter;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增品牌
 */
public class CloudBrandActivity extends BaseActivity
        implements CloudBrandContract.ViewRenderer {
    @BindView(R.id.tv_brand_name)
    TextView mTvBrandName;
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
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    /**
     * This is the adapter's backing list, shared by reference, so it must be changed in place
     * (clear/addAll) rather than reassigned, or the adapter keeps showing the old list.
     */
    private List<CloudBrandBean> mDataList;
    private CloudBrandManagerAdapter mListAdapter;
    private CloudBrandContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is kept in mPresenter as well as returned, so this class can call
        // contract-specific methods such as getCloudBrandsList without casting.
        return mPresenter = new CloudBrandPresenterImpl(this, new CloudBrandDatasourceImpl(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_brand;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("新增品牌");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager strLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(strLayoutManager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1,
                getResources().getColor(R.color.line_color)));
        // Both pull-to-refresh and load-more are switched off: the whole list arrives from the
        // single request in initData.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mDataList = new ArrayList<>();
        mListAdapter = new CloudBrandManagerAdapter(R.layout.item_cloud_brand, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        mPresenter.getCloudBrandsList("download");
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter position indexes mDataList directly, which works because the adapter
                // was built on this same list.
                CloudBrandBean cloudBrandBean = mDataList.get(position);
                String operTypeName;
                switch (view.getId()) {
                    case R.id.iv_no_download:
                        operTypeName = "download";
                        // The row position travels with the request so the presenter can hand it
                        // back to onDownloadSuccess.
                        mPresenter.downloadCloudBrand(cloudBrandBean.getBrandId(), operTypeName, position);
                        break;
                }
            }
        });
    }

    @Override
    public void showBrandList(List<CloudBrandBean> dataList) {
        mDataList.clear();
        mDataList.addAll(dataList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showBrandEmptyList(int on) {
    }


    @Override
    public void onDownloadSuccess(int position) {
        ToastUtils.shortToast(this, "下载成功");
        // Marks only the local item as downloaded and redraws, so the row updates without fetching
        // the list again; position must still be a valid index in mDataList.
        mDataList.get(position).setIsDownload(1);
        mListAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new AllEvent.StockBrandListEvent());
    }

    /**
     * No extras are put on the intent, so GoodBrandAddActivity reads operType as 0 and opens in
     * add mode.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        Intent intent = new Intent(CloudBrandActivity.this, GoodBrandAddActivity.class);
        startActivity(intent);
    }
}
