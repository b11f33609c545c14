/*
 * Shows the service types passed in the "serviceList" extra and returns the one the user taps.
 * initView sets the title, the refresh header and footer, a divider and a layout manager. initData
 * copies the extra into mDataList and attaches the adapter and the tap listener. A tap on an
 * item's ll_type_item view posts SelectServiceTypeEvent with that entry and closes the page.
 * Pull-to-refresh and load-more are turned off, and their listener methods do nothing.
 */
package com.welnora.vehicle.ui.addcar;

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
import com.welnora.vehicle.model.addcar.ServiceTypeListBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.addcar.adapter.ServiceTypeListAdapter;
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

/**
 * @describe 选择车辆服务类型列表
 */
public class ServiceTypeListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {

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

    private ServiceTypeListAdapter mListAdapter;
    /**
     * The adapter is built on this list, so positions from its click callback index straight into
     * it.
     */
    private List<ServiceTypeListBean> mDataList;


    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_type_list;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("选择服务类型");
        //设置经典样式的 Header
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        //设置经典样式的 Footer
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Divider 1 unit thick in line_color between vertical rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1,
                getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Both gestures are turned off, so the empty onRefresh and onLoadMore run only if they are
        // turned back on.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        // Reads from getExtras(), so the starting intent is expected to carry an extras bundle
        // holding this list.
        List<ServiceTypeListBean> dataList = (List<ServiceTypeListBean>) getIntent().getExtras().getSerializable("serviceList");
        // A missing list gives an empty adapter instead of a null.
        dataList = dataList == null ? new ArrayList<ServiceTypeListBean>() : dataList;
        mDataList.addAll(dataList);

        mListAdapter = new ServiceTypeListAdapter(R.layout.item_service_type_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // Set up after the adapter exists, because the listener is attached to mListAdapter.
        initListener();
    }

    /**
     * Nothing to reload: the data comes only from the intent.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    /**
     * Only child views whose ids the adapter registers for clicks reach this listener; of those,
     * only ll_type_item is handled and any other id is ignored.
     */
    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_type_item:
                        // The subscriber receives the tapped bean from mDataList, and the page
                        // closes right after posting.
                        EventBus.getDefault().post(new AllEvent.SelectServiceTypeEvent(mDataList.get(position)));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * true hides the list and shows the empty layout with the "暂无数据~" text; false shows the list
     * again. The message is set only in the empty case.
     */
    public void emptyCategoryList(boolean isEmpty) {
        if (isEmpty) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

}
