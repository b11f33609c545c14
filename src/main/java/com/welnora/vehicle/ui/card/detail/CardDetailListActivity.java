/*
 * Lists a card's records page by page and opens the matching detail screen when a record's detail
 * area is tapped. initData reads the cardId extra and asks the presenter for the first page.
 * Pull-to-refresh and load-more call the same getCardDetailList, with true and false respectively.
 * The presenter answers through showCardDetailList, which replaces or appends rows in the list
 * shared with the adapter. It also calls listHasMore and emptyMessageList, which turn paging and
 * the empty panel on or off.
 */
package com.welnora.vehicle.ui.card.detail;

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
import com.welnora.vehicle.model.card.detail.CardDetailListRsp;
import com.welnora.vehicle.mvp.contract.card.detail.CardDetailListContract;
import com.welnora.vehicle.mvp.datasource.card.detail.CardDetailListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.detail.CardDetailListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardDetailListAdapter;
import com.welnora.vehicle.ui.order.OrderDetailActivity;
import com.welnora.vehicle.utils.BaseUtils;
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
 * 卡详情列表
 */
public class CardDetailListActivity extends BaseActivity implements CardDetailListContract.ViewRenderer,
        OnLoadMoreListener, OnRefreshListener  {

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

    /**
     * Read once in initData and reused for every page request.
     */
    private String mCardId;
    private CardDetailListContract.Presenter mPresenter;
    private CardDetailListAdapter mListAdapter;
    /**
     * The same list instance the adapter was built with, so positions from click callbacks index
     * straight into it.
     */
    private List<CardDetailListRsp.DataBean.PageDataBean> mDataList;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CardDetailListPresenterImpl(this, new CardDetailListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_detail_list;
    }

    @Override
    protected void initTitle() {
        mTitlebar.setTitle("记录明细");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Puts a 10dp gap between rows, drawn in the app background colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, BaseUtils.dp2px(this, 10.0f), getResources().getColor(R.color.app_backgroud)));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; listHasMore switches it off when the presenter reports no
        // further pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new CardDetailListAdapter(R.layout.item_card_detail_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        // Runs after mListAdapter is created, since the listener is set on that adapter.
        initListener();
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on ll_detail navigate; other child ids fall through the switch and
                // do nothing.
                CardDetailListRsp.DataBean.PageDataBean cardDetailRecrod = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_detail:
                        Intent intent = null;

                        // orderType 1 with subtype 101 opens the balance top-up detail, and
                        // subtype 103 opens the project top-up detail; other subtypes return here.
                        // orderType 2 opens the order detail with orderNo only. orderType 5 opens
                        // the card-opening detail. Any other type returns without navigating.
                        int orderType = cardDetailRecrod.getOrderType();
                        if (orderType == 1) {
                            int orderSubType = cardDetailRecrod.getOrderSubType();
                            if (orderSubType == 101) {      //余额储值
                                intent = new Intent(CardDetailListActivity.this, CardBalanceChargeDetailActivity.class);
                            } else if (orderSubType == 103) {   //项目储值
                                intent = new Intent(CardDetailListActivity.this, CardProjectChargeDetailActivity.class);
                            } else {
                                return;
                            }
                            // These keys match the ones CardBalanceChargeDetailActivity reads in
                            // its initData.
                            intent.putExtra("ownerId", cardDetailRecrod.getOwnerId());
                            intent.putExtra("cardId", cardDetailRecrod.getCardId());
                            intent.putExtra("memberId", cardDetailRecrod.getMemberId());
                        } else if (orderType == 2) {
                            intent = new Intent(CardDetailListActivity.this, OrderDetailActivity.class);
                        } else if (orderType == 5) {    //开卡
                            intent = new Intent(CardDetailListActivity.this, CardOpenDetailActivity.class);
                            intent.putExtra("ownerId", cardDetailRecrod.getOwnerId());
                            intent.putExtra("cardId", cardDetailRecrod.getCardId());
                            intent.putExtra("memberId", cardDetailRecrod.getMemberId());
                        } else {
                            return;
                        }
                        // Every branch that reaches this line has set intent, so orderNo is added
                        // for each screen opened.
                        intent.putExtra("orderNo", cardDetailRecrod.getOrderNo());
                        startActivity(intent);
                        break;
                }

            }
        });
    }

    @Override
    protected void initData() {
        mCardId = StringUtils.isEmptyInit(getIntent().getStringExtra("cardId"));
        // The first load uses refresh mode, so showCardDetailList clears the list and calls
        // finishRefresh.
        mPresenter.getCardDetailList(true, mCardId);
    }

    @Override
    public void emptyMessageList(boolean emptyOpen) {
        // true hides the list and shows the empty panel with its message; false reverses both.
        if (emptyOpen) {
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
        // The presenter decides whether another page exists; false stops onLoadMore from firing.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // false asks for the next page of the same card.
        mPresenter.getCardDetailList(false, mCardId);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // true starts again from the first page.
        mPresenter.getCardDetailList(true, mCardId);
    }

    @Override
    public void showCardDetailList(List<CardDetailListRsp.DataBean.PageDataBean> rechargeList, boolean isRefresh) {
        // A refresh clears the old rows before adding, while load-more appends, and each path ends
        // its own indicator. If the first page brought 10 rows and load-more brings 10 more, the
        // list holds 20; a refresh then leaves only the rows of that response.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(rechargeList);
        // Redraws the whole list after either path.
        mListAdapter.notifyDataSetChanged();
    }
}
