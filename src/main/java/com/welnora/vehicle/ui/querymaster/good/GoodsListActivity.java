/*
 * Shows a paged, pull-to-refresh list of goods fetched through a presenter, with a horizontal
 * strip of removable filter chips above it. Intent extras seed the request and the first filters.
 * The brand and category pop-ups, and chip taps, change the filter beans and request; getList then
 * copies the current filter ids into the request and asks the presenter. The presenter answers
 * through showGoodList, listHasMore, onGoodListEmpty and the show*List methods. EventBus is
 * registered in initView and unregistered in onBaseDestroy; its events trigger category and brand
 * loads for the open pop-up or close the screen.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.querymaster.YsjCategoryBean;
import com.welnora.vehicle.model.querymaster.allcar.AllCarCategoryBean;
import com.welnora.vehicle.model.querymaster.good.GoodListReq;
import com.welnora.vehicle.model.querymaster.good.GoodListRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodListContract;
import com.welnora.vehicle.mvp.datasource.querymaster.GoodListDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.GoodListPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.querymaster.adapter.GoodListAdapter;
import com.welnora.vehicle.ui.querymaster.adapter.good.GoodFilterAdapter;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * Description:配件列表
 * ================================================
 */

public class GoodsListActivity extends MasterBaseActivity implements GoodListContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titlebar_fl_back)
    FrameLayout mTitlebarFlBack;
    @BindView(R.id.rl_search_title)
    RelativeLayout mRlSearchTitle;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.iv_search_img)
    ImageView mIvSearchImg;
    @BindView(R.id.tv_search_key)
    TextView mTvSearchKey;
    @BindView(R.id.tv_search_txt)
    TextView mTvSearchTxt;
    @BindView(R.id.tv_select_cate)
    TextView mTvSelectCate;
    @BindView(R.id.tv_select_brand)
    TextView mTvSelectBrand;
    /**
     * Horizontal chip strip, one chip per active filter, backed by mFilterList.
     */
    @BindView(R.id.recyclerview_select)
    RecyclerView mRecyclerviewSelect;
    /**
     * Holds the chip strip; shown only while at least one chip exists.
     */
    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    /**
     * Anchor view for both drop-down pop-ups.
     */
    @BindView(R.id.ll_good_root)
    LinearLayout mLlGoodRoot;
    @BindView(R.id.tv_selected_tip)
    TextView mTvSelectedTip;
    @BindView(R.id.view_line1)
    View mViewLine1;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.ll_select_cate)
    LinearLayout mLlSelectCate;
    @BindView(R.id.ll_select_brand)
    LinearLayout mLlSelectBrand;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Kept as the concrete contract type so getList and the event handlers can call list, category
     * and brand loads on it.
     */
    private GoodListContract.Presenter mPresenter;
    private GoodListAdapter mGoodListAdapter;
    private GoodFilterAdapter mFilterAdapter;
    /**
     * The same list object is given to mGoodListAdapter, so clear/addAll here plus
     * notifyDataSetChanged is how rows change, and click positions index it directly.
     */
    private List<GoodListRsp.DataBean.GoodListBean> mDataList;
    /**
     * Holds the very bean objects stored in the slot fields below, so refreshFilter can clear a
     * chip's slot in place and setGoodFilter can test membership with contains.
     */
    private List<GoodListFilterBean> mFilterList;

    /**
     * Category (type 2), brand (type 1) and other (types 3 to 6) slots; initData always creates
     * them, and they are reset in place rather than replaced, so the chips and pop-ups holding
     * them see the cleared values.
     */
    private GoodListFilterBean cateFilterBean;
    private GoodListFilterBean brandFilterBean;
    private GoodListFilterBean otherFilterBean;
    private BrandSelectPopWindow mBrandPopWindow;
    private CateSelectPopupWindow mCatePopWindow;
    /**
     * One request object reused for every page; getList rewrites its filter fields before each
     * call, while the text fields for types 3 to 6 are only cleared in refreshFilter.
     */
    private GoodListReq mGoodListReq;
    /**
     * Car filter (type 7) from the extras; stays null when none was passed, which getList and the
     * search click both check.
     */
    private GoodListFilterBean carIdFilterBean;
    private GoodListFilterBean carBrandFilterBean;
    /**
     * Only the value 1 changes behaviour: getList then puts the category id into goodsCate instead
     * of cateId; the default 0 applies when the extra is absent.
     */
    private int mOperType;//1 是二类分类

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its view and a data source built from the same
        // context.
        mPresenter = new GoodListPresenterImpl(this, new GoodListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onBaseDestroy so the subscriber methods below stop
        // receiving events after destruction.
        EventBus.getDefault().register(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Separates goods rows with a 0.6dp line in the app background colour.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                BaseUtils.dp2px(this, 0.6f), getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Load more starts enabled; listHasMore switches it off once the presenter reports no
        // further pages.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mDataList = new ArrayList<>();
        mGoodListAdapter = new GoodListAdapter(R.layout.item_goods_list, mDataList);
        mRecyclerView.setAdapter(mGoodListAdapter);

        // The chip adapter draws from mFilterList, so every add or remove there must be followed
        // by notifyDataSetChanged.
        mFilterList = new ArrayList<>();
        mFilterAdapter = new GoodFilterAdapter(R.layout.item_goodlist_filter, mFilterList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewSelect.setLayoutManager(manager);
        mRecyclerviewSelect.setAdapter(mFilterAdapter);
        initListener();
    }

    @Override
    protected void initData() {

        // The slot beans are created before reading extras so they are non-null even when no
        // bundle is passed.
        Bundle bundle = getIntent().getExtras();
        cateFilterBean = new GoodListFilterBean();
        brandFilterBean = new GoodListFilterBean();
        otherFilterBean = new GoodListFilterBean();
        if (bundle != null) {
            mGoodListReq = (GoodListReq) bundle.getSerializable("reqBean");
            GoodListFilterBean filterBean = (GoodListFilterBean) bundle.getSerializable("filterBean");
            // Missing key yields 0, meaning the category id goes to cateId in getList.
            mOperType = bundle.getInt("operType", 0);
            carIdFilterBean = (GoodListFilterBean) bundle.getSerializable("filterCarIdsBean");
            // The car chip is shown only when it has a name, but the bean is kept either way, so
            // getList still sends its id.
            if (carIdFilterBean != null && !StringUtils.isEmpty(carIdFilterBean.getFilterName())) {
                mFilterList.add(carIdFilterBean);
            }
            if (filterBean != null) {
                // A bean of type 1 fills the brand slot and brand label, type 2 the category slot
                // and label, and any other type becomes the single other slot without a label.
                if (filterBean.getFilterType() == 1) {
                    brandFilterBean = filterBean;
                    mFilterList.add(brandFilterBean);
                    mTvSelectBrand.setText(brandFilterBean.getFilterName());
                } else if (filterBean.getFilterType() == 2) {
                    cateFilterBean = filterBean;
                    mFilterList.add(cateFilterBean);
                    mTvSelectCate.setText(cateFilterBean.getFilterName());
                } else {
                    otherFilterBean = filterBean;
                    mFilterList.add(otherFilterBean);
                }
                mFilterAdapter.notifyDataSetChanged();
            }
            if (!ListUtils.isEmpty(mFilterList)) {
                mRlSelect.setVisibility(View.VISIBLE);
            }

        } else {
            // Without extras, the request is built only from the stored user and store ids, with
            // no chips.
            mGoodListReq = new GoodListReq(SharedPreferencesUtils.getUserId(),
                    SharedPreferencesUtils.getStoreId());
        }
        // First load is a refresh, so showGoodList replaces rather than appends.
        getList(true);
    }

    private void initListener() {
        mGoodListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on the row container opens the detail screen; other child ids are
                // ignored.
                GoodListRsp.DataBean.GoodListBean goodListBean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.rl_good_item://点击详情
                        showGoodDetail(goodListBean);
                        break;
                    default:
                        break;
                }
            }
        });

        mFilterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_filter_text:
                        // Tapping a chip's text removes that filter and reloads.
                        GoodListFilterBean filterBean = mFilterList.get(position);
                        refreshFilter(filterBean, position);
                        break;
                    default:
                        break;
                }
            }
        });

        mFilterAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Returning false leaves the long press unconsumed; it does nothing else.
                return false;
            }
        });
    }

    /**
     * 刷新筛选条件列表
     */
    private void refreshFilter(GoodListFilterBean goodListFilterBean, int pos) {
        // Each branch resets the slot to type 0 with empty id and name, so getList then sends null
        // for it and setGoodFilter will not re-add it, since it only adds types 1 and 2.
        if (goodListFilterBean.getFilterType() == 1) {//关掉了品牌筛选，把品牌传空字符串
            brandFilterBean.setFilterType(0);
            brandFilterBean.setFilterId("");
            brandFilterBean.setFilterName("");
            mTvSelectBrand.setText("品牌");
        } else if (goodListFilterBean.getFilterType() == 2) {//关掉了分类筛选，把分类传空字符串
            cateFilterBean.setFilterType(0);
            cateFilterBean.setFilterId("");
            cateFilterBean.setFilterName("");
            // Also zeroes the category query type that the category pop-up set.
            mGoodListReq.setQueryVehiclePartsCategory(0);
            mTvSelectCate.setText("分类");
        } else if (goodListFilterBean.getFilterType() == 7) {//关掉了车型筛选，把车型传空字符串
            carIdFilterBean.setFilterType(0);
            carIdFilterBean.setFilterId("");
            carIdFilterBean.setFilterName("");
        } else {
            // Types 3 to 6 live only in the request's text fields, which getList never rewrites,
            // so they must be nulled here directly.
            if (goodListFilterBean.getFilterType() == 3) {
                mGoodListReq.setGoodsName(null);
            } else if (goodListFilterBean.getFilterType() == 4) {
                mGoodListReq.setVin(null);
            } else if (goodListFilterBean.getFilterType() == 5) {
                mGoodListReq.setOeCode(null);
            } else if (goodListFilterBean.getFilterType() == 6) {
                mGoodListReq.setFactoryCode(null);
            }
            otherFilterBean.setFilterType(0);
            otherFilterBean.setFilterId("");
            otherFilterBean.setFilterName("");
        }
        // The chip is removed by its adapter position after its slot is cleared, then the list
        // reloads from page one.
        mFilterList.remove(pos);
        mFilterAdapter.notifyDataSetChanged();
        if (ListUtils.isEmpty(mFilterList)) {
            mRlSelect.setVisibility(View.GONE);
        }
        getList(true);
    }

    /**
     * 品牌下拉框
     */
    private void selectDropBand() {
        // A new pop-up is built on every open and given the brand slot bean; the show*List
        // callbacks fill whichever pop-up was opened last.
        mBrandPopWindow = new BrandSelectPopWindow(this, brandFilterBean);
        mBrandPopWindow.setOnBrandSelectedListener(new BrandSelectPopWindow.OnBrandSelectedListener() {
            @Override
            public void onBrandSelected(String selectedBrandName) {
                mTvSelectBrand.setText(selectedBrandName);
                // Any brand choice re-syncs chips and reloads via setGoodFilter.
                setGoodFilter(1);
            }
        });
        mBrandPopWindow.showPopupWindow(mLlGoodRoot);
    }

    /**
     * 品类下拉框
     */
    private void selectDropCate() {
        // Built fresh each time with the category slot bean, like the brand pop-up.
        mCatePopWindow = new CateSelectPopupWindow(this, cateFilterBean);
        mCatePopWindow.setCateSelectPopupListener(new CateSelectPopupWindow.CateSelectPopupListener() {
            @Override
            public void refreshCate(String catetoryName, int cateType) {
                if (mGoodListReq != null) {
                    // The category query type from the pop-up goes straight into the request;
                    // refreshFilter resets it to 0.
                    mGoodListReq.setQueryVehiclePartsCategory(cateType);
                }
                mTvSelectCate.setText(catetoryName);
                setGoodFilter(0);
            }
        });
        mCatePopWindow.showPopupWindow(mLlGoodRoot);
    }

    /**
     * 添加分类、品牌筛选条件
     */
    private void setGoodFilter(int type) {
        // A chip is added only when its slot is not already listed and holds the matching type, so
        // reselecting a brand or category updates the existing chip instead of duplicating it.
        if (!mFilterList.contains(cateFilterBean) && cateFilterBean.getFilterType() == 2) {
            mFilterList.add(cateFilterBean);
        }
        if (!mFilterList.contains(brandFilterBean) && brandFilterBean.getFilterType() == 1) {
            mFilterList.add(brandFilterBean);
        }
        mFilterAdapter.notifyDataSetChanged();
        // Recomputes strip visibility both ways, since this can run with no chips at all.
        if (ListUtils.isEmpty(mFilterList)) {
            mRlSelect.setVisibility(View.GONE);
        } else {
            mRlSelect.setVisibility(View.VISIBLE);
        }
        getList(true);
    }

    /**
     * 查看商品详情
     */
    private void showGoodDetail(GoodListRsp.DataBean.GoodListBean good) {
        // The detail screen receives only the goods id under "goodsId".
        Intent intent = new Intent(this, GoodsDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putInt("goodsId", good.getId());
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * Translates slot beans into request fields just before each call, so the request always
     * mirrors the current chips; isRefresh picks page reset or next page.
     */
    private void getList(boolean isRefresh) {

        if (cateFilterBean != null) {
            if (!StringUtils.isEmpty(cateFilterBean.getFilterId())) {
                // With mOperType 0, a category id goes into cateId and goodsCate is nulled; with
                // mOperType 1 the reverse; an empty id nulls both.
                if (mOperType != 1) {//!=二类
                    mGoodListReq.setGoodsCate(null);
                    mGoodListReq.setCateId(cateFilterBean.getFilterId());
                } else {
                    mGoodListReq.setGoodsCate(cateFilterBean.getFilterId());
                    mGoodListReq.setCateId(null);
                }
            } else {
                mGoodListReq.setGoodsCate(null);
                mGoodListReq.setCateId(null);
            }
        }
        if (brandFilterBean != null) {
            if (!StringUtils.isEmpty(brandFilterBean.getFilterId())) {
                // The brand id string is forwarded unchanged as brandIds; an empty id sends null.
                mGoodListReq.setBrandIds(brandFilterBean.getFilterId());
            } else {
                mGoodListReq.setBrandIds(null);
            }
        }
        if (carIdFilterBean != null) {
            if (!StringUtils.isEmpty(carIdFilterBean.getFilterId())) {
                mGoodListReq.setCarIds(carIdFilterBean.getFilterId());
            } else {
                mGoodListReq.setCarIds(null);
            }
        }
        if (carIdFilterBean != null)
            mGoodListReq.setCarIds(StringUtils.isEmpty(carIdFilterBean.getFilterId()) ? null : carIdFilterBean.getFilterId());
        // The same flag later decides in showGoodList whether rows are replaced or appended.
        mPresenter.getGoodList(mGoodListReq, isRefresh);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Unregistered after the base teardown so events stop reaching a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.titlebar_fl_back, R.id.rl_search_title, R.id.ll_select_brand, R.id.ll_select_cate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titlebar_fl_back:
                finish();
                break;
            case R.id.rl_search_title:
                // The search screen receives only the car filter, when present, so a search keeps
                // the same vehicle context.
                Intent intent = new Intent(this, GoodsSearchActivity.class);
                Bundle mBundle = new Bundle();
                if (carIdFilterBean != null) {
                    mBundle.putSerializable("filterCarIdsBean", carIdFilterBean);
                }
                intent.putExtras(mBundle);
                startActivity(intent);
                break;
            case R.id.ll_select_brand:
                selectDropBand();
                break;
            case R.id.ll_select_cate:
                selectDropCate();
                break;
            default:
                break;
        }
    }

    @Override
    public void showGoodList(List<GoodListRsp.DataBean.GoodListBean> resultList, boolean isRefresh) {
        // A refresh clears old rows and ends the header animation; a page load ends the footer
        // animation and appends.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mDataList.addAll(resultList);
        mGoodListAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.GoodCateBrandList event) {
        // Types 0 to 3 each request one category or brand list for the open pop-up; other types
        // are ignored.
        int eventType = event.getType();
        if (eventType == 0) {//Ysj品类
            mPresenter.getYsjCategory();
        } else if (eventType == 1) {//Allcar品类
            mPresenter.getAllCarCategory(0, "all");
        } else if (eventType == 2) {//Ysj品牌
            mPresenter.getYsjBrandsList();
        } else if (eventType == 3) {//Allcar品牌
            mPresenter.getAllBrand();
        }
    }

    @Override
    public void showYsjCategoryList(List<YsjCategoryBean> resultList) {
        // Fills the category pop-up from the latest selectDropCate call.
        mCatePopWindow.setYsjCateList(resultList);
    }

    @Override
    public void showAllCategoryList(List<AllCarCategoryBean> resultList) {
        mCatePopWindow.setAllCateList(resultList);
    }

    @Override
    public void showYsjBrandList(String jsonArrayString) {
        // The brand list arrives as a JSON array string and is handed to the pop-up unparsed.
        mBrandPopWindow.setYsjBrandList(jsonArrayString);
    }

    @Override
    public void showAllBrandList(String jsonArrayString) {
        mBrandPopWindow.setAllBrandList(jsonArrayString);
    }

    @Override
    public void listHasMore(boolean hasMore) {
        // Turning load more off stops onLoadMore from being triggered once the last page is shown.
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    @Override
    public void onGoodListEmpty(boolean empty) {
        // Swaps the list for the placeholder with a fixed message, and back when rows exist.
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
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.GoodListEvent eventBean) {
        int goodListType = eventBean.getType();
        // Only type 0 closes this screen; other types are ignored.
        if (goodListType == 0) {
            finish();
        }
    }

    @Override
    public void showCarInfo(String carIdsCnName, String carIds) {
        // Renames the other-slot chip only when it holds a VIN filter (type 4 in refreshFilter);
        // since the chip is the same bean, a notify is enough to show the new name.
        if (otherFilterBean != null && otherFilterBean.getFilterType() == 4) {
            otherFilterBean.setFilterName(carIdsCnName);
            mFilterAdapter.notifyDataSetChanged();
        }
    }
}
