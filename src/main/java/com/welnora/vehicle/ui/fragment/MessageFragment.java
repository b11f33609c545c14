/*
 * Shows the message list with pull-to-refresh and paged load-more, and lets the user mark one
 * message or all messages read. The fragment forwards user actions to the presenter and renders
 * what the presenter hands back through the ViewRenderer callbacks: refreshMessageList fills
 * mDataList, emptyMessageList swaps the list for an empty placeholder, and updateMessageSuccess
 * flips read flags. The adapter wraps the same mDataList instance, so each change is made to that
 * list and followed by a notify call. Unread totals leave the screen as an EventBus event rather
 * than a direct call.
 */
package com.welnora.vehicle.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.message.MessageListBean;
import com.welnora.vehicle.model.message.MessageUpdateRsp;
import com.welnora.vehicle.mvp.contract.main.MessageContract;
import com.welnora.vehicle.mvp.datasource.main.MessageDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.main.MessagePresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.fragment.adapter.MessageListAdapter;
import com.welnora.vehicle.utils.IntentUtils;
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
 * 消息Fragment
 */

public class MessageFragment extends BaseFragment implements MessageContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {


    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;

    /**
     * Built in initView over mDataList itself, and attached to the RecyclerView only in initData.
     */
    private MessageListAdapter mListAdapter;
    private MessageContract.Presenter mPresenter;
    /**
     * Rows the adapter shows. A refresh replaces them, a load-more extends them, and the click
     * handlers read them by adapter position.
     */
    private List<MessageListBean> mDataList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("消息");
        mTitlebar.showBackIcon(false);
        mTitlebar.setRightText("全部标记为已读");
        mTitlebar.setRightTextSize(12f);
        // The right-hand text area of the title bar acts as the "mark all read" button.
        RelativeLayout rightTextRl = mTitlebar.getRightTextRl();
        rightTextRl.setVisibility(View.VISIBLE);
        if (rightTextRl != null) {
            rightTextRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty id with position -1 matches the branch in updateMessageSuccess that
                    // marks every loaded row read instead of a single one.
                    mPresenter.updateMessage("", 1, -1);
                }
            });
        }
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled, and msgListHasMore turns it off when the presenter reports no
        // further page.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // The list must exist before the adapter, because the adapter keeps this reference and the
        // later notify calls rely on both sharing it.
        mDataList = new ArrayList<>();
        mListAdapter = new MessageListAdapter(R.layout.item_messge_listview, mDataList);
    }

    @Override
    protected void initData() {
        mRecyclerView.setAdapter(mListAdapter);
        // true asks for the first page, the same request pull-to-refresh makes.
        mPresenter.getMessageList(true);
    }

    @Override
    public void emptyMessageList(boolean show) {
        if (show) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无消息~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void msgListHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);//是否启用上拉加载功能
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        mPresenter.getMessageList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mPresenter.getMessageList(true);
    }

    /**
     * Public entry so code outside the fragment can force a reload from the first page.
     */
    public void refreshMessageList() {
        mPresenter.getMessageList(true);
    }

    @Override
    public void refreshMessageList(List<MessageListBean> list, boolean isRefresh) {
        // On refresh the old rows are dropped before appending, so 20 loaded rows plus a 20-row
        // first page stay 20, while on load-more the same page makes 40. The matching finish call
        // stops whichever spinner is running, and list must not be null because addAll is called
        // on it.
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
    public void updateMessageSuccess(MessageUpdateRsp.DataBean bean, int position) {
        // An in-range position marks just that row read. Any other position except -1 skips the
        // row update but still posts the count.
        if (position >= 0 && mDataList.size() > position) {
            MessageListBean messageBean = mDataList.get(position);
            messageBean.setReadStatus(1);
            mListAdapter.notifyItemChanged(position);
        }
        // -1 stands for every row: all loaded rows are flagged read and the whole list is redrawn.
        if (position == -1) {
            for (int i = 0; i < mDataList.size(); i++) {
                MessageListBean messageBean = mDataList.get(i);
                messageBean.setReadStatus(1);
            }
            mListAdapter.notifyDataSetChanged();
        }
        // bean must be non-null. The total comes from the server response, not from counting
        // mDataList.
        updateUnReadMessageCount(bean.getMessageUnReadTotalCount());
    }

    @Override
    public void updateUnReadMessageCount(int count) {
        // The count is only broadcast to MessageCountEvent subscribers, and nothing in this
        // fragment keeps it.
        EventBus.getDefault().post(new AllEvent.MessageCountEvent(count));
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept as the contract type so the view code can call getMessageList and updateMessage on
        // it directly.
        mPresenter = new MessagePresenterImpl(this, new MessageDatasourceImpl(this));
        return mPresenter;
    }


    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Registered once the adapter exists, so position indexes mDataList as the adapter
        // currently shows it.
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MessageListBean item = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_msg_info:
                        // Items with doneStatus 1 are ignored entirely, with no navigation and no
                        // read update.
                        if (item.getDoneStatus() == 1) {
                            return;
                        }

                        // flowStatus picks the screen: 2 opens car check, 3 the push report, and 4
                        // work confirmation. Any other value opens nothing, but the message is
                        // still marked read below.
                        int flowStatus = item.getFlowStatus();
                        //车检单状态
                        if (flowStatus == 2) {
                            //验车确认
                            IntentUtils.showCarCheckUI(getActivity(), item.getDetectId(), item.getCarNo(), item.getCarBrandName(), 4);
                        } else if (flowStatus == 3) {
                            IntentUtils.showPushReportUI(getActivity(), 4, item.getCarNo(), item.getCarId(),item.getDetectId());
                        } else if (flowStatus == 4) {
                            IntentUtils.showConfirmWorkUI(getActivity(), 4, item.getCarId(), 0, "", false);
                        }
                        // The row position is passed so updateMessageSuccess can flip only this
                        // row, and the id is sent as a string, so id 57 becomes "57".
                        mPresenter.updateMessage(item.getMessageId() + "", 0, position);//消息已读
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
