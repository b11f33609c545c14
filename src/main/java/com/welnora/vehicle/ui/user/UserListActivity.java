/*
 * Shows a paged, searchable list of customers and decides what picking one does, based on the
 * opType extra. Loading goes through the presenter's getUserList(isRefresh, keyword). The first
 * load, pull-to-refresh, search, cancel and the refresh event pass true, and load-more passes
 * false. Every call reuses mKeyWords, so paging stays within the current search. Results come back
 * through showUserList, listHasMore and emptyUserList, which fill the shared mDataList behind the
 * adapter and switch the footer and the empty view.
 */
package com.welnora.vehicle.ui.user;

import android.content.Context;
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
import com.welnora.vehicle.model.storeorder.StoreCardOrderInfoBean;
import com.welnora.vehicle.model.user.UserListRsp;
import com.welnora.vehicle.mvp.contract.user.UserListContract;
import com.welnora.vehicle.mvp.datasource.user.UserListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.user.UserListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.card.CardAddActivity;
import com.welnora.vehicle.ui.user.adapter.UserListAdapter;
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

public class UserListActivity extends BaseActivity implements UserListContract.ViewRenderer, Titlebar.ITitleBarListener, OnLoadMoreListener, OnRefreshListener {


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
     * Same object that createPresenter returns, kept with its contract type so the activity can
     * call getUserList.
     */
    private UserListContract.Presenter mPresenter;

    /**
     * Backing list handed to the adapter; it is changed in place and the adapter notified, and it
     * is never reassigned after initData.
     */
    private List<UserListRsp.DataBean.PageDataBean> mDataList;

    private UserListAdapter mListAdapter;

    /**
     * Selects the item-click branch: 1 opens CardAddActivity, 2 posts a selection event, and any
     * other value opens the customer detail screen.
     */
    private int mOpType;//操作方式 0-默认 1-开卡 2-添加卡
    private String mOrderNo;//订单编号
    private int mPayType;//支付方式
    private boolean mIsFromStoreOrder;//来源于订单

    /**
     * An empty string means no filter; this value is passed on every load, load-more included.
     */
    private String mKeyWords;//搜索的关键字
    private StoreCardOrderInfoBean mOrderInfoBean;

