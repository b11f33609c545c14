/*
 * Lists categories with expandable sub-categories. initData builds the list, the adapter and its
 * click listener, then asks the presenter for categories, and showCategoryList replaces the list
 * contents and redraws. Clicking a top-level category that has sub-categories flips its expanded
 * flag. Clicking one without sub-categories, or clicking a second-level item, starts
 * GoodsListActivity with a request bean and a filter bean built from that category.
 */
package com.welnora.vehicle.ui.querymaster.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.mvp.contract.querymaster.YsjCategoryContract;
import com.welnora.vehicle.mvp.datasource.querymaster.YsjCategoryDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.YsjCategoryPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.YsjCategoryAdapter;
import com.welnora.vehicle.ui.querymaster.good.GoodsListActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class YsjCategoryListFragment extends BaseFragment implements YsjCategoryContract.ViewRenderer {

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.rl_search_area)
    RelativeLayout mRlSearchArea;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;

    private YsjCategoryContract.Presenter mPresenter;

    /**
     * This is the same list instance the adapter was given. It is changed in place and followed by
     * notifyDataSetChanged, so it must never be reassigned after initData.
     */
    private List<YsjCategoryBean> mDatas;
    private YsjCategoryAdapter mAdapter;

    private void initListener() {
        mAdapter.setListener(new YsjCategoryAdapter.ItemCategoryListener() {
            @Override
            public void onItemClick(int groupPosition, int model) {
                // groupPosition indexes mDatas directly. A null entry is ignored.
                YsjCategoryBean bean = mDatas.get(groupPosition);
                if (bean == null) {
                    return;
                }
                if (!ListUtils.isEmpty(bean.getSub_cate_list())) {
                    // The expanded state lives on the bean itself, and the adapter is redrawn so
                    // that it reads the new flag.
                    bean.setExpend(!bean.isExpend());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showGoodList(bean);
                }
            }

            @Override
            public void onSecondItemClick(YsjCategoryBean bean, int position1, String position2, String position3) {
                showGoodList(bean);
            }
        });
    }

    private void showGoodList(YsjCategoryBean bean) {
        Intent intent = new Intent(getActivity(), GoodsListActivity.class);
        // The request carries the user and store ids saved in SharedPreferences, and the category
        // id as a string, for example 15 becomes "15".
        GoodListReq reqBean = new GoodListReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId());
        Bundle bundle = new Bundle();
        reqBean.setCateId(bean.getId() + "");
        bundle.putSerializable("reqBean", reqBean);

        GoodListFilterBean filterBean = new GoodListFilterBean();
        filterBean.setFilterId(bean.getId() + "");
        // 2表示配件
        filterBean.setFilterType(2);
        filterBean.setFilterName(bean.getTitle());
        // The same id and the category title also go into the filter bean, so both extras describe
        // one category.
        bundle.putSerializable("filterBean", filterBean);

        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ysj_category_list;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        mDatas = new ArrayList<>();
        mListView.setHeaderDividersEnabled(false);
        mListView.setFocusableInTouchMode(true);
        mListView.setFocusable(true);
        mAdapter = new YsjCategoryAdapter(getActivity(), mDatas, 1);
        mListView.setAdapter(mAdapter);
        // The listener is set on mAdapter, so this call must come after the adapter is created.
        initListener();

        // The data request comes last, because showCategoryList relies on mDatas and mAdapter
        // already existing.
        mPresenter.getYsjCategory();
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new YsjCategoryPresenterImpl(this, new YsjCategoryDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void showCategoryList(List<YsjCategoryBean> beans) {
        // Clearing before adding makes each result replace the last one. A null or empty result
        // leaves the list empty.
        mDatas.clear();

        if (!ListUtils.isEmpty(beans)) {
            mDatas.addAll(beans);
        }
        mAdapter.notifyDataSetChanged();
    }
}
