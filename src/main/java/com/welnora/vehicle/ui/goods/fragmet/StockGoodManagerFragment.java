/*
 * Shows a paged list of stock goods that the user filters by category, second-level category,
 * brand and search keyword, and can edit or delete by long press. Every filter change, refresh and
 * load-more sends the four filter fields plus a refresh flag to mPresenter.getGoodList, and the
 * presenter answers through showGoodList, emptyGoodList and listHasMore. The category and brand
 * rows first ask the presenter for their options, which come back through showCategoryList or
 * showBrandList and open a popup. A delete stores the item in mPendingDeletes under its position,
 * and onGoodOperSuccess later uses that position to find and remove it. initView builds mDataList
 * and mListAdapter before calling initListener, which relies on both.
 */
package com.welnora.vehicle.ui.goods.fragmet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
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
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.goods.GoodListBean;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.mvp.contract.goods.StockManagerContract;
import com.welnora.vehicle.mvp.datasource.goods.StockManagerDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.StockManagerPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.GoodsAddActivity;
import com.welnora.vehicle.ui.goods.adapter.StockListAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.welnora.vehicle.widiget.dialog.EditDialog;
import com.welnora.vehicle.widiget.dialog.listener.DialogClickListener;
import com.welnora.vehicle.widiget.popup.SelectGoodBrandPw;
import com.welnora.vehicle.widiget.popup.SelectGoodCategoryPw;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StockGoodManagerFragment extends BaseFragment implements
        StockManagerContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    /**
     * Assigned in createPresenter, and every data request from this fragment goes through it.
     */
    private StockManagerContract.Presenter mPresenter;

    @BindView(R.id.iv_search_img)
    ImageView mIvSearchImg;
    @BindView(R.id.et_search_txt)
    EditText mEtSearchTxt;
    @BindView(R.id.rl_car_search)
    RelativeLayout mRlCarSearch;
    @BindView(R.id.tv_select_cate)
    TextView mTvSelectCate;
    @BindView(R.id.ll_select_cate)
    LinearLayout mLlSelectCate;
    @BindView(R.id.tv_select_brand)
    TextView mTvSelectBrand;
    @BindView(R.id.ll_select_brand)
    LinearLayout mLlSelectBrand;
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
    @BindView(R.id.popup_window_bg)
    View mPopupWindowBg;

    /**
     * The current filters, sent together with every getGoodList call. Each starts empty. Picks and
     * searches replace them, and a first-level category pick also clears mSecondCategoryId.
     */
    private String mCategoryId = "";
    private String mSecondCategoryId = "";
    private String mBrandId = "";
    private String mKeywords = "";

    private StockListAdapter mListAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than being reassigned.
     */
    private List<GoodListBean> mDataList;
    private EditDialog mEditDialog;
    /**
     * Maps the position an item had at long-press time to that item, so the delete callback can
     * find it. A second delete started at the same position overwrites the earlier entry.
     */
    private SparseArray<GoodListBean> mPendingDeletes = new SparseArray<>();

    /**
     * Created on first use and then reused; only their data and listeners are replaced on later
     * openings.
     */
    private SelectGoodCategoryPw mSelectCatePw;
    private SelectGoodBrandPw mSelectBrandPw;

    private void initListener() {
        //长按商品展示菜单
        mListAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item is captured here, so the dialog actions act on this item even if the
                // list changes before the user picks one.
                final GoodListBean model = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        // Each long press builds a new dialog and replaces the reference to the
                        // previous one.
                        mEditDialog = new EditDialog(getActivity());
                        mEditDialog.setCallBack(new DialogClickListener() {
                            @Override
                            public void onClick(int viewId) {
                                switch (viewId) {
                                    case R.id.tv_edit:
                                        Intent intent = new Intent(getActivity(), GoodsAddActivity.class);
                                        Bundle bundle = new Bundle();
                                        // The editor is opened with opType 1 and the goods id
                                        // turned into a string by concatenation.
                                        bundle.putInt("opType", 1);
                                        bundle.putString("goodsId", model.getId() + "");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;

                                    case R.id.tv_delete:
                                        // Recorded before the request so that onGoodOperSuccess
                                        // can map the position it gets back to this item.
                                        mPendingDeletes.put(position, model);
                                        mPresenter.goodOper(model.getId() + "", "delete", position);
                                        break;
                                }
                            }
                        });
                        mEditDialog.show();
                        break;
                }
                // Returns false in every case, so the long press is not reported as consumed.
                return false;
            }
        });

        //搜索框键盘搜索
        mEtSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only editor action id 3 starts a search; any other action returns false and is
                // left to default handling.
                if (actionId == 3) {
                    String inputText = textView.getText().toString().trim();
                    // Input is trimmed first, so "  brake " searches for "brake", and
                    // all-whitespace input clears the keyword filter.
                    if (TextUtils.isEmpty(inputText)) {
                        mKeywords = "";
                    } else {
                        mKeywords = inputText;
                    }
                    hideInputSoft();

                    // Reloads from the first page with the new keyword while keeping the category
                    // and brand filters.
                    mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);

                    return true;
                }

                return false;
            }
        });


    }

    /**
     * 隐藏软键盘
     */
    private void hideInputSoft() {
        // Depends on getActivity(), so the fragment must still be attached when this runs.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearchTxt.getWindowToken(), 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stock_goods;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(linearLayoutManager);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; listHasMore turns it off or on again after each response.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        // Created here and handed to the adapter, so both share one list from now on.
        mDataList = new ArrayList<>();
        mListAdapter = new StockListAdapter(R.layout.item_stock_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);



        initListener();
    }

    @Override
    protected void initData() {
        // The first load runs with all filters empty and refresh set to true.
        mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter and its datasource are both given this fragment.
        mPresenter = new StockManagerPresenterImpl(this,
                new StockManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void showCategoryList(List<GoodCategoryBean> model) {
        // Only the first call creates the popup; later calls only swap in the new category list.
        if (mSelectCatePw == null) {
            mSelectCatePw = new SelectGoodCategoryPw(getActivity());
        }

        mSelectCatePw.setDataList(model);
        mSelectCatePw.showAsDropDown(mLlSelectCate);

        // The listener is set again on every opening and replaces the previous one.
        mSelectCatePw.setCategoryListener(new SelectGoodCategoryPw.SelectCategoryListener() {
            @Override
            public void onSelectCategory(GoodCategoryBean model, int type) {
                // Only a pick of type 1 changes the filter; other types leave state unchanged.
                if (type == 1) {
                    mTvSelectCate.setText(model.getCategoryName());
                    mCategoryId = StringUtils.isEmptyInit(model.getCategoryId());
                    // A first-level pick drops the second level of an earlier pick.
                    mSecondCategoryId = "";
                    mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);
                }

            }

            @Override
            public void onSelectSecondCategory(GoodCategoryBean model, int type, String categoryId) {
                // For a second-level pick, the categoryId the popup passes in becomes the
                // first-level filter and the picked model's id becomes the second-level filter.
                mTvSelectCate.setText(model.getCategoryName());
                mCategoryId = StringUtils.isEmptyInit(categoryId);
                mSecondCategoryId = StringUtils.isEmptyInit(model.getCategoryId());

                mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);
            }
        });

        // The dimmed backdrop stays visible while the popup is open and is hidden by the dismiss
        // listener below.
        mPopupWindowBg.setVisibility(View.VISIBLE);

        //监听popupWindow消失时事件
        mSelectCatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopupWindowBg.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showBrandList(List<StockBrandBean> list) {
        if (mSelectBrandPw == null) {
            mSelectBrandPw = new SelectGoodBrandPw(getActivity());
        }

        mSelectBrandPw.setDataList(list);
        mSelectBrandPw.showAsDropDown(mLlSelectBrand);
        mPopupWindowBg.setVisibility(View.VISIBLE);

        mSelectBrandPw.setGoodBrandListener(new SelectGoodBrandPw.GoodBrandListener() {

            @Override
            public void onBrandSelected(StockBrandBean model) {
                mTvSelectBrand.setText(model.getBrandName());
                // Changing the brand keeps the category and keyword filters and reloads from the
                // first page.
                mBrandId = StringUtils.isEmptyInit(model.getBrandId());

                mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);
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
    public void showBrandEmptyList(int brandType) {

    }

    @Override
    public void showGoodList(List<GoodListBean> list, boolean refresh) {
        // A refresh replaces the list and ends the pull-down animation. Otherwise the page is
        // appended, so 20 shown items plus a page of 10 give 30.
        if (refresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // The list passed in must not be null, since addAll throws on null.
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows either the list or the empty placeholder, never both.
     */
    @Override
    public void emptyGoodList(boolean empty) {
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
    public void listHasMore(boolean hasMoreData) {
        // When false, pull-up is disabled until a later response enables it again.
        mRefreshLayout.setEnableLoadMore(hasMoreData);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses the same filters with refresh set to false, so the returned page is appended in
        // showGoodList.
        mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);
    }

    @OnClick({R.id.ll_select_cate, R.id.ll_select_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_cate:
                // The popups open only when the presenter answers through showCategoryList or
                // showBrandList.
                mPresenter.getCategoryList();
                break;
            case R.id.ll_select_brand:
                mPresenter.getStockBrandsList("0");
                break;
        }
    }

    @Override
    public void onGoodOperSuccess(int position) {
        // Called after a successful delete. It removes the item that was shown at the index
        // captured on long press, if that item is still in the list.
        GoodListBean model = mPendingDeletes.get(position);
        mPendingDeletes.remove(position);
        // Removes by object instead of index, so a shifted list cannot lose the wrong row. If
        // nothing was pending for this position, model is null and no goods item is removed.
        mDataList.remove(model);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新商品列表
     */
    public void refreshList() {
        // Public entry for callers outside this fragment; reloads from the first page with the
        // current filters.
        mPresenter.getGoodList(mCategoryId, mSecondCategoryId, mBrandId, mKeywords, true);
    }
}