    private int mCardCategoryId;//卡类别id

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its renderer and a data source built with the same
        // context.
        mPresenter = new UserListPresenterImpl(this, new UserListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initView() {
        // Registered here and unregistered in onBaseDestroy, so onUserEvent is received only
        // between those two points.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("客户列表");
        mTitlebar.showRightText(true, "+ 新增", 15);
        mTitlebar.setListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; listHasMore switches it after each result.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        // Each extra read has a default, so a caller that sends only some keys gets opType 0, an
        // empty order number, payType 0 and no store-order data.
        Bundle extras = getIntent().getExtras();
        mOpType = extras.getInt("opType", 0);
        mOrderNo = extras.getString("orderNo", "");
        mPayType = extras.getInt("payType", 0);
        mIsFromStoreOrder = extras.getBoolean("fromStoreOrder", false);
        mCardCategoryId = extras.getInt("cardCategoryId", 0);
        // The order bean is read only for store-order launches and is forwarded unchanged to
        // CardAddActivity in the opType 1 branch.
        if (mIsFromStoreOrder)
            mOrderInfoBean = (StoreCardOrderInfoBean) extras.getSerializable("orderBean");
        // The list and adapter must exist before initListener attaches the child-click listener
        // and before the first load delivers rows.
        mDataList = new ArrayList<>();
        mListAdapter = new UserListAdapter(R.layout.item_user_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        mKeyWords = "";//默认不传递关键字
        initListener();
        // The first load is a refresh with no keyword, so it fills mDataList from the first page.
        mPresenter.getUserList(true, mKeyWords);
    }

    private void initListener() {
        mEtUserSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String phone = textView.getText().toString().trim();
                    // An empty query with no active keyword changes nothing. An empty query that
                    // clears an active keyword reloads the unfiltered list below.
                    if (TextUtils.isEmpty(phone) && TextUtils.isEmpty(mKeyWords)) {
                        mKeyWords = "";
                        return true;
                    }
                    // A non-empty query, or an empty one while a keyword is active, becomes the
                    // new keyword and reloads from the first page. For example, searching a phone
                    // number replaces the rows with the refreshed result for that number.
                    mKeyWords = phone;
                    hideInputSoft();
                    mPresenter.getUserList(true, mKeyWords);
                    return true;
                }
                return false;
            }
        });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the ll_user child are handled; other child ids fall through and do
                // nothing.
                switch (view.getId()) {
                    case R.id.ll_user: {
                        //跳转到用户信息
                        UserListRsp.DataBean.PageDataBean bean = mDataList.get(position);
                        if (mOpType == 1) {
                            //跳转到开卡页面
                            Intent intent = new Intent(UserListActivity.this, CardAddActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("ownerId", bean.getOwnerId());
                            bundle.putString("name", bean.getUserName());
                            bundle.putString("phone", bean.getCellphone());
                            bundle.putInt("opType", 1);
                            // Order fields are forwarded only for store-order launches; otherwise
                            // CardAddActivity receives no fromStoreOrder key.
                            if (mIsFromStoreOrder) {
                                bundle.putString("orderNo", mOrderNo);
                                bundle.putInt("payType", mPayType);
                                bundle.putInt("cardCategoryId", mCardCategoryId);//卡类别id
                                bundle.putBoolean("fromStoreOrder", mIsFromStoreOrder);
                                if (null != mOrderInfoBean)
                                    bundle.putSerializable("orderBean", mOrderInfoBean);
                            }
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else if (mOpType == 2) {
                            //返回到添加卡页面
                            EventBus.getDefault().post(new AllEvent.SelectUserEvent(bean.getOwnerId() + "", bean.getUserName()));
                        } else {
                            //跳转到客户详情
                            Intent intent = new Intent(UserListActivity.this, UserDetailActivity.class);
                            intent.putExtra("ownerId", bean.getOwnerId());
                            intent.putExtra("name", bean.getUserName());
                            intent.putExtra("phone", bean.getCellphone());
                            startActivity(intent);
                            // Returning here skips finish, so the list stays on the back stack
                            // under the detail screen; the other two branches fall through and
                            // close it.
                            return;
                        }
                        // Reached for opType 1 and 2. After opening the card screen, or after
                        // posting the selection event with the owner id as a string, the list
                        // closes and control returns to the caller.
                        finish();
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void showUserList(List<UserListRsp.DataBean.PageDataBean> pageDataList, boolean isRefresh) {
        // A refresh replaces the rows and ends the header animation, and a load-more appends rows
        // and ends the footer. For example, 10 rows plus a 10-row next page gives 20, and a later
        // refresh that returns 10 leaves 10.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(pageDataList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // Turning load-more off when hasMore is false stops onLoadMore from asking for further
        // pages.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void emptyUserList(boolean isEmptyData) {
        // Each branch sets both the list and the placeholder, so exactly one of them is visible.
        if (isEmptyData) {
            mRecyclerView.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Appends the next page for the same keyword the current rows were loaded with.
        mPresenter.getUserList(false, mKeyWords);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getUserList(true, mKeyWords);
    }

    @Override
    public void onRightTextClick() {
        //跳转到新增客户界面
        Intent intent = new Intent(this, UserAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onRightIconClick() {

    }

    /**
     * Delivered on the main thread because the reload ends in view updates; it reuses the current
     * keyword, so an active search is kept.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(AllEvent.RefrehUserListEvent event) {
        //刷新客户列表
        mPresenter.getUserList(true, mKeyWords);
    }

    @OnClick(R.id.tv_search_cancel)
    public void onViewClicked() {
        hideInputSoft();
        // Reloads only when a keyword is active, which avoids refreshing an unfiltered list that
        // is already shown; the text box is cleared with it so box and keyword agree.
        if (!StringUtils.isEmpty(mKeyWords)) {
            mKeyWords = "";
            mEtUserSearch.setText("");
            mPresenter.getUserList(true, mKeyWords);
        }
    }

    //    --------------------------------------------------隐藏输入框-------------------------------------------------------
    private void hideInputSoft() {
        // Uses the search box's window token, and flag 0 adds no extra conditions to the hide
        // request.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtUserSearch.getWindowToken(), 0);
    }
}
