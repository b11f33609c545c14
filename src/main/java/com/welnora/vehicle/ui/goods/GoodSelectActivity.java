/*
 * Runs a goods-picking screen that holds a non-scrolling pager of GoodSelectFragment pages: a
 * store page (type 0) always, and a member page (type 1) unless the launching intent sets
 * isHideCardGoods. Filter state chosen here is pushed into each existing fragment through its
 * setters. That state is the search keywords, the car-model toggle, and a brand or category picked
 * from popup lists the presenter fetches. Fragments report their picks back through
 * onItemSelectListener, which rebuilds one combined list and count. The add button posts that list
 * on the default EventBus and closes the screen.
 */
package com.welnora.vehicle.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.model.goods.brand_new.StockBrandBean;
import com.welnora.vehicle.model.goods.goodcategory.GoodCategoryBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.mvp.contract.goods.GoodSelectContract;
import com.welnora.vehicle.mvp.datasource.goods.GoodSelectDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.goods.GoodSelectPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.vin.utils.ToastUtil;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.dialog.good.SelectGoodBillDialog;
import com.welnora.vehicle.widiget.popup.SelectGoodBrandPw;
import com.welnora.vehicle.widiget.popup.SelectGoodCategoryPw;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类说明： 商品选择
 */
public class GoodSelectActivity extends BaseActivity implements GoodSelectContract.ViewRenderer,
        GoodSelectFragment.OnItemSelectListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_store_goods)
    ImageView mIvStoreGoods;
    @BindView(R.id.tv_store_goods)
    TextView mTvStoreGoods;
    @BindView(R.id.ll_store_goods)
    LinearLayout mLlStoreGoods;
    @BindView(R.id.iv_member_goods)
    ImageView mIvMemberGoods;
    @BindView(R.id.tv_member_goods)
    TextView mTvMemberGoods;
    @BindView(R.id.ll_member_goods)
    LinearLayout mLlMemberGoods;
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;
    @BindView(R.id.et_search_txt)
    EditText mEtSearchTxt;
    @BindView(R.id.iv_search_img)
    ImageView mIvSearchImg;
    @BindView(R.id.rl_car_search)
    RelativeLayout mRlCarSearch;
    @BindView(R.id.iv_from_car_model)
    ImageView mIvFromCarModel;
    @BindView(R.id.ll_car_model)
    LinearLayout mLlCarModel;
    @BindView(R.id.tv_select_count)
    TextView mTvSelectCount;
    @BindView(R.id.tv_add_bill)
    TextView mTvAddBill;
    @BindView(R.id.tv_review_bill)
    TextView mTvReviewBill;
    @BindView(R.id.ll_select_brand)
    LinearLayout mLlSelectBrand;
    @BindView(R.id.tv_selected_brand)
    TextView mTvSelectedBrand;
    @BindView(R.id.ll_select_cate)
    LinearLayout mLlSelectCate;
    @BindView(R.id.tv_selected_cate)
    TextView mTvSelectedCate;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;


    /**
     * Car id from the intent; when empty, the car-model toggle row is hidden and the filter cannot
     * start on.
     */
    private String mCarId;
    private String mCarModel;
    private List<Fragment> mFragmentList;
    private GoodSelectFragment mStoreFragment;
    private GoodSelectFragment mMemberFragment;
    private String mKeywords;
    /**
     * Car-model filter flag, only ever 0 or 1 here; it is sent to each fragment as a bundle
     * argument at creation and through setIsSelectCar when toggled.
     */
    private int mIsSelectCar = 0;
    private String mCategoryId;
    private String mBrandId;
    private String mExcludeGoodsIds;
    /**
     * Store and member picks are kept apart so a callback from one page can replace its own picks
     * without touching the other's.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mSelectedStoreItem = new ArrayList<GoodSelectRsp.DataBean.PageDataBean>();
    private List<GoodSelectRsp.DataBean.PageDataBean> mSelectedMemberItem = new ArrayList<GoodSelectRsp.DataBean.PageDataBean>();
    /**
     * Rebuilt from the two per-type lists on every selection callback, store items first; this is
     * what the add button posts and the bill dialog shows.
     */
    private List<GoodSelectRsp.DataBean.PageDataBean> mSelectedTotalItem = new ArrayList<GoodSelectRsp.DataBean.PageDataBean>();
    /**
     * Counts come from the fragments, and the footer shows their sum, so the number shown can
     * differ from the size of mSelectedTotalItem.
     */
    private int mStoreGoodsCount;
    private int mMemberGoodsCount;
    private boolean mIsHideCardGoods;
    /**
     * Index of the visible page, 0 for store and 1 for member; it decides which fragment
     * getGoodList and showPopWindowBg act on.
     */
    private int mSelectPosition;
    private int mOwnerId;
    private GoodSelectContract.Presenter mPresenter;
    private SelectGoodBrandPw mSelectBrandPw;

    private SelectGoodCategoryPw mSelectCatePw;
    private String mSecondCategoryId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in a field with the contract type so click handlers can request brand and category
        // lists; the same instance is handed back to the base class.
        mPresenter = new GoodSelectPresenterImpl(this, new GoodSelectDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_select;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("商品选择");
        initListener();
    }

    private void initListener() {
        // Only the keyboard's search action triggers a search; any other action returns false so
        // the field's default handling still runs.
        mEtSearchTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH: {
                        // Blank or whitespace-only input is stored as an empty keyword, so
                        // searching with an empty box clears the keyword on both pages.
                        String strTemp = v.getText().toString().trim();
                        if (TextUtils.isEmpty(strTemp)) {
                            mKeywords = "";
                        } else {
                            mKeywords = strTemp;
                        }
                        hideInputSoft();
                        setKeywords();
                        return true;
                    }
                    default:
                        break;
                }

                return false;
            }
        });

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mCarId = StringUtils.isEmptyInit(intent.getStringExtra("carId"));

        // With no car id there is nothing to filter by, so the toggle row is hidden.
        if (StringUtils.isEmpty(mCarId)) {
            mLlCarModel.setVisibility(View.GONE);
        } else {
            mLlCarModel.setVisibility(View.VISIBLE);
        }


        mCarModel = StringUtils.isEmptyDefault(intent.getStringExtra("carModel"), "");
        mIsHideCardGoods = intent.getBooleanExtra("isHideCardGoods", false);
        mOwnerId = intent.getIntExtra("ownerId", 0);
        mExcludeGoodsIds = StringUtils.isEmptyInit(intent.getStringExtra("excludeGoodsIds"));

        mTvCarModel.setText(mCarModel);
        // The filter starts on only when both the id and the model text are present; for example,
        // an id with an empty model leaves the flag at 0 and the icon untouched.
        if (!StringUtils.isEmpty(mCarId) && !StringUtils.isEmpty(mCarModel)) {
            mIsSelectCar = 1;
            mIvFromCarModel.setImageResource((mIsSelectCar == 0) ? R.drawable.ic_ui_no_check : R.drawable.ic_ui_checked);
        }
        // Both fragments get the same car, filter flag, exclusion ids and owner; only the type
        // argument differs.
        mFragmentList = new ArrayList<Fragment>();
        mStoreFragment = new GoodSelectFragment();
        Bundle storeBundle = new Bundle();
        storeBundle.putString("carId", mCarId);
        storeBundle.putInt("type", 0);
        storeBundle.putInt("isSelectCar", mIsSelectCar);
        storeBundle.putString("excludeGoodsIds", mExcludeGoodsIds);
        storeBundle.putInt("ownerId", mOwnerId);
        mStoreFragment.setArguments(storeBundle);
        mStoreFragment.setOnItemSelectListener(this);
        mFragmentList.add(mStoreFragment);

        // When card goods are hidden, only one page exists and mMemberFragment stays null, which
        // every set helper checks before use.
        if (!mIsHideCardGoods) {
            mMemberFragment = new GoodSelectFragment();
            Bundle memberBundle = new Bundle();
            memberBundle.putString("carId", mCarId);
            memberBundle.putInt("type", 1);
            memberBundle.putInt("isSelectCar", mIsSelectCar);
            memberBundle.putString("excludeGoodsIds", mExcludeGoodsIds);
            memberBundle.putInt("ownerId", mOwnerId);
            mMemberFragment.setArguments(memberBundle);
            mMemberFragment.setOnItemSelectListener(this);
            mFragmentList.add(mMemberFragment);
        } else {
            mLlMemberGoods.setVisibility(View.GONE);
        }

        initViewPagerAndTabLayout();
    }


    private void initViewPagerAndTabLayout() {
        // The limit equals the page count, so with one or two pages, switching tabs keeps the
        // other page alive.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragmentList == null ? 0 : mFragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After recreation the pager hands back its restored fragments; keep the fields on them.
                GoodSelectFragment fragment = (GoodSelectFragment) super.instantiateItem(container, position);
                // Position 0 is always the store page and any other index the member page. The
                // listener is set again so picks made on a restored fragment still reach this
                // activity.
                mFragmentList.set(position, fragment);
                if (position == 0) {
                    mStoreFragment = fragment;
                } else {
                    mMemberFragment = fragment;
                }
                fragment.setOnItemSelectListener(GoodSelectActivity.this);
                return fragment;
            }
        });
        // The screen always opens on the store page.
        mSelectPosition = 0;
        changeTab(mSelectPosition);
    }


    @OnClick({R.id.ll_store_goods, R.id.ll_member_goods, R.id.ll_car_model, R.id.tv_add_bill, R.id.tv_review_bill
            , R.id.ll_select_cate, R.id.ll_select_brand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_store_goods:
                changeTab(0);
                break;
            case R.id.ll_member_goods:
                changeTab(1);
                break;
            case R.id.ll_car_model:
                // Flips the flag between 0 and 1, updates the check icon, then pushes the new
                // value to every existing fragment.
                if (mIsSelectCar == 1) {
                    mIsSelectCar = 0;
                } else {
                    mIsSelectCar = 1;
                }
                mIvFromCarModel.setImageResource((mIsSelectCar == 0) ? R.drawable.ic_ui_no_check : R.drawable.ic_ui_checked);
                setIsSelectCar();
                break;
            case R.id.tv_add_bill:
                // With nothing selected, the toast is shown and the method returns before posting,
                // so the screen stays open.
                if (ListUtils.isEmpty(mSelectedTotalItem)) {
                    ToastUtil.show(GoodSelectActivity.this, "请先选择商品");
                    return;
                }
                // Receivers get the combined store and member picks; the screen closes right after
                // posting.
                EventBus.getDefault().post(new AllEvent.SelectGoodEvent(mSelectedTotalItem));
                finish();
                break;
            case R.id.tv_review_bill:
                showGoodBill();
                break;
            case R.id.ll_select_cate:
                // The presenter answers through showCategoryList, which opens the category popup.
                mPresenter.getCategoryList();
                break;
            case R.id.ll_select_brand:
                // The presenter answers through showBrandList, which opens the brand popup.
                mPresenter.getStockBrandsList("0");
                break;
            default:
                break;
        }

    }

    /**
     * Moves the pager and restyles the two tabs; an index other than 0 or 1 moves the pager but
     * leaves the tab styling as it was.
     */
    private void changeTab(int position) {
        mSelectPosition = position;
        mViewPager.setCurrentItem(position);
        if (position == 0) {
            mIvStoreGoods.setSelected(true);
            mIvMemberGoods.setSelected(false);
            mTvStoreGoods.setTextColor(getResources().getColor(R.color.main_blue));
            mTvMemberGoods.setTextColor(getResources().getColor(R.color.black_33));
        } else if (position == 1) {
            mIvStoreGoods.setSelected(false);
            mIvMemberGoods.setSelected(true);
            mTvStoreGoods.setTextColor(getResources().getColor(R.color.black_33));
            mTvMemberGoods.setTextColor(getResources().getColor(R.color.main_blue));
        }
    }

    private void getGoodList(boolean isRefresh) {
        // Any index other than 0 selects the member fragment, the same mapping the adapter uses.
        GoodSelectFragment selectFragment = mSelectPosition == 0 ? mStoreFragment : mMemberFragment;
        selectFragment.getGoodList(isRefresh);
    }

    /**
     * The store fragment is always created in initData, so only the member fragment needs a null
     * check in these helpers.
     */
    private void setKeywords() {
        mStoreFragment.setKeywords(mKeywords);
        if (null != mMemberFragment) {
            mMemberFragment.setKeywords(mKeywords);
        }
    }

    private void setIsSelectCar() {
        mStoreFragment.setIsSelectCar(mIsSelectCar);
        if (null != mMemberFragment) {
            mMemberFragment.setIsSelectCar(mIsSelectCar);
        }
    }

    private void setCategoryId() {
        mStoreFragment.setCategoryId(mCategoryId);
        if (null != mMemberFragment) {
            mMemberFragment.setCategoryId(mCategoryId);
        }
    }

    private void setSecondCategoryId() {
        // A second-level pick sends the parent id with it, so the fragment gets both levels in one
        // call.
        mStoreFragment.setSecondCategoryId(mCategoryId, mSecondCategoryId);
        if (null != mMemberFragment) {
            mMemberFragment.setSecondCategoryId(mCategoryId, mSecondCategoryId);
        }
    }

    private void setBrandId() {
        mStoreFragment.setBrandId(mBrandId);
        if (null != mMemberFragment) {
            mMemberFragment.setBrandId(mBrandId);
        }
    }

    @Override
    public void onItemSelectListener(List<GoodSelectRsp.DataBean.PageDataBean> goodsBrand, int goodsCount, int type) {
        List<GoodSelectRsp.DataBean.PageDataBean> selectList;
        // Type 0 updates the store side and any other type the member side. Clearing before addAll
        // makes each callback replace that side's picks rather than append. For example, store
        // reports 2 picks with count 2 while member holds 3 with count 3: the total list is the 2
        // store then the 3 member items, and the footer shows 5.
        if (type == 0) {
            mStoreGoodsCount = goodsCount;
            mSelectedStoreItem.clear();
            selectList = mSelectedStoreItem;
        } else {
            mMemberGoodsCount = goodsCount;
            mSelectedMemberItem.clear();
            selectList = mSelectedMemberItem;
        }
        selectList.addAll(goodsBrand);

        mSelectedTotalItem.clear();
        mSelectedTotalItem.addAll(mSelectedStoreItem);
        mSelectedTotalItem.addAll(mSelectedMemberItem);
        // The footer count is built from the two reported counts, not from the list sizes.
        mTvSelectCount.setText("已选项目：" + (mStoreGoodsCount + mMemberGoodsCount) + "项");
    }

    @Override
    public void emptyGoodList(boolean isEmpty) {

    }

    /**
     * 刷新和加载更多提供服务
     */
    @Override
    public void listHasMore(boolean isHasMore) {

    }

    /**
     * 点击搜索按钮收缩键盘
     */
    private void hideInputSoft() {
        // Uses the search field's window token, so the keyboard opened for that field is the one
        // closed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSearchTxt.getWindowToken(), 0);
    }

    @Override
    public void showGood(List<GoodSelectRsp.DataBean.GoodsBrandsBean> goodsBrandList) {

    }

    @Override
    public void showGoodItem(List<GoodSelectRsp.DataBean.PageDataBean> goodsBrand, boolean isRefresh) {

    }

    @Override
    public void showBrandList(List<StockBrandBean> brandList) {
        // Each popup is created once and reused; every call replaces its data and sets its
        // listeners again, so the newest callbacks are the ones in effect.
        if (null == mSelectBrandPw) {
            mSelectBrandPw = new SelectGoodBrandPw(this);
        }
        mSelectBrandPw.setDataList(brandList);
        mSelectBrandPw.showAsDropDown(mLlSelectBrand);
        // Dims the current page while the popup is open; the dismiss listener below removes the
        // dimming however the popup closes.
        showPopWindowBg(true);
        mSelectBrandPw.setGoodBrandListener(new SelectGoodBrandPw.GoodBrandListener() {
            @Override
            public void onBrandSelected(StockBrandBean brand) {
                // The chosen brand's name is shown in the filter bar, and its id is passed to all
                // existing fragments.
                mTvSelectedBrand.setText(brand.getBrandName());
                mBrandId = StringUtils.isEmptyInit(brand.getBrandId());
                setBrandId();
            }
        });
        mSelectBrandPw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopWindowBg(false);
            }
        });
    }

    @Override
    public void showBrandEmptyList(int stockCount) {

    }

    @Override
    public void showCategoryList(List<GoodCategoryBean> categoryList) {
        if (null == mSelectCatePw) {
            mSelectCatePw = new SelectGoodCategoryPw(this);
        }
        mSelectCatePw.setDataList(categoryList);
        mSelectCatePw.showAsDropDown(mLlSelectCate);
        showPopWindowBg(true);
        mSelectCatePw.setCategoryListener(new SelectGoodCategoryPw.SelectCategoryListener() {
            @Override
            public void onSelectCategory(GoodCategoryBean categoryBean, int level) {
                // Only level 1 is handled here; second-level picks arrive through
                // onSelectSecondCategory instead.
                if (level == 1) {
                    mTvSelectedCate.setText(categoryBean.getCategoryName());
                    // Converted to a string because fragments take category ids as strings.
                    mCategoryId = String.valueOf(categoryBean.getCategoryId());
                    setCategoryId();
                }
            }

            @Override
            public void onSelectSecondCategory(GoodCategoryBean categoryBean, int level, String parentCategoryId) {
                // The parent id is kept as mCategoryId so a second-level pick carries its
                // first-level category too.
                mTvSelectedCate.setText(categoryBean.getCategoryName());
                mCategoryId = parentCategoryId;
                mSecondCategoryId = String.valueOf(categoryBean.getCategoryId());
                setSecondCategoryId();
            }
        });

        mSelectCatePw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                showPopWindowBg(false);
            }
        });
    }

    /**
     * 显示商品选择单
     */
    private void showGoodBill() {
        // Same empty check as the add button, so the bill dialog is never opened on an empty list.
        if (ListUtils.isEmpty(mSelectedTotalItem)) {
            ToastUtil.show(GoodSelectActivity.this, "请先添加商品");
            return;
        }
        new SelectGoodBillDialog(GoodSelectActivity.this, mSelectedTotalItem).show();
    }

    private void showPopWindowBg(boolean isShow) {
        GoodSelectFragment selectFragment;
        // Targets the fragment of the visible tab; on tab 1 with no member page it returns without
        // dimming anything.
        if (mSelectPosition == 0) {
            selectFragment = mStoreFragment;
        } else {
            if (null == mMemberFragment) {
                return;
            }
            selectFragment = mMemberFragment;
        }
        selectFragment.showPopWindowBg(isShow);
    }
}
