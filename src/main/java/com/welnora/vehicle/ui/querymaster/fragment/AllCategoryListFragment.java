/*
 * A category tree of up to three levels is shown in a ListView. A tapped category is used in one
 * of two ways, chosen by the opType argument. With opType 1 it is reported to an external
 * listener; with any other value the goods list for that category is opened. onAttach reads opType
 * and cateId from the arguments. onViewReady asks the presenter for every category, and
 * showCategoryList refills the list that the adapter shares. In selection mode, showCategoryList
 * also pre-expands the branch whose id matches cateId. The click callbacks only toggle expansion
 * on categories that have children, and act on the others.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.mvp.contract.querymaster.AllCategoryContract;
import com.welnora.vehicle.mvp.datasource.querymaster.AllCategoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.AllCategoryPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.allcar.AllCategoryAdapter;
import com.welnora.vehicle.ui.querymaster.good.AllCateView;
import com.welnora.vehicle.ui.querymaster.good.GoodsListActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：品目列表
 */
public class AllCategoryListFragment extends BaseFragment implements AllCategoryContract.ViewRenderer {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search_area)
    RelativeLayout mRlSearchArea;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;

    private AllCategoryAdapter mCateAdapter;
    /**
     * The same instance is passed to the adapter, so it must be updated in place with clear and
     * addAll, never reassigned.
     */
    private List<AllCarCategoryBean> mCateList;

    private AllCategoryContract.Presenter mPresenter;

    /**
     * 1 means selection mode, which reports through mAllCateListener; any other value opens
     * GoodsListActivity. It stays 0 when no arguments were given.
     */
    private int mOpType;
    /**
     * Category to pre-expand in selection mode; "0" or empty means none.
     */
    private String mCateId;
    private AllCateView.SelectAllCateListener mAllCateListener;

    //根据品目查询商品列表
    private void showGoodList(AllCarCategoryBean data) {
        Intent bIntent = new Intent(getActivity(), GoodsListActivity.class);
        GoodListReq req = new GoodListReq(SharedPreferencesUtils.getUserId(),
                SharedPreferencesUtils.getStoreId());
        Bundle mBundle = new Bundle();
        // Here the bean's getId is used, whereas the pre-expansion in showCategoryList matches on
        // getCategoryId.
        req.setCateId(data.getId() + "");
        mBundle.putSerializable("reqBean", req);
        GoodListFilterBean filterBean = new GoodListFilterBean();
        filterBean.setFilterId(data.getId() + "");
        filterBean.setFilterType(2);
        filterBean.setFilterName(data.getTitle());
        mBundle.putSerializable("filterBean", filterBean);
        bIntent.putExtras(mBundle);
        startActivity(bIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ysj_category_list;
    }

    @Override
    protected void initView() {
        mCateList = new ArrayList<>();
        mListView.setHeaderDividersEnabled(false);
        mListView.setFocusableInTouchMode(true);
        mListView.setFocusable(true);
        // The adapter keeps a reference to mCateList, so later changes only need
        // notifyDataSetChanged.
        mCateAdapter = new AllCategoryAdapter(getActivity(), mCateList, 1);
        mListView.setAdapter(mCateAdapter);
        mCateAdapter.setListener(new AllCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition) {
                AllCarCategoryBean bean = mCateList.get(groupPosition);
                if (bean != null) {
                    // A category with sub-categories only flips its expanded flag and redraws.
                    // Only leaf categories are selected or opened.
                    if (bean.getHasSubCategory() == 1) {
                        bean.setExpend(!bean.isExpend());
                        mCateAdapter.notifyDataSetChanged();
                    } else {
                        if (mOpType == 1) {
                            // In selection mode a click with no listener set is dropped.
                            if (mAllCateListener != null) {
                                mAllCateListener.onAllCateSelected(bean, childPosition);
                            }
                        } else {
                            showGoodList(bean);
                        }
                    }
                }
            }

            @Override
            public void onSecondItemClick(AllCarCategoryBean bean, int groupPosition, String childText, String groupText) {
                // Second-level picks forward the display texts of the chosen row and of its parent
                // group. Outside selection mode they open the goods list for the bean the adapter
                // passed in.
                if (mOpType == 1) {
                    if (mAllCateListener != null) {
                        mAllCateListener.onAllSecondCateSelected(bean, groupPosition, childText, groupText);
                    }
                } else {
                    showGoodList(bean);
                }
            }

            @Override
            public void onThirdItemClick(AllCarCategoryBean bean, String childText, String grandText, String allText, String grandChildText, int position) {
                // Third-level picks work the same way, with the extra texts the adapter supplies
                // for the deeper levels.
                if (mOpType == 1) {
                    if (mAllCateListener != null) {
                        mAllCateListener.onAllThirdCateSelected(bean, childText, grandText, allText, grandChildText, position);
                    }
                } else {
                    showGoodList(bean);
                }
            }
        });
    }

    /**
     * Loading is started from onViewReady instead, once the bound views exist.
     */
    @Override
    protected void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read in onAttach so the mode is known before any data arrives. When the bundle is null,
        // mOpType stays 0 and mCateId stays null.
        Bundle data = getArguments();
        if (data != null) {
            mOpType = data.getInt("opType", 0);
            mCateId = data.getString("cateId", "0");
        }
    }

    /**
     * May be left unset; selection-mode clicks then have no effect.
     */
    public void setAllCateListener(AllCateView.SelectAllCateListener listener) {
        this.mAllCateListener = listener;
    }

    @Override
    public void showCategoryList(List<AllCarCategoryBean> respData) {
        mCateList.clear();
        mCateList.addAll(respData);
        // With no arguments mOpType is 0, so the condition short-circuits before mCateId is used.
        // Example: opType 1 and cateId "12". The top-level bean whose categoryId is "12" gets
        // expanded, and so does each of its second-level children that has sub-categories.
        if (mOpType == 1 && !StringUtils.isEmpty(mCateId) && !"0".equals(mCateId)) {
            for (int i = 0; i < mCateList.size(); i++) {
                AllCarCategoryBean firstBean = mCateList.get(i);
                String cateId = firstBean.getCategoryId();
                if (mCateId.equals(cateId)) {
                    if (firstBean.getHasSubCategory() == 1) {
                        firstBean.setExpend(true);
                        List<AllCarCategoryBean> secondCateList = firstBean.getSubCategory();
                        if (!ListUtils.isEmpty(secondCateList)) {
                            for (AllCarCategoryBean secondBean : secondCateList) {
                                if (secondBean.getHasSubCategory() == 1) {
                                    secondBean.setExpend(true);
                                }
                            }
                        }
                    } else {
                        // The scan stops only at a matching leaf category. A match that has
                        // sub-categories does not stop the loop, so later matches are still
                        // examined.
                        break;
                    }
                }
            }
        }
        // Runs in every mode, so the refilled list and any expansion flags are drawn together.
        mCateAdapter.notifyDataSetChanged();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new AllCategoryPresenterImpl(this, new AllCategoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Parent 0 and "all" request the complete tree, whose answer arrives in showCategoryList.
        mPresenter.getAllCarCategory(0, "all");
    }

    /**
     * One callback per tree level, each carrying the bean plus the position or display texts of
     * the selected row.
     */
    public interface SelectAllCateListener {
        void onAllCateSelected(AllCarCategoryBean bean, int position);

        void onAllSecondCateSelected(AllCarCategoryBean bean, int groupPosition, String childText, String groupText);

        void onAllThirdCateSelected(AllCarCategoryBean bean, String childText, String grandText, String allText, String grandChildText, int position);
    }

}
