/*
 * Shows a refreshable, paged list of goods that the user picks quantities from, filtered by
 * arguments and by setters the host calls. onAttach reads the car, type, exclusion and owner
 * arguments. Each setter stores its filter and reloads from the start, and every load sends all
 * current filters to the presenter. The presenter answers through showGoodItem, emptyGoodList and
 * listHasMore. Tapping the plus or minus buttons on a row changes that row's quantity, and the
 * fragment then reports all rows with a positive quantity, their total and mType to the registered
 * OnItemSelectListener.
 */
package com.welnora.vehicle.ui.goods;

import android.content.Context;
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
import com.welnora.vehicle.base.BaseFragment;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodSelectContract;
import com.welnora.vehicle.mvp.datasource.goods.GoodSelectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.GoodSelectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.GoodItemListAdapter;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.widiget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodSelectFragment extends BaseFragment implements GoodSelectContract.ViewRenderer, OnRefreshListener,
        OnLoadMoreListener {

    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.popup_window_bg)
    View mPopupWindowBg;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 车型
     */
    private String mCarId;

    /**
     * Set in createPresenter. getGoodList dereferences it, so no load may run before that call.
     */
    private GoodSelectContract.Presenter mPresenter;

    private String mKeywords;

    private String mCategoryId;

    private String mSecondCategoryId;

    private String mBrandId;

    /**
     * 是否选择车型
     */
    private int mIsSelectCar;
    /**
     * 不显示的商品id
     */
    private String mExcludeGoodsIds;

    /**
     * The type argument from the bundle. It is sent to the presenter as mIsCardGoods and returned
     * to the listener with every selection.
     */
    private int mType;

    /**
     * 是否卡券商品
     */
    private int mIsCardGoods;

    /**
     * 车主 id
     */
    private int mOwnerId;

    /**
     * The adapter is given this same list instance, so the fragment changes it in place and then
     * notifies the adapter, never replacing it.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mItemList = new ArrayList<>();

    private GoodItemListAdapter mItemAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_select;
    }

    @Override
    protected void initView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, 1,
                getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts on. listHasMore later turns it off when the presenter reports no
        // further pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mItemAdapter = new GoodItemListAdapter(R.layout.item_good_select_list, mItemList);
        mRecyclerView.setAdapter(mItemAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        getGoodList(true);
    }


    /**
     * Swaps between the list and the empty panel, setting the empty message only when the list is
     * hidden.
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

    /**
     * Every string filter goes through StringUtils.isEmptyInit before it is sent. The flag is
     * passed through unchanged: onRefresh, initData and every setter pass true, and only
     * onLoadMore passes false.
     */
    public void getGoodList(boolean refresh) {
        mPresenter.getSelectGood(
                StringUtils.isEmptyInit(mCategoryId),
                StringUtils.isEmptyInit(mSecondCategoryId),
                StringUtils.isEmptyInit(mBrandId),
                StringUtils.isEmptyInit(mKeywords),
                StringUtils.isEmptyInit(mCarId),
                mIsSelectCar,
                mIsCardGoods,
                StringUtils.isEmptyInit(mExcludeGoodsIds),
                mOwnerId,
                refresh);
    }

    @Override
    public void listHasMore(boolean hasMore) {
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    /**
     * getArguments must be set before attach, because the bundle is dereferenced without a null
     * check. Missing keys fall back to 0, or to an empty string for the excluded goods ids.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        mCarId = StringUtils.isEmptyInit(bundle.getString("carId"));
        mType = bundle.getInt("type", 0);
        mIsSelectCar = bundle.getInt("isSelectCar", 0);
        mExcludeGoodsIds = bundle.getString("excludeGoodsIds", "");
        mOwnerId = bundle.getInt("ownerId", 0);
        // The card-goods flag is taken from the same type argument rather than a separate key.
        mIsCardGoods = mType;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getGoodList(false);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getGoodList(true);
    }

    public void setBrandId(String brandId) {
        mBrandId = StringUtils.isEmptyInit(brandId);
        getGoodList(true);
    }

    public void setCategoryId(String categoryId) {
        mCategoryId = StringUtils.isEmptyInit(categoryId);
        // A first-level pick drops the second level of an earlier pick.
        mSecondCategoryId = "";
        getGoodList(true);
    }

    public void setIsSelectCar(int isSelectCar) {
        mIsSelectCar = isSelectCar;
        getGoodList(true);
    }

    public void setKeywords(String keywords) {
        mKeywords = StringUtils.isEmptyInit(keywords);
        getGoodList(true);
    }


    private OnItemSelectListener mOnItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    /**
     * Sets both category levels at once and reloads, unlike setCategoryId, which clears the second
     * level.
     */
    public void setSecondCategoryId(String categoryId, String secondCategoryId) {
        mCategoryId = StringUtils.isEmptyInit(categoryId);
        mSecondCategoryId = StringUtils.isEmptyInit(secondCategoryId);
        getGoodList(true);
    }

    @Override
    public void showBrandEmptyList(int num) {

    }

    @Override
    public void showBrandList(List<StockBrandBean> brands) {

    }

    @Override
    public void showCategoryList(List<GoodCategoryBean> categorys) {

    }

    @Override
    public void showGood(List<GoodSelectRsp.DataBean.GoodsBrandsBean> goods) {

    }

    /**
     * When clear is true, the rows are replaced and the pull-to-refresh header is finished.
     * Otherwise the rows are appended and the load-more footer is finished. For example, 10 rows
     * followed by a second page of 10 gives 20. The list passed in must not be null.
     */
    @Override
    public void showGoodItem(List<GoodSelectRsp.DataBean.PageDataBean> list, boolean clear) {
        if (clear) {
            mItemList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mItemList.addAll(list);
        mItemAdapter.notifyDataSetChanged();
    }

    public void showPopWindowBg(boolean isShow) {


        // The view field is null before binding and after unbind, so the visibility change is
        // skipped then.
        if (mPopupWindowBg != null) {
            mPopupWindowBg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodSelectPresenterImpl(this, new GoodSelectDatasourceImpl(this));
        return mPresenter;
    }

    /**
     * The listener reads the row from mItemList by adapter position, so that list and the
     * adapter's data must stay the same list.
     */
    private void initListener() {
        //点击事件
        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GoodSelectRsp.DataBean.PageDataBean item = mItemList.get(position);
                int count = item.getQuantity();
                switch (view.getId()) {
                    case R.id.iv_sub:
                        // Minus on a row whose quantity is already 0 is ignored, so the count
                        // never goes below 0. A quantity of 2 becomes 1 on minus and 3 on plus.
                        if (count < 1) {
                            return;
                        }
                        count -= 1;
                        break;
                    case R.id.iv_add:
                        count += 1;
                        break;
                    // Child clicks on any other view leave the quantity untouched and report
                    // nothing.
                    default:
                        return;
                }
                item.setQuantity(count);
                mItemAdapter.notifyItemChanged(position);
                calucateTotal();
            }
        });
    }

    /**
     * Does nothing without a listener. Otherwise it collects every row with a positive quantity
     * and sums those quantities. For quantities 2, 0 and 3, it reports two rows and a total of 5,
     * together with mType.
     */
    private void calucateTotal() {
        if (mOnItemSelectListener == null) {
            return;
        }
        List<GoodSelectRsp.DataBean.PageDataBean> list = new ArrayList<>();
        int totalCount = 0;
        for (int i = 0; i < mItemList.size(); i++) {
            GoodSelectRsp.DataBean.PageDataBean model = mItemList.get(i);
            if (model.getQuantity() > 0) {
                list.add(model);
                totalCount += model.getQuantity();
            }
        }
        mOnItemSelectListener.onItemSelectListener(list, totalCount, mType);
    }


    /**
     * The host receives the selected rows, their summed quantity and the fragment's type after
     * each quantity change.
     */
    public interface OnItemSelectListener {
        void onItemSelectListener(List<GoodSelectRsp.DataBean.PageDataBean> list, int countNumber, int type);
    }
}
