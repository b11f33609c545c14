/*
 * Lets the user pick service items for a bill from a paged, filterable list and hands the picks
 * back over EventBus. The filters live in fields: category ids at up to three levels, the search
 * keyword, the card-item flag, and the owner id and excluded ids from the launching intent. Every
 * filter change calls getProjectList, which sends all of them to the presenter. The presenter
 * answers through showProjectItem, emptyProjectList, listHasMore and showCateList. Row plus and
 * minus taps change a row's quantity, and calucateTotal keeps mSelectedItemList in step;
 * tv_add_bill posts that list as a SelectProjectEvent and closes the screen.
 */
package com.welnora.vehicle.ui.project;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.model.project.categoty.ProjectCategoryBean;
import com.welnora.vehicle.mvp.contract.project.ProjectSelectContract;
import com.welnora.vehicle.mvp.datasource.project.ProjectSelectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.ProjectSelectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.project.adapter.ProjectItemListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.project.SelectProjectBillDialog;
import com.welnora.vehicle.widiget.popup.SelectProjectManagerCatePw;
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
 * Serves as the presenter's view and as the refresh layout's listener for both pull-to-refresh and
 * load-more.
 */
public class ProjectSelectActivity extends BaseActivity implements ProjectSelectContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.tv_review_bill)
    TextView mTvReviewBill;
    @BindView(R.id.tv_add_bill)
    TextView mTvAddBill;
    @BindView(R.id.iv_check)
    ImageView mIvCardProjectCheck;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.et_search_txt)
    EditText mEtSearchTxt;
    @BindView(R.id.rl_car_search)
    RelativeLayout mRlCarSearch;
    @BindView(R.id.tv_project_cate)
    TextView mTvProjectCate;
    @BindView(R.id.ll_project_cate)
    LinearLayout mLlProjectCate;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.popup_window_bg)
    View mPopupWindowBg;
    @BindView(R.id.ll_project_check)
    LinearLayout mLlProjectCheck;
    private ProjectSelectContract.Presenter mPresenter;
    private ProjectItemListAdapter mItemAdapter;
    /**
     * Rows shown by mItemAdapter. The adapter is built over this list, and the code only clears
     * and appends to it in place before notifying the adapter.
     */
    private List<ProjectSelectRsp.DataBean.PageDataBean> mItemList = new ArrayList<>();
    private boolean mIsCardProjectCheck;//是否显示已选卡项
    private boolean mIsHideCarProject;//是否隐藏已选卡项操作按钮
    private String mKeyWords;//搜索关键字
    /**
     * Excluded item ids taken from the launching intent; null when the extra is absent. It is sent
     * with every query.
     */
    private String mExcludeItemIds;
    /**
     * Owner id from the intent, 0 when the extra is absent, sent with every query.
     */
    private int mOwnerId;

    /**
     * Syncs one row's new quantity into mSelectedItemList, matching entries by item id. A found
     * entry takes the row's quantity and is removed once that is 0 or less, and an unfound item is
     * appended. When the list is empty the item is added only if its quantity is above 0. Example:
     * the selection holds item A at 1 and the user taps minus on A; the quantity becomes 0, the
     * entry is removed, and the label count drops by one.
     */
    private void calucateTotal(ProjectSelectRsp.DataBean.PageDataBean itemBean) {
        if (!ListUtils.isEmpty(mSelectedItemList)) {
            boolean haveItem = false;
            for (int j = 0; j < mSelectedItemList.size(); j++) {
                ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mSelectedItemList.get(j);
                if (pageDataBean.getItemId().equals(itemBean.getItemId())) {
                    haveItem = true;
                    pageDataBean.setItemQuantity(itemBean.getItemQuantity());
                    if (pageDataBean.getItemQuantity() <= 0) {
                        mSelectedItemList.remove(j);
                    }
                    // The break right after the removal stops the loop from going on with shifted
                    // indexes.
                    break;
                }
            }

            if (!haveItem) {
                mSelectedItemList.add(itemBean);
            }
        } else {
            if (itemBean.getItemQuantity() > 0) {
                mSelectedItemList.add(itemBean);
            }
        }
        mTvSelectCount.setText("已选项目：" + mSelectedItemList.size() + "项");
    }

    /**
     * Toggles the card-item filter and swaps the checkbox icon to match. It then reloads from the
     * first page because the filter changed.
     */
    private void carProjectCheck() {
        mIsCardProjectCheck = !mIsCardProjectCheck;
        mIvCardProjectCheck.setImageResource(mIsCardProjectCheck ? R.drawable.ic_check_box_checked
                : R.drawable.ic_check_box_normal);
        getProjectList(true);
    }

    /**
     * Sends the whole current filter state to the presenter, and each string filter goes through
     * StringUtils.isEmptyInit. The card filter goes as 1 or 0. isRefresh is true for a reload and
     * false when load-more asks for the next page.
     */
    private void getProjectList(boolean isRefresh) {
        mPresenter.getSelectProject(StringUtils.isEmptyInit(mItemCategoryId),
                StringUtils.isEmptyInit(mItemSecondCategoryId),
                StringUtils.isEmptyInit(mItemThirdCategoryId),
                StringUtils.isEmptyInit(mKeyWords),
                mIsCardProjectCheck?1:0,
                mOwnerId,
                StringUtils.isEmptyInit(mExcludeItemIds),
                isRefresh);
    }

    /**
     * Hides the keyboard using the search box's window token.
     */
    private void hideInputSoft() {
        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mEtSearchTxt.getWindowToken(), 0);
    }

    /**
     * Registers on mItemAdapter, so it must run after the adapter is created, as initView does.
     */
    private void initListener() {
        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mItemList, the same list the adapter was built over.
                ProjectSelectRsp.DataBean.PageDataBean pageDataBean = mItemList.get(position);
                int itemQuantity = pageDataBean.getItemQuantity();

                switch (view.getId()) {
                    case R.id.iv_add:
                        itemQuantity++;
                        break;
                    case R.id.iv_sub:
                        // Minus at 0 returns without any change, so this handler never drives a
                        // quantity below 0.
                        if (itemQuantity < 1) return;
                        itemQuantity--;
                        break;
                    default:
                        // Taps on other child views are ignored and nothing is redrawn.
                        return;
                }

                pageDataBean.setItemQuantity(itemQuantity);
                // Redraws only this row, then updates the selection and the count label.
                mItemAdapter.notifyItemChanged(position);

                calucateTotal(pageDataBean);
            }
        });

        mEtSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and returning true consumes
                // it. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String editStr = v.getText().toString().trim();
                    // A blank or all-space entry clears the keyword, so an empty keyword goes with
                    // the next query.
                    if (TextUtils.isEmpty(editStr)) {
                        mKeyWords = "";
                    } else {
                        mKeyWords = editStr;
                    }
                    hideInputSoft();
                    // A new keyword reloads from the first page.
                    getProjectList(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void emptyProjectList(boolean isEmpty) {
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
    protected AbstractContract.Presenter createPresenter() {
        // Builds the presenter with this activity as its view and keeps it in mPresenter, which
        // every query goes through.
        mPresenter = new ProjectSelectPresenterImpl(this, new ProjectSelectDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_select;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("服务项目选择");

        //设置刷新头部和加载底部
        SmartRefreshLayout refreshLayout = mRefreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout.setOnRefreshListener(this);//设置刷新监听
        refreshLayout.setOnLoadMoreListener(this);//设置加载更多监听
        // Load-more starts enabled; listHasMore turns it off when the presenter reports that no
        // further page exists.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);

        mItemAdapter = new ProjectItemListAdapter(R.layout.item_project_select_list, mItemList);
        mRecyclerView.setAdapter(mItemAdapter);

        // Called last because it registers on the mItemAdapter created just above.
        initListener();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mIsHideCarProject = intent.getBooleanExtra("isHideCarProject", false);
        mExcludeItemIds = intent.getStringExtra("excludeItemIds");

        mLlProjectCheck.setVisibility(mIsHideCarProject ? View.GONE : View.VISIBLE);

        getProjectList(true);
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // false disables load-more, so onLoadMore stops firing until a later report turns it back
        // on.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        getProjectList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        getProjectList(true);
    }

    @OnClick({R.id.tv_review_bill, R.id.tv_add_bill, R.id.ll_project_cate, R.id.ll_project_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_review_bill://查看已选项目
                if (ListUtils.isEmpty(mSelectedItemList)) {
                    ToastUtil.show(this, "请先添加项目");
                } else {
                    // The dialog is given mSelectedItemList itself, not a new list.
                    SelectProjectBillDialog selectProjectBillDialog = new SelectProjectBillDialog(this, mSelectedItemList);
                    selectProjectBillDialog.show();
                }
                break;
            case R.id.tv_add_bill://添加至单据
                if (ListUtils.isEmpty(mSelectedItemList)) {
                    ToastUtil.show(this, "请先选择项目");
                } else {
                    // Posts the selection to EventBus subscribers, then closes this screen.
                    EventBus.getDefault().post(new AllEvent.SelectProjectEvent(mSelectedItemList));
                    finish();
                }
                break;
            case R.id.ll_project_cate:
                // Only requests the categories; the picker opens when the presenter calls
                // showCateList.
                mPresenter.getProjectCate();
                break;
            case R.id.ll_project_check:
                carProjectCheck();
                break;
        }
    }

    @Override
    public void showCateList(List<ProjectCategoryBean> dataList) {
        if (mSelectCatePw == null) {
            mSelectCatePw = new SelectProjectManagerCatePw(this);
        }
        mSelectCatePw.setDataList(dataList);
        mSelectCatePw.showAsDropDown(mLlProjectCate);
        mPopupWindowBg.setVisibility(View.VISIBLE);

        // 选择分类
        mSelectCatePw.setSelectPCateListener(new SelectProjectManagerCatePw.SelectPCateListener() {
            @Override
            public void onPCateSelected(ProjectCategoryBean bean, int level) {
                if (level == 1) {
                    // Appending an empty string turns the id into a String.
                    mItemCategoryId = bean.getItemCategoryId() + "";
                    mItemSecondCategoryId = "";
                    mItemThirdCategoryId = "";

                    String itemCategoryName = bean.getItemCategoryName();
                    mTvProjectCate.setText(StringUtils.isEmptyInit(itemCategoryName));
                    getProjectList(true);
                }
            }

            @Override
            public void onPSecondCateSelected(ProjectCategoryBean bean, int level, String firstCategoryId, String firstCategoryName) {
                if (level == 2) {
                    mItemCategoryId = StringUtils.isEmptyInit(firstCategoryId);
                    mItemSecondCategoryId = bean.getItemCategoryId() + "";
                    mItemThirdCategoryId = "";

                    String itemCategoryName = bean.getItemCategoryName();

                    mTvProjectCate.setText(StringUtils.isEmptyInit(itemCategoryName));
                    getProjectList(true);
                }
            }

            @Override
            public void onPThirdCateSelected(ProjectCategoryBean bean, String firstCategoryId, String firstCategoryName, String secondCategoryId, String secondCategoryName, int level) {
                if (level == 3) {
                    mItemCategoryId = StringUtils.isEmptyInit(firstCategoryId);
                    mItemSecondCategoryId = StringUtils.isEmptyInit(secondCategoryId);
                    mItemThirdCategoryId = bean.getItemCategoryId() + "";

                    String itemCategoryName = bean.getItemCategoryName();

                    mTvProjectCate.setText(StringUtils.isEmptyInit(itemCategoryName));
                    getProjectList(true);
                }
            }
        });

        /**
         * 弹窗dismiss的时候的监听，这里我们关闭蒙层
         */
        mSelectCatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    private List<ProjectSelectRsp.DataBean.PageDataBean> mSelectedItemList = new ArrayList<>();
    @Override
    public void showProjectItem(List<ProjectSelectRsp.DataBean.PageDataBean> roDataList, boolean isLoad) {
        if (isLoad) {
            mRefreshLayout.finishRefresh();
            mSelectedItemList.clear();
            mItemList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        for (int j = 0; j < roDataList.size(); j++) {
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = roDataList.get(j);
            if (pageDataBean.getItemQuantity() > 0) {
                mSelectedItemList.add(pageDataBean);
            }
        }

        mTvSelectCount.setText("已选项目：" + mSelectedItemList.size() + "项");

        mItemList.addAll(roDataList);
        mItemAdapter.notifyDataSetChanged();
    }

    private SelectProjectManagerCatePw mSelectCatePw;//分类选择弹框
    private String mItemCategoryId;//项目分类id
    private String mItemSecondCategoryId;//项目二级分类id
    private String mItemThirdCategoryId;//项目三级分类id

    @Override
    public void showProject(List<ProjectSelectRsp.DataBean.ItemCategorysBean> itemRespDataList) {

    }
}
