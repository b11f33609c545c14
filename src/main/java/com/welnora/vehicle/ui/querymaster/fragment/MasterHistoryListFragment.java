/*
 * Shows a pull-to-refresh, load-more list of history records, fed by MasterHistoryPresenterImpl
 * through the MasterHistoryContract.ViewRenderer callbacks. createPresenter builds the presenter,
 * passing this fragment both directly and to the datasource. initView configures the refresh
 * layout and RecyclerView, and initData creates the backing list and adapter and then requests the
 * first load. Refresh and load-more gestures call getHistoryList with true or false.
 * showHistoryList, emptyHistoryList and listHasMore update the rows, the empty placeholder and
 * whether more can be loaded. Tapping a record's root view posts its VIN on EventBus.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.querymaster.MasterHistoryListBean;
import com.welnora.vehicle.mvp.contract.querymaster.MasterHistoryContract;
import com.welnora.vehicle.mvp.datasource.querymaster.MasterHistoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.MasterHistoryPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterHistoryListAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MasterHistoryListFragment extends BaseFragment implements MasterHistoryContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private MasterHistoryListAdapter mListAdapter;
    /**
     * Shared with mListAdapter: showHistoryList edits this list in place and then notifies the
     * adapter, and item clicks index into it.
     */
    private List<MasterHistoryListBean> mDataList;
    private MasterHistoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_history_list;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // The divider is 8dp converted to pixels and drawn in the app background colour between
        // rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, BaseUtils.dp2px(getActivity(),8), getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled and is switched on or off afterwards by listHasMore.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        mDataList = new ArrayList<>();
        mListAdapter = new MasterHistoryListAdapter(R.layout.item_master_ysj_history, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // Relies on mPresenter having already been set by createPresenter. Passing true makes the
        // same call as a pull-to-refresh.
        mPresenter.getHistoryList(true);
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is read from mDataList, the list handed to the adapter, so that list
                // must not change without notifying the adapter.
                MasterHistoryListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_sarch_item_root:
                        // Only the row's root view triggers anything, and it posts that row's VIN
                        // for another component to handle.
                        EventBus.getDefault().post(new AllEvent.YyjHisotyResultEvent(bean.getVin()));
                        break;
                    default:break;
                }
            }
        });
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new MasterHistoryPresenterImpl(this, new MasterHistoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void emptyHistoryList(boolean isEmpty){
        // Swaps the list and the placeholder so only one of them is visible. The message text is
        // set only when the empty state is shown.
        if(isEmpty){
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        }else{
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getHistoryList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getHistoryList(true);
    }

    @Override
    public void showHistoryList(List<MasterHistoryListBean> list, boolean isFirst) {
        // true replaces the data and ends the refresh animation, while false appends and ends the
        // load-more animation. For example, with 10 rows loaded, a load-more result of 10 gives 20
        // rows and a refresh result of 10 gives 10. list must not be null, because
        // ArrayList.addAll throws on null.
        if(isFirst){
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        }else{
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }
}
