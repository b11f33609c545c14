/*
 * Shows a searchable, pull-to-refresh, paged list of member cards. Taps on parts of a card open
 * the detail, balance recharge, project recharge or detail-list screens. All loading goes through
 * mPresenter.getCardList(boolean, keyword). The first argument is true for a fresh load (initial
 * load, search, cancel, pull-to-refresh, EventBus event) and false only for load-more. The
 * ViewRenderer callbacks showCardList, listHasMore and emptyMessageList then update the list, the
 * pull-up state and the empty view. mKeyWords is the shared filter that every load reuses, so
 * paging stays inside the current search.
 */
package com.welnora.vehicle.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.card.CardBean;
import com.welnora.vehicle.mvp.contract.card.CardManagerContract;
import com.welnora.vehicle.mvp.datasource.card.CardManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.card.CardManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.adapter.CardListAdapter;
import com.welnora.vehicle.ui.card.charge.CardBalanceChargeActivity;
import com.welnora.vehicle.ui.card.charge.CardProjectChargeActivity;
import com.welnora.vehicle.ui.card.detail.CardDetailListActivity;
import com.welnora.vehicle.ui.user.UserListActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardManagerActivity extends BaseActivity implements CardManagerContract.ViewRenderer,
        Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Typed handle on the presenter built in createPresenter, kept so getCardList can be called
     * without casting the base-class presenter; it is null until createPresenter runs.
     */
    private CardManagerContract.Presenter mPresenter;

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
    @BindView(R.id.et_user_search)
    EditText mEtUserSearch;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;

    /**
     * Backing list shared with mListAdapter, which is constructed on this same instance, so it is
     * changed in place with clear/addAll rather than reassigned, and item clicks index into it by
     * adapter position.
     */
    private List<CardBean> mDataList;
    private CardListAdapter mListAdapter;

    /**
     * Current search filter passed to every load; it starts as null, so the first loadData sends
     * null, while later resets set it to "" instead.
     */
    private String mKeyWords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_manager;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new CardManagerPresenterImpl(this, new CardManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        // Pairs with the unregister in onBaseDestroy; onRefreshEvent only receives
        // CardManagerListEvent posts while this registration is active.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("会员卡管理");
        //初始化右侧按钮
        mTitlebar.showRightText(true, "开卡", 15);
        // Routes title bar taps back to onRightTextClick and onRightIconClick.
        mTitlebar.setListener(this);
        //设置刷新样式
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //设置列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The 10dp gap is converted to pixels through BaseUtils.dp2px and drawn in the
        // app_backgroud color between vertical items.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                BaseUtils.dp2px(this, 10), getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Both gestures report to this activity; load-more starts enabled and is afterwards
        // switched by listHasMore.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        mListAdapter = new CardListAdapter(R.layout.item_card_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        // Must run after mListAdapter is created, because initListener attaches the item-child
        // click listener to it.
        initListener();
    }

    @Override
    protected void loadData() {
        // Initial fresh load with whatever filter is set, which is null on first entry.
        mPresenter.getCardList(true, mKeyWords);
    }

    private void initListener() {
        mEtUserSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search IME action is consumed by returning true; any other action
                // returns false so the editor's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String s = textView.getText().toString().trim();
                    // A blank query resets the keyword and reloads the unfiltered list. It does
                    // not hide the keyboard.
                    if (TextUtils.isEmpty(s)) {
                        mKeyWords = "";
                        mPresenter.getCardList(true, mKeyWords);
                    } else {
                        // A non-blank query is stored trimmed, e.g. "  abc " becomes "abc", and
                        // the same value is reused by later refresh and load-more calls.
                        mKeyWords = s;
                        hideInputSoft();
                        mPresenter.getCardList(true, mKeyWords);
                    }
                    return true;
                }
                return false;
            }
        });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // The adapter position is used directly as an index into mDataList, the adapter's
                // own list.
                CardBean bean = mDataList.get(position);
                switch (view.getId()) {
                    // The whole card row opens the detail screen with only the owner, card and
                    // member ids.
                    case R.id.ll_card:
                        intent = new Intent(CardManagerActivity.this, CardDetailActivity.class);
                        intent.putExtra("ownerId", bean.getOwnerId());
                        intent.putExtra("cardId", bean.getCardId());
                        intent.putExtra("memberId", bean.getMemberId());
                        startActivity(intent);
                        break;
                    // Both recharge screens get the three ids plus member name and phone, so these
                    // extras must match what those screens read.
                    case R.id.tv_card_change:
                        intent = new Intent(CardManagerActivity.this, CardBalanceChargeActivity.class);
                        intent.putExtra("ownerId", bean.getOwnerId());
                        intent.putExtra("cardId", bean.getCardId());
                        intent.putExtra("memberId", bean.getMemberId());
                        intent.putExtra("memberName", bean.getMemberName());
                        intent.putExtra("memberCellphone", bean.getMemberCellphone());
                        startActivity(intent);
                        break;
                    case R.id.tv_project_change:
                        intent = new Intent(CardManagerActivity.this, CardProjectChargeActivity.class);
                        intent.putExtra("ownerId", bean.getOwnerId());
                        intent.putExtra("cardId", bean.getCardId());
                        intent.putExtra("memberId", bean.getMemberId());
                        intent.putExtra("memberName", bean.getMemberName());
                        intent.putExtra("memberCellphone", bean.getMemberCellphone());
                        startActivity(intent);
                        break;
                    case R.id.tv_card_detail:
                        intent = new Intent(CardManagerActivity.this, CardDetailListActivity.class);
                        // Here the card id is sent as a String by concatenating with "", unlike
                        // the other screens, which get whatever type getCardId returns.
                        intent.putExtra("cardId", "" + bean.getCardId());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        hideInputSoft();
        // The keyboard is always hidden, but the search box is cleared and the list reloaded only
        // when a filter was active; text typed but never submitted stays in the box.
        if (!StringUtils.isEmpty(mKeyWords)) {
            mKeyWords = "";
            mEtUserSearch.setText("");
            mPresenter.getCardList(true, mKeyWords);
        }
    }

    private void hideInputSoft() {
        InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
        // Hides the keyboard through the search field's window token with no flags.
        manager.hideSoftInputFromWindow(mEtUserSearch.getWindowToken(), 0);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down restarts from a fresh load with the current filter.
        mPresenter.getCardList(true, mKeyWords);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Pull-up passes false so the next page is fetched under the same filter.
        mPresenter.getCardList(false, mKeyWords);
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // Turning load-more off when hasMore is false stops further pull-up requests once the last
        // page is shown.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void emptyMessageList(boolean isEmpty) {
        // Empty swaps the list for the empty view and sets its message; non-empty swaps back.
        if (isEmpty) {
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
        Intent intent = new Intent(this, UserListActivity.class);
        Bundle bundle = new Bundle();
        // opType 1 is passed in the extras bundle to UserListActivity.
        bundle.putInt("opType", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showCardList(List<CardBean> cardList, boolean more) {
        // When more is true the list is replaced and the refresh indicator stopped; when false the
        // page is appended and the load-more indicator stopped, e.g. 10 shown plus 10 received
        // gives 20.
        if (more) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(cardList);
        mListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(AllEvent.CardManagerListEvent event) {
        // Any posted CardManagerListEvent reloads from the start with the current filter, running
        // on the main thread.
        mPresenter.getCardList(true, mKeyWords);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // The base cleanup runs first, then the EventBus registration from initView is removed.
        EventBus.getDefault().unregister(this);
    }
}
