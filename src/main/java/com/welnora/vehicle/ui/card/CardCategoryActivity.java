/*
 * Shows a screen listing card categories in a pull-to-refresh list that can load more pages, with
 * rows fed by a presenter through the view callbacks showCardList, listHasMore and emptyCardList.
 * The "opType" intent extra decides what a tapped row does. When it is 1, the row's category is
 * posted on EventBus and the screen closes. Otherwise the add/edit screen opens for that category.
 * The list also reacts to bus events: one reloads from the first page, and another patches a
 * single row in place. mDataList is the one list shared by this activity and the adapter, so every
 * update mutates it rather than replacing it.
 */
package com.welnora.vehicle.ui.card;

import android.content.Intent;
import android.os.Bundle;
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
import com.welnora.vehicle.model.card.CardCategoryBean;
import com.welnora.vehicle.mvp.contract.card.CardCategoryContract;
import com.welnora.vehicle.mvp.datasource.card.CardCategoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardCategoryPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardCategoryListAdapter;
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
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardCategoryActivity extends BaseActivity implements CardCategoryContract.ViewRenderer, Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {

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
     * Set in createPresenter. initData calls it directly, so createPresenter must have run before
     * initData.
     */
    private CardCategoryContract.Presenter mPresenter;
    /**
     * This same instance is handed to the adapter in initData, so it is only ever cleared and
     * refilled. Reassigning it would leave the adapter showing a stale list.
     */
    private List<CardCategoryBean> mDataList;
    private CardCategoryListAdapter mListAdapter;
    /**
     * mOpType is 1 for pick mode and anything else for edit mode; it is 0 when the extra is
     * absent. mOwnerId is passed on to the add/edit screen and is also 0 when absent.
     */
    private int mOpType, mOwnerId;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Balances the register call in initViews. Without it the bus keeps a reference to the
        // destroyed activity and still delivers events to its subscriber methods.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The activity itself is passed as the view renderer, so the presenter answers through
        // showCardList, listHasMore and emptyCardList.
        mPresenter = new CardCategoryPresenterImpl(this, new CardCategoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_category_list;
    }

    @Override
    protected void initViews() {
        // Registered here so the two onRefreshEvent subscribers receive events posted while this
        // screen is alive, for example from the add/edit screen.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("卡种管理");
        // Tapping this right-hand text reaches onRightTextClick, which opens the add screen.
        mTitlebar.showRightText(true, "+ 新增", 15.0F);
        mTitlebar.setListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
                LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Both start enabled. listHasMore later switches load-more off once the presenter reports
        // there are no further pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOpType = intent.getIntExtra("opType", 0);
        mOwnerId = intent.getIntExtra("ownerId", 0);
        // The list must exist before the adapter is built, because the adapter is bound to this
        // exact instance.
        mDataList = new ArrayList<>();
        mListAdapter = new CardCategoryListAdapter(R.layout.item_card_category, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
        // true asks for the first page, so showCardList replaces rather than appends.
        mPresenter.getCardList(true);
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter and the activity share one list, so the adapter position indexes
                // mDataList directly.
                CardCategoryBean cardCategoryBean = mDataList.get(position);
                switch (view.getId()) {
                    // Only taps on the row container are handled; taps on any other child view do
                    // nothing.
                    case R.id.ll_cate_item:
                        // opType 1: pick a category and hand it back to the caller
                        if (mOpType == 1) {
                            EventBus.getDefault().post(new AllEvent.CardCategoryEvent(cardCategoryBean));
                            finish();
                        } else {
                            // Edit mode sends opType 1 together with the category id, which tells
                            // the add screen to edit an existing entry.
                            Intent intent = new Intent(CardCategoryActivity.this, CardCategoryAddActivity.class);
                            Bundle arguments = new Bundle();
                            arguments.putInt("cardCategoryId", cardCategoryBean.getCardCategoryId());
                            arguments.putInt("ownerId", mOwnerId);
                            arguments.putInt("opType", 1);
                            intent.putExtras(arguments);
                            startActivity(intent);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void showCardList(List<CardCategoryBean> dataList, boolean refresh) {
        // A refresh replaces the rows and a load-more appends to them. For example, with 10 rows
        // shown, a load-more returning 10 gives 20 rows, while a refresh returning 10 gives 10.
        if (refresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        this.mDataList.addAll(dataList);
        // A full notify is used because a refresh can remove rows as well as add them.
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void listHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void emptyCardList(boolean empty) {
        // The placeholder message is set only when the list is empty. Otherwise the list is shown
        // again.
        if (empty) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRightIconClick() {
    }

    @Override
    public void onRightTextClick() {
        Intent intent = new Intent(this, CardCategoryAddActivity.class);
        Bundle arguments = new Bundle();
        // opType 0 marks a new category, whereas a row tap passes 1 to edit an existing one.
        arguments.putInt("opType", 0);
        arguments.putInt("ownerId", mOwnerId);
        intent.putExtras(arguments);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        mPresenter.getCardList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getCardList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.CardCategoryListEvent event) {
        // Any such event reloads from the first page, discarding rows that came from load-more.
        mPresenter.getCardList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.CardCategoryListPositionEvent event) {
        int position = event.getPosition();
        CardCategoryBean cb = event.getCardCategoryBean();
        // The event is ignored when it carries no category, or when its position lies past the
        // current rows, for example after a refresh returned fewer rows.
        if (cb != null && position < mDataList.size()) {
            // The fields are copied onto the existing object, so the adapter keeps the same
            // reference. The id is not copied.
            CardCategoryBean cardCategoryBean = mDataList.get(position);
            cardCategoryBean.setCardCategoryName(cb.getCardCategoryName());
            cardCategoryBean.setRechargeAmount(cb.getRechargeAmount());
            cardCategoryBean.setGiveAmount(cb.getGiveAmount());
            cardCategoryBean.setAmount(cb.getAmount());
            cardCategoryBean.setPrice(cb.getPrice());
            cardCategoryBean.setValidPeriod(cb.getValidPeriod());
            cardCategoryBean.setValidPeriodType(cb.getValidPeriodType());
            cardCategoryBean.setIsEnabled(cb.getIsEnabled());
            // Redraws only the affected row instead of the whole list.
            mListAdapter.notifyItemChanged(position);
        }
    }
}
