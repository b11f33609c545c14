/*
 * Shows a pageable list of cloud goods that can be filtered by brand, category, download status
 * and keyword, and lets the user check rows and download them one at a time or in a batch. Every
 * filter change, search, pull-to-refresh and batch download ends in getGoodList(true), which sends
 * the current filter fields to the presenter. The presenter answers through the renderer
 * callbacks, such as showGoodsList, listHasMore, emptyGoodsList, showBrandList, showCategoryList
 * and refreshGoodsList. mDataList backs the adapter and mSelectIds holds the checked ids, and a
 * first-page load resets both. getGoodList needs mPresenter, so createPresenter must have run
 * before initData.
 */
package com.welnora.vehicle.ui.goods;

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
import com.welnora.vehicle.model.goods.CloudGoodAddBean;
import com.welnora.vehicle.model.goods.brand_new.CloudBrandBean;
import com.welnora.vehicle.model.goods.category_new.CloudCateListBean;
import com.welnora.vehicle.model.goods.status.SelectStatusBean;
import com.welnora.vehicle.mvp.contract.goods.CloudGoodAddContract;
import com.welnora.vehicle.mvp.datasource.goods.CloudGoodAddDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.CloudGoodAddPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.CloudGoodAddListAdapter;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.ToastUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.popup.SelectGoodCloudBrandPw;
import com.welnora.vehicle.widiget.popup.SelectGoodCloudCategoryPw;
import com.welnora.vehicle.widiget.popup.SelectStatusPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the renderer contract for presenter callbacks, and the refresh and load-more
 * listeners, so that a pull down reloads page one and a pull up fetches the next page.
 */
