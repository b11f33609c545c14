/*
 * Shows the cloud category list and lets the user expand a first-level row, download one of its
 * sub-categories, or open the custom add screen. initView builds the list over mDataList, initData
 * asks the presenter for the list, and showCategoryList or showCategoryEmptyList render the reply.
 * A sub-category download goes from the adapter's listener to the presenter along with both row
 * positions. onDownloadSuccess uses those positions to mark the item downloaded and then posts a
 * level-1 list event.
 */
package com.welnora.vehicle.ui.goods.category;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.mvp.contract.goods.category.GoodFirstCategoryAddContract;
import com.welnora.vehicle.mvp.datasource.goods.category.GoodFirstCategoryAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.category.GoodFirstCategoryAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.category_new.CloudCategoryListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增一级分类
 */
public class GoodFirstCategoryAddActivity extends BaseActivity implements GoodFirstCategoryAddContract.ViewRenderer {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_cate_name)
    TextView mTvCateName;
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
    @BindView(R.id.tv_add)
    TextView mTvAdd;

    private GoodFirstCategoryAddContract.Presenter mPresenter;
    //列表相关
    private List<CloudCateListBean> mDataList;
    /**
     * The adapter is built over mDataList, and later code updates rows by changing that list in
     * place and then notifying the adapter.
     */
    private CloudCategoryListAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodFirstCategoryAddPresenterImpl(this, new GoodFirstCategoryAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_first_category;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("新增分类");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));

        // A header and footer are installed, but pull-to-refresh and load-more are both turned
        // off, so the list loads only once, in initData.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);//不允许刷新

        mDataList = new ArrayList<>();
        mListAdapter = new CloudCategoryListAdapter(R.layout.item_cloud_first_category, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        // Must run after the adapter is created, because it installs listeners on mListAdapter.
        initListener();
    }

    @Override
    protected void initData() {
        //获取云商分类列表
        mPresenter.getCategoryList("download");
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final CloudCateListBean item = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.rl_category:
                        // Stores the row index on the bean before toggling its expanded flag, then
                        // redraws only that row rather than the whole list.
                        item.setItemPosition(position);
                        item.setExpend(!item.isExpend());
                        mListAdapter.notifyItemChanged(position);
                        break;
                }
            }
        });
        mListAdapter.setListener(new CloudCategoryListAdapter.ItemCategoryListener() {
            @Override
            public void onSecondCategoryDownLoad(CloudCateListBean bean, int parentPosition, int position) {
                // Both the parent and sub positions go to the presenter with the category id,
                // turned into a string, so the success callback can find the same sub-item.
                Log.i("position", "parentPosition=" + parentPosition + " subPosition=" + position);
                //下载二级子分类
                mPresenter.downloadCloudCategory(bean.getCategoryId() + "", "download", parentPosition, position);
            }
        });
    }

    @Override
    public void onDownloadSuccess(int parentPosition, int position) {
        // The positions may no longer match the list, so each index is checked against the list
        // size first. For example, with 3 rows, parentPosition 3 gives 3 <= 3 and the method
        // returns without changing anything.
        if (!ListUtils.isEmpty(mDataList)) {
            if (mDataList.size() <= parentPosition) {
                return;
            }
            final List<CloudCateListBean> mList = mDataList.get(parentPosition).getSubCategory();
            if (!ListUtils.isEmpty(mList)) {
                if (mList.size() <= position) {
                    return;
                }
                mList.get(position).setIsDownload(1);
                // The sub-item is drawn inside its parent row, so the parent row is the one
                // redrawn.
                mListAdapter.notifyItemChanged(parentPosition);

                // Posts level 1. The second-level screen ignores this event, because it reloads
                // only on level 2.
                EventBus.getDefault().post(new AllEvent.StockCategoryListEvent(1));
            }
        }
    }

    @Override
    public void showCategoryList(List<CloudCateListBean> list) {
        // The contents are replaced, not appended to.
        mDataList.clear();
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCategoryEmptyList() {
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    //添加分类：自定义
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // No extras are passed, so the add screen uses its defaults: parent id "0", add mode and
        // level 1.
        startActivity(new Intent(this, GoodCategoryAddActivity.class));
    }
}
