/*
 * A paged history list is shown in a RecyclerView inside a SmartRefreshLayout. Pulling down calls
 * getHistoryList(true) to restart from the first page, and scrolling to the end calls
 * getHistoryList(false) for the next page. The presenter answers through showHistoryList,
 * emptyHistoryList and listHasMore, which fill the shared data list, swap in the empty placeholder
 * and turn load-more off. Tapping an item's ll_item view posts an AllHisotyResultEvent carrying
 * that row's bean on the default EventBus. initData must run before any presenter answer, since it
 * creates the list and the adapter those answers update.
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
import com.welnora.vehicle.model.querymaster.MasterHistoryAllListBean;
import com.welnora.vehicle.mvp.contract.querymaster.MasterHistoryAllContract;
import com.welnora.vehicle.mvp.datasource.querymaster.MasterHistoryAllDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.MasterHistoryAllPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.MasterHistoryAllListAdapter;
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

public class MasterHistoryAllListFragment extends BaseFragment implements MasterHistoryAllContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {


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
     * The same instance the adapter renders, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private List<MasterHistoryAllListBean> mDataList;
    private MasterHistoryAllListAdapter mListAdapter;

    private MasterHistoryAllContract.Presenter mPresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_master_history_list;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        //recycleView初始化
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // Draws an 8 dp gap in the app background colour between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL,
                BaseUtils.dp2px(getActivity(), 8),
                getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(llm);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; listHasMore turns it off once the presenter reports no further
        // pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

    }

    @Override
    protected void initData() {
        // Created before the request is sent, so showHistoryList always has a list to append to.
        mDataList = new ArrayList<>();
        mListAdapter = new MasterHistoryAllListAdapter(R.layout.item_master_all_history, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        mPresenter.getHistoryList(true);

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDataList directly, because the adapter was given that same
                // list.
                MasterHistoryAllListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    // Only a click whose view id is R.id.ll_item posts the event; other child ids
                    // fall through with no effect.
                    case R.id.ll_item:
                        EventBus.getDefault().post(new AllEvent.AllHisotyResultEvent(bean));
                        break;
                }
            }
        });
    }

    @Override
    public void emptyHistoryList(boolean loadEmpty) {
        // true hides the list and shows the placeholder with its message; false restores the list.
        if (loadEmpty) {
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
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // false asks for the page after those already shown.
        mPresenter.getHistoryList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // true restarts from the first page; showHistoryList then replaces the rows instead of
        // appending.
        mPresenter.getHistoryList(true);
    }

    @Override
    public void showHistoryList(List<MasterHistoryAllListBean> list, boolean refresh) {

        // A refresh stops the header animation and drops the old rows; a load-more stops the
        // footer and keeps them. Example: 10 rows shown. A load-more returning 10 leaves 20 rows,
        // while a refresh returning 10 leaves 10.
        if (refresh) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The fragment is both the view and the datasource's argument, so all three callbacks land
        // here.
        mPresenter = new MasterHistoryAllPresenterImpl(this, new MasterHistoryAllDatasourceImpl(this));
        return mPresenter;
    }
}