public class CloudGoodsAddActivity extends BaseActivity implements
        CloudGoodAddContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_check_all)
    ImageView mIvCheckAll;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.iv_all_status)
    ImageView mIvAllStatus;
    @BindView(R.id.ll_check_all)
    LinearLayout mLlCheckAll;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_all_status)
    RelativeLayout mRlAllStatus;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_all_status)
    TextView mTvAllStatus;
    @BindView(R.id.popup_window_bg)
    View mPopupWindowBg;
    @BindView(R.id.iv_brand)
    ImageView mIvBrand;
    @BindView(R.id.tv_select_band)
    TextView mTvSelectBand;
    @BindView(R.id.rl_drop_band)
    RelativeLayout mRlDropBand;
    @BindView(R.id.iv_category)
    ImageView mIvCategory;
    @BindView(R.id.tv_select_cate)
    TextView mTvSelectCate;
    @BindView(R.id.rl_drop_category)
    RelativeLayout mRlDropCategory;
    @BindView(R.id.view_popup_show)
    View mViewPopupShow;
    @BindView(R.id.et_user_search)
    EditText mEtUserSearch;
    @BindView(R.id.iv_search_img)
    ImageView mIvSearchImg;
    @BindView(R.id.tv_search_cancel)
    TextView mTvSearchCancel;
    @BindView(R.id.rl_user_search)
    RelativeLayout mRlUserSearch;

    /**
     * Checked when the category dropdown is tapped: while it is empty the categories are requested
     * from the presenter, and otherwise this list is shown directly.
     */
    private List<CloudCateListBean> mCateList;
    /**
     * Rows displayed by the adapter, indexed by the same positions that item callbacks and
     * refreshGoodsList receive. A first page replaces the contents and later pages append to them.
     */
    private List<CloudGoodAddBean> mDataList;
    private List<SelectStatusBean> mStatusList;
    /**
     * Ids of checked rows. checkOrCancelItem keeps at most one copy of each id, a first-page load
     * clears the list, and downLoadGoods joins it for a batch download.
     */
    private List<String> mSelectIds;
    private CloudGoodAddContract.Presenter mPresenter;
    /**
     * Check-all toggle state, flipped by the check-all row and reset to false whenever a first
     * page arrives.
     */
    private boolean mIsCheckAll;
    private SelectStatusPopupWindow mStatusPw;
    /**
     * Status index sent with every list request. It starts at 0, the index of the "所有状态" entry,
     * until a status is picked.
     */
    private int mDownloadStatus;
    private CloudGoodAddListAdapter mListAdapter;
    private SelectGoodCloudBrandPw mSelectBrandPw;
    private SelectGoodCloudCategoryPw mSelectCatePw;
    /**
     * The brand, category and keyword filters stay null until chosen and are normalised by
     * StringUtils.isEmptyInit in getGoodList.
     */
    private String mCurrentBrandId;
    private String mCategoryId;
    private String mSecondCategoryId;
    private String mKeyWords;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_goods_add;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("添加云商品");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(manager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled, and listHasMore later switches it off when the presenter
        // reports no further pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
    }


    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter receives this activity as its view and a data source bound to it. It is
        // kept in mDataList's sibling field mPresenter so that private helpers and click handlers
        // can issue requests.
        mPresenter = new CloudGoodAddPresenterImpl(this,
                new CloudGoodAddDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initData() {
        mCateList = new ArrayList<>();
        mStatusList = new ArrayList<>();
        mSelectIds = new ArrayList<>();
        mDataList = new ArrayList<>();
        // The adapter must exist before initListener runs, because initListener registers the
        // item-child click listener on it.
        mListAdapter = new CloudGoodAddListAdapter(R.layout.item_cloud_goodd_add, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // The keyword starts empty, so search and cancel reload only after a real keyword has been
        // applied.
        mKeyWords = "";
        initListener();
        // The first page is requested before the status entries are added. This is harmless
        // because mStatusList is read only when the status popup opens.
        getGoodList(true);

        // Each entry pairs the index sent as mDownloadStatus with its label: 0 for all, 2 for
        // downloaded, 1 for not downloaded. The insertion order is the order shown in the popup.
        mStatusList.add(new SelectStatusBean(0, "所有状态"));
        mStatusList.add(new SelectStatusBean(2, "已下载"));
        mStatusList.add(new SelectStatusBean(1, "未下载"));
    }

    private void initListener() {
        mEtUserSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled here. Returning false for any other
                // action leaves it to the default editor handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: { //键盘出现搜索按钮
                        String searchText = v.getText().toString().trim();
                        // An empty query clears the keyword and reloads the list if a keyword was
                        // active. The keyboard stays open. Returning true consumes the search
                        // action either way.
                        if (TextUtils.isEmpty(searchText)) {
                            if (!StringUtils.isEmpty(mKeyWords)) {
                                mKeyWords = "";
                                getGoodList(true);
                            }
                        } else {
                            mKeyWords = searchText;
                            //隐藏键盘
                            hideInputSoft();
                            getGoodList(true);
                        }
                        return true;
                    }
                    default:
                        return false;
                }
            }
        });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's position indexes mDataList directly, so that list and the adapter
                // must stay in step.
                CloudGoodAddBean itemBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.iv_selected://选择
                        checkOrCancelItem(itemBean, position);
                        break;
                    case R.id.iv_no_download:
                        String goodsId = itemBean.getId();
                        // A single download passes the row position, so refreshGoodsList can mark
                        // just that row instead of reloading the list.
                        mPresenter.downloadCloudGood(goodsId, position);
                        break;
                }
            }
        });
    }

    /**
     * Toggles a row's checked flag and mirrors the change in mSelectIds, then redraws only that
     * row. The flag is flipped before the id is examined.
     */
    private void checkOrCancelItem(CloudGoodAddBean itemBean, int position) {
        //选中或取消选中
        boolean isCheck = !itemBean.isChecked();
        itemBean.setChecked(isCheck);
        String id = itemBean.getId();
        if (StringUtils.isEmpty(id)) return;
        // Unchecking removes the first matching id and stops, since checking never stores
        // duplicates.
        if (!isCheck) {
            for (int i = 0; i < mSelectIds.size(); i++) {
                if (id.equals(mSelectIds.get(i))) {
                    mSelectIds.remove(i);
                    break;
                }
            }
        } else {
            if (!ListUtils.isEmpty(mSelectIds)) {
                // isNewIndex ends true when the id is already stored, and then the add is skipped.
                // For example, with [A, B], checking C gives [A, B, C], while checking A leaves
                // the list unchanged.
                boolean isNewIndex = false;
                for (int i = 0; i < mSelectIds.size(); i++) {
                    if (id.equals(mSelectIds.get(i))) {
                        isNewIndex = true;
                        break;
                    }
                }
                if (!isNewIndex) {
                    mSelectIds.add(id);
                }
            } else {
                mSelectIds.add(id);
            }
        }
        mListAdapter.notifyItemChanged(position);
    }



    @Override
    public void listHasMore(boolean hasMore) {
        // The presenter reports whether another page exists, and when it does not, the load-more
        // gesture is disabled.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getGoodList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodList(true);
    }

    @Override
    public void emptyGoodsList(boolean isEmpty) {
        // Swaps the list for the empty view, so that only one of them is visible at a time.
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
    public void showBrandList(List<CloudBrandBean> brandList) {
        // The brand popup is created once and reused. Its data, selection listener and dismiss
        // listener are set again on every show.
        if (mSelectBrandPw == null) {
            mSelectBrandPw = new SelectGoodCloudBrandPw(this);
        }
        mSelectBrandPw.setDataList(brandList);
        mSelectBrandPw.showAsDropDown(mRlDropBand);
        // A dim background is shown while the popup is open, and the dismiss listener below hides
        // it again.
        mPopupWindowBg.setVisibility(View.VISIBLE);
        mSelectBrandPw.setGoodBrandListener(new SelectGoodCloudBrandPw.GoodBrandListener() {
            @Override
            public void onBrandSelected(CloudBrandBean brandBean) {
                mTvSelectBand.setText(brandBean.getBrandName());
                // A picked brand reloads from page one. Through showGoodsList, that reload also
                // clears the current selection.
                mCurrentBrandId = StringUtils.isEmptyInit(brandBean.getBrandId());
                getGoodList(true);
            }
        });
        mSelectBrandPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showBrandEmptyList(int state) {

    }

    @Override
    public void showCategoryList(List<CloudCateListBean> cateList) {
        if (mSelectCatePw == null) {
            mSelectCatePw = new SelectGoodCloudCategoryPw(this);
        }
        mSelectCatePw.setDataList(cateList);
        mSelectCatePw.showAsDropDown(mRlDropCategory);
        mSelectCatePw.setCategoryListener(new SelectGoodCloudCategoryPw.SelectCategoryListener() {
            @Override
            public void onSelectCategory(CloudCateListBean cateBean, int level) {
                // Only first-level picks update the filter here. Second-level picks arrive through
                // onSelectSecondCategory, which also stores the bean's own category id in
                // mCategoryId.
                if (level != 1){
                    //只处理一级分类
                    return;
                }
                mTvSelectCate.setText(cateBean.getCategoryName());
                mCategoryId = String.valueOf(cateBean.getCategoryId());
                //普通搜索
                getGoodList(true);
            }
            @Override
            public void onSelectSecondCategory(CloudCateListBean cateBean, int level, String categoryName) {
                mTvSelectCate.setText(cateBean.getCategoryName());
                mCategoryId = String.valueOf(cateBean.getCategoryId());
                //普通搜索
                getGoodList(true);
            }
        });
        mPopupWindowBg.setVisibility(View.VISIBLE);
        mSelectCatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showGoodsList(List<CloudGoodAddBean> dataList, boolean isFirstPage) {
        // A first page drops the old rows and selected ids and resets the check-all state and
        // icon, so no ids from the previous result set can reach a batch download. It also ends
        // the refresh animation.
        if (isFirstPage) {
            mDataList.clear();
            mSelectIds.clear();
            mIsCheckAll = false;
            mIvCheckAll.setImageResource(R.drawable.ic_radio_no_check);
            mRefreshLayout.finishRefresh();
        } else {
            // A later page only ends the load-more animation and keeps the existing rows and
            // selection.
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(dataList);
        mListAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_download,R.id.tv_search_cancel, R.id.rl_all_status, R.id.rl_drop_band, R.id.rl_drop_category, R.id.ll_check_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_check_all://全选
                mIsCheckAll = !mIsCheckAll;
                checkAll();
                break;
            case R.id.tv_download://下载
                downLoadGoods();
                break;
            case R.id.rl_all_status://下载状态
                showSelectStatus();
                break;
            case R.id.rl_drop_band:// 品牌
                // Brands are requested from the presenter on every tap, and the popup opens only
                // when showBrandList is called back.
                mPresenter.getStockBrandsList("0");
                break;
            case R.id.rl_drop_category://分类
                if (ListUtils.isEmpty(mCateList)) {
                    mPresenter.getCategoryList("cloud");
                } else {
                    showCategoryList(mCateList);
                }
                break;
            case R.id.tv_search_cancel:
                // Cancel always hides the keyboard, but it clears the field and reloads only when
                // a keyword was in effect.
                hideInputSoft();
                if (!StringUtils.isEmpty(mKeyWords)) {
                    mKeyWords = "";
                    mEtUserSearch.setText("");
                    getGoodList(true);
                }
                break;
        }
    }




    private void hideInputSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtUserSearch.getWindowToken(), 0);
    }

    /**
     * Checks or unchecks every loaded row to match mIsCheckAll and rebuilds mSelectIds from
     * scratch. For example, with 3 rows, checking yields 3 ids and unchecking yields none. With no
     * rows it returns early, so mIsCheckAll has already flipped while the icon stays the same.
     */
    private void checkAll() {
        if (ListUtils.isEmpty(mDataList)) return;
        mSelectIds.clear();
        for (CloudGoodAddBean bean : mDataList) {
            bean.setChecked(mIsCheckAll);
            if (mIsCheckAll) {
                //全选记录页面上的id
                mSelectIds.add(bean.getId());
            }
        }
        mIvCheckAll.setImageResource(mIsCheckAll ?
                R.drawable.ic_radio_checked : R.drawable.ic_radio_no_check);
        mListAdapter.notifyDataSetChanged();
    }

    private void showSelectStatus() {
        // The status popup and its selection listener are created only once. The data list and
        // dismiss listener are set on every show.
        if (mStatusPw == null) {
            mStatusPw = new SelectStatusPopupWindow(this);
            mStatusPw.setSelectStatusListener(new SelectStatusPopupWindow.SelectStatusListener() {
                @Override
                public void onSelectStatus(SelectStatusBean bean) {
                    // The chosen index becomes the download-status filter for this reload and for
                    // all later requests, including load-more.
                    mDownloadStatus = bean.getStatusIndex();
                    String statusName = bean.getStatusName();
                    mTvAllStatus.setText(statusName);
                    //按下载状态重新加载商品
                    getGoodList(true);
                }
            });
        }
        mStatusPw.setDataList(mStatusList);
        mStatusPw.showAsDropDown(mRlAllStatus);
        mPopupWindowBg.setVisibility(View.VISIBLE);
        mStatusPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 获取商品列表
     */
    private void getGoodList(boolean isFirstPage) {
        // Each text filter passes through StringUtils.isEmptyInit before reaching the presenter,
        // while the status index is passed unchanged. isFirstPage is echoed back to showGoodsList,
        // which then either replaces or appends rows.
        String brandId = StringUtils.isEmptyInit(mCurrentBrandId);
        String cateId = StringUtils.isEmptyInit(mCategoryId);
        String keyWords = StringUtils.isEmptyInit(mKeyWords);
        mPresenter.getGoodsList(brandId, cateId, keyWords, mDownloadStatus, isFirstPage);
    }

    private void downLoadGoods() {
        // A batch download needs at least one checked id. Otherwise only a toast is shown and no
        // request is sent.
        if (ListUtils.isEmpty(mSelectIds)) {
            ToastUtils.shortToast(this, "请至少选择一个商品");
            return;
        }
        // Joins the ids with commas and no trailing separator, so [A, B, C] becomes "A,B,C".
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < mSelectIds.size(); i++) {
            if (i != 0) {
                ids.append(",");
            }
            ids.append(mSelectIds.get(i));
        }
        // Position -1 marks a batch download, and refreshGoodsList then reloads the first page
        // instead of updating a single row.
        mPresenter.downloadCloudGood(ids.toString(), -1);
    }

    @Override
    public void refreshGoodsList(int position) {
        // After a batch download (-1), the first page is reloaded, which also clears the
        // selection. After a single download, that row's download flag is set to 1 and only the
        // row is redrawn.
        if(position == -1){
            getGoodList(true);
        }else {
            mDataList.get(position).setIsDownLoad(1);
            mListAdapter.notifyItemChanged(position);
        }

    }

}
