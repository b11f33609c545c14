/*
 * Lists cloud projects that can be added, filtered by category, download status and search
 * keyword, and lets the user select rows and download them. Filter changes, pull-to-refresh and
 * search call getProjectList(true), and load-more calls it with false. The presenter answers
 * through showProjectList, emptyProjectList and listHasMore. Selection lives in two places that
 * must stay in step: each bean's checked flag and the mSelectIds list of item ids as strings. A
 * download sends one id or a comma-joined id list to operateProject, and operateProjectSuccess
 * then either updates one row or reloads the list.
 */
package com.welnora.vehicle.ui.project;

import android.content.Context;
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
import com.welnora.vehicle.model.goods.status.SelectStatusBean;
import com.welnora.vehicle.model.project.CloudProjectBean;
import com.welnora.vehicle.model.project.cloud.PCloudCategoryBean;
import com.welnora.vehicle.mvp.contract.project.CloudProjectAddContract;
import com.welnora.vehicle.mvp.datasource.project.CloudProjectAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.project.CloudProjectAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.project.adapter.CloudProjectListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.popup.SelectCloudProjectCatePw;
import com.welnora.vehicle.widiget.popup.SelectStatusPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CloudProjectAddActivity extends BaseActivity
        implements CloudProjectAddContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.et_search_txt)
    EditText mEtSearchTxt;
    @BindView(R.id.rl_car_search)
    RelativeLayout mRlCarSearch;
    @BindView(R.id.ll_all_status)
    LinearLayout mLlAllStatus;
    @BindView(R.id.popup_window_bg)
    View mPopupWindowBg;
    @BindView(R.id.iv_check_all)
    ImageView mIvCheckAll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.ll_check_all)
    LinearLayout mLlCheckAll;
    @BindView(R.id.tv_select_cate)
    TextView mTvSelectCate;
    @BindView(R.id.ll_select_cate)
    LinearLayout mLlSelectCate;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.tv_all_status)
    TextView mTvAllStatus;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_download)
    TextView mTvDownload;

    /**
     * Category popup, created on the first category result from the presenter and reused
     * afterwards.
     */
    private SelectCloudProjectCatePw mSelectCatePw;
    /**
     * The three status choices built in initData: 0 for all statuses, 2 for downloaded, 1 for not
     * downloaded. They are handed to the status popup each time it opens.
     */
    private List<SelectStatusBean> mStatusList;
    private SelectStatusPopupWindow mStatusPw;
    private CloudProjectAddContract.Presenter mPresenter;
    private CloudProjectListAdapter mListAdapter;
    private List<CloudProjectBean> mDataList;
    /**
     * Check-all toggle, flipped by the check-all row and reset to false on every refresh.
     */
    private boolean mIsCheckAll;//是否全选商品
    /**
     * Ids of the selected rows as strings, in selection order. checkOrCancelItem keeps it free of
     * duplicates, and downLoadGoods joins it with commas.
     */
    private List<String> mSelectIds;

    /**
     * Status filter sent with every list request; the initial 0 matches the "all statuses" choice.
     */
    private int mEnabledStatus = 0;
    /**
     * First, second and third level category ids for the filter. Choosing a level resets the
     * deeper ones to empty strings.
     */
    private String mItemCategoryId;
    private String mItemSecondCategoryId;
    private String mItemThirdCategoryId;
    /**
     * Search keyword, set to an empty string when the search box is blank.
     */
    private String mKeyWords;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is also kept in a field because the click and popup callbacks call it
        // directly.
        mPresenter = new CloudProjectAddPresenterImpl(this,
                new CloudProjectAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_project_add;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("新增云项目");

        //1.下拉刷新时，需要 和 refreshLayout 关联
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //2.2 默认的纵向列表前期设置
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        this.mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        this.mRecyclerView.setLayoutManager(mLinearLayoutManager);
        //3.关联 refreshLayout
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; listHasMore turns it off when the presenter reports no more
        // rows.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        // These collections must exist before initListener and the first getProjectList, because
        // the click handlers and showProjectList use them without null checks.
        mSelectIds = new ArrayList<>();
        mDataList = new ArrayList<>();
        mStatusList = new ArrayList<>();
        mListAdapter = new CloudProjectListAdapter(R.layout.item_cloud_project_add_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();

        mStatusList.add(new SelectStatusBean(0, "所有状态"));
        mStatusList.add(new SelectStatusBean(2, "已下载"));
        mStatusList.add(new SelectStatusBean(1, "未下载"));

        // The first load runs with empty category and keyword filters, status 0 and refresh mode.
        getProjectList(true);
    }

    private void initListener() {
        // Child clicks index mDataList by adapter position, so the adapter rows must stay in the
        // same order as mDataList.
        this.mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CloudProjectBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.iv_selected:
                        checkOrCancelItem(bean, position);
                        break;
                    case R.id.iv_no_download:
                        // Only a row whose download flag is 0 starts a single-item download. Its
                        // position is passed along so the success callback can update just that
                        // row.
                        if (bean.getIsDownload() == 0) {
                            mPresenter.operateProject(bean.getItemId() + "", position);
                        }
                        break;
                }
            }
        });

        mEtSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String inputTxt = v.getText().toString().trim();
                    if (TextUtils.isEmpty(inputTxt)) {
                        mKeyWords = "";
                    } else {
                        mKeyWords = inputTxt;
                    }
                    hideInputSoft();
                    // A search keeps the category and status filters and reloads in refresh mode.
                    getProjectList(true);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Toggles one row: the bean's flag flips first, then its id is added or removed so that
     * mSelectIds mirrors the checked rows. For example, checking item 42 when "42" is already
     * listed leaves the list unchanged, and unchecking removes only the first match.
     */
    private void checkOrCancelItem(CloudProjectBean bean, int position) {
        boolean isSelected = bean.isChecked();
        bean.setChecked(!isSelected);
        // The numeric id becomes a string by concatenation, the same form checkAll stores.
        String id = bean.getItemId() + "";
        if (StringUtils.isEmpty(id)) {
            return;
        }
        // isSelected holds the state before the flip, so false here means the row has just been
        // checked.
        if (!isSelected) {
            if (!ListUtils.isEmpty(mSelectIds)) {
                boolean isHave = false;
                for (int i = 0; i < mSelectIds.size(); i++) {
                    if (id.equals(mSelectIds.get(i))) {
                        isHave = true;
                        break;
                    }
                }
                if (!isHave) {
                    mSelectIds.add(id);
                }
            } else {
                mSelectIds.add(id);
            }
        } else {
            if (!ListUtils.isEmpty(mSelectIds)) {
                int index = -1;
                for (int i = 0; i < mSelectIds.size(); i++) {
                    if (id.equals(mSelectIds.get(i))) {
                        index = i;
                        break;
                    }
                }
                if (index > -1) {
                    mSelectIds.remove(index);
                }
            }
        }

        mListAdapter.notifyItemChanged(position);
    }

    /**
     * 下载商品
     */
    private void downLoadGoods() {
        // With nothing selected, a toast asks for at least one project and no request is sent.
        if (ListUtils.isEmpty(mSelectIds)) {
            ToastUtils.shortToast(this, "请至少选择一个项目");
            return;
        }
        // Ids are joined with commas and no trailing separator, e.g. ["3","7","12"] gives
        // "3,7,12".
        StringBuffer itemIds = new StringBuffer();
        for (int i = 0; i < mSelectIds.size(); i++) {
            if (i != 0) {
                itemIds.append(",");
            }
            itemIds.append(mSelectIds.get(i));
        }
        // Position -1 marks a batch download, so operateProjectSuccess reloads the whole list
        // instead of updating one row.
        mPresenter.operateProject(itemIds.toString(), -1);
    }

    /**
     * Sends all current filters, with each string filter passed through StringUtils.isEmptyInit
     * first. isRefresh is forwarded to the presenter, and showProjectList replaces the rows when
     * its flag is true and appends when it is false.
     */
    private void getProjectList(boolean isRefresh) {
        mPresenter.getProjectList(StringUtils.isEmptyInit(mItemCategoryId),
                StringUtils.isEmptyInit(mItemSecondCategoryId),
                StringUtils.isEmptyInit(mItemThirdCategoryId),
                StringUtils.isEmptyInit(mKeyWords),
                mEnabledStatus, isRefresh);
    }

    @OnClick({R.id.tv_download, R.id.ll_all_status, R.id.ll_check_all, R.id.ll_select_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_download:
                downLoadGoods();
                break;
            case R.id.ll_select_cate:
                // Fetches the category tree on each tap. The popup is opened in
                // showPCloudCategoryList when the presenter returns the list.
                mPresenter.getCloudCategory("cloud");
                break;
            case R.id.ll_all_status:
                showSelectStatus();
                break;
            case R.id.ll_check_all:
                // The flag flips before checkAll reads it. With an empty list, checkAll returns
                // early, so the flag changes but the icon does not.
                mIsCheckAll = !mIsCheckAll;
                checkAll();
                break;
        }
    }

    /**
     * 隐藏软键盘
     */
    private void hideInputSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearchTxt.getWindowToken(), 0);
    }

    /**
     * 列表全选
     */
    private void checkAll() {
        if (ListUtils.isEmpty(mDataList)) {
            return;
        }
        // The id list is rebuilt from scratch. Checking all replaces any earlier partial
        // selection, and unchecking all leaves the list empty.
        mSelectIds.clear();
        for (CloudProjectBean bean : mDataList) {
            bean.setChecked(mIsCheckAll);
            if (mIsCheckAll) {
                mSelectIds.add(bean.getItemId() + "");
            }
        }
        mIvCheckAll.setImageResource(mIsCheckAll ? R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        mListAdapter.notifyDataSetChanged();
    }

    //选择显示的状态
    private void showSelectStatus() {
        // The status popup and its listener are created once; later calls reuse them and only
        // reset the data and show the popup again.
        if (mStatusPw == null) {
            mStatusPw = new SelectStatusPopupWindow(this);
            mStatusPw.setSelectStatusListener(new SelectStatusPopupWindow.SelectStatusListener() {
                @Override
                public void onSelectStatus(SelectStatusBean bean) {
                    // The chosen status's index becomes the filter, its name becomes the label,
                    // and the list reloads in refresh mode.
                    mEnabledStatus = bean.getStatusIndex();
                    String name = bean.getStatusName();
                    mTvAllStatus.setText(name);
                    getProjectList(true);
                }
            });
        }
        mStatusPw.setDataList(mStatusList);
        mStatusPw.showAsDropDown(mLlAllStatus);
        // A background view is shown while a popup is open and hidden again by the dismiss
        // listener.
        mPopupWindowBg.setVisibility(View.VISIBLE);
        // The dismiss listener is set on every opening, replacing the previous one with the same
        // behaviour.
        mStatusPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void emptyProjectList(boolean isEmpty) {
        // An empty result hides the list and shows the empty-state panel with its message; a
        // non-empty result swaps them back.
        if (isEmpty) {
            this.mRecyclerView.setVisibility(View.GONE);
            this.mRlListEmpty.setVisibility(View.VISIBLE);
            mTvEmptyMessage.setText("暂无数据~");
        } else {
            this.mRlListEmpty.setVisibility(View.GONE);
            this.mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // Load-more stays available only while the presenter reports that more rows exist.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getProjectList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getProjectList(true);
    }

    @Override
    public void operateProjectSuccess(int position) {
        // -1 comes from a batch download and reloads everything. Any other value is the row of a
        // single download, which is marked downloaded in place (flag 1 plus its label) without a
        // reload.
        if (position == -1) {
            getProjectList(true);
        } else {
            mDataList.get(position).setDownload("已下载");
            mDataList.get(position).setIsDownload(1);
            mListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showPCloudCategoryList(List<PCloudCategoryBean> list) {
        // The popup is reused, but its data, selection listener and dismiss listener are set again
        // on every category result.
        if (mSelectCatePw == null) {
            mSelectCatePw = new SelectCloudProjectCatePw(this);
        }
        mSelectCatePw.setDataList(list);
        mSelectCatePw.showAsDropDown(mLlAllStatus);
        mPopupWindowBg.setVisibility(View.VISIBLE);
        mSelectCatePw.setSelectPCateListener(new SelectCloudProjectCatePw.SelectPCateListener() {
            @Override
            public void onPCateSelected(PCloudCategoryBean bean, int level) {
                // A level 1 pick sets the first category and clears the second and third, so a
                // coarser pick never keeps an older, deeper filter.
                if (level == 1) {
                    mItemCategoryId = String.valueOf(bean.getItemCategoryId());
                    mItemSecondCategoryId = "";
                    mItemThirdCategoryId = "";
                    mTvSelectCate.setText(bean.getItemCategoryName());
                    getProjectList(true);
                }
            }

            @Override
            public void onPSecondCateSelected(PCloudCategoryBean bean, int level, String firstCategoryId) {
                if (level == 2) {
                    // A level 2 pick takes its parent id from the popup so that the first and
                    // second levels stay a consistent path. The third level is cleared.
                    mItemCategoryId = firstCategoryId;
                    mItemSecondCategoryId = String.valueOf(bean.getItemCategoryId());
                    mItemThirdCategoryId = "";
                    mTvSelectCate.setText(bean.getItemCategoryName());
                    getProjectList(true);
                }
            }

            @Override
            public void onPThirdCateSelected(PCloudCategoryBean bean, String firstCategoryId, String secondCategoryId, int level) {
                if (level == 3) {
                    // A level 3 pick sets the full path from the parent ids the popup supplies.
                    // Each level also updates the label and reloads in refresh mode.
                    mItemCategoryId = firstCategoryId;
                    mItemSecondCategoryId = secondCategoryId;
                    mItemThirdCategoryId = String.valueOf(bean.getItemCategoryId());
                    mTvSelectCate.setText(bean.getItemCategoryName());
                    getProjectList(true);
                }
            }

        });
        mSelectCatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showProjectList(List<CloudProjectBean> list, boolean isRefresh) {
        // A refresh clears the rows, the selection and the check-all state; load-more keeps the
        // rows and appends.
        if (isRefresh) {
            // A refresh drops the selection and the check-all state along with the old rows, so no
            // ids of vanished rows stay in mSelectIds.
            mIsCheckAll = false;
            mSelectIds.clear();
            mIvCheckAll.setImageResource(R.drawable.ic_radio_no_check);
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Rows are appended in both modes. On a refresh the list was cleared just before, so it
        // ends up holding only the new rows.
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing happens when the presenter reports no categories, so no category popup is shown.
     */
    @Override
    public void emptyPCloudCategoryList() {

    }
}
