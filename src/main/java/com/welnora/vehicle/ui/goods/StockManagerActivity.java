/*
 * Stock management screen with three tabs, for goods, categories and brands, each a fragment in a
 * pager. changeTab keeps mSelectPosition, the highlighted tab icons and labels, and the title bar
 * in step. The title bar's right text then triggers the add action for the selected tab. The
 * activity is registered on the event bus from initView until onBaseDestroy, and on list-change
 * events it tells the matching fragment to refresh.
 */
package com.welnora.vehicle.ui.goods;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.event.AllEvent;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.brand.CloudBrandActivity;
import com.welnora.vehicle.ui.goods.category.GoodFirstCategoryAddActivity;
import com.welnora.vehicle.ui.goods.fragmet.StockBrandManagerFragment;
import com.welnora.vehicle.ui.goods.fragmet.StockCategoryManagerFragment;
import com.welnora.vehicle.ui.goods.fragmet.StockGoodManagerFragment;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.widiget.AddGoodPopupWindow;
import com.welnora.vehicle.widiget.NoScrollViewAminPager;
import com.welnora.vehicle.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StockManagerActivity extends BaseActivity implements Titlebar.ITitleBarListener {
  @BindView(R.id.titlebar)
  Titlebar mTitlebar;
  @BindView(R.id.view_popup_show)
  View mViewPopupShow;
  @BindView(R.id.ll_good_manager)
  LinearLayout mLlGoodManager;
  @BindView(R.id.ll_cate_manager)
  LinearLayout mLlCateManager;
  @BindView(R.id.ll_brand_manager)
  LinearLayout mLlBrandManager;
  @BindView(R.id.view_pager)
  NoScrollViewAminPager mViewPager;
  @BindView(R.id.iv_good)
  ImageView mIvGood;
  @BindView(R.id.iv_category)
  ImageView mIvCategory;
  @BindView(R.id.iv_brand)
  ImageView mIvBrand;
  @BindView(R.id.tv_good)
  TextView mTvGood;
  @BindView(R.id.tv_category)
  TextView mTvCategory;
  @BindView(R.id.tv_brand)
  TextView mTvBrand;
  /**
   * Holds the fragments in tab order: 0 goods, 1 categories, 2 brands. The typed fields below must
   * point at these same objects for the event handlers to refresh what is shown.
   */
  private List<Fragment> mFragmentList;
  private StockGoodManagerFragment mGoodFragment;
  private StockCategoryManagerFragment mCategoryFragment;
  private StockBrandManagerFragment mBrandFragment;
  /**
   * Selected tab index, 0 to 2; onRightTextClick reads it to choose the add action.
   */
  private int mSelectPosition;

  @Override
  protected void onBaseDestroy() {
    super.onBaseDestroy();
    // Pairs with the register call in initView, so the destroyed activity stops receiving events.
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected AbstractContract.Presenter createPresenter() {
    return AbstractContract.Presenter.EMPTY;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_stock_manager;
  }

  @Override
  protected void initView() {
    EventBus.getDefault().register(this);
    mTitlebar.setTitle("库存管理");
    mTitlebar.showRightText(true, "+ 新增", 15);
    mTitlebar.setListener(this);
  }

  @Override
  protected void initData() {
    mFragmentList = new ArrayList<>();
    mGoodFragment = new StockGoodManagerFragment();
    mCategoryFragment = new StockCategoryManagerFragment();
    mBrandFragment = new StockBrandManagerFragment();
    mFragmentList.add(mGoodFragment);
    mFragmentList.add(mCategoryFragment);
    mFragmentList.add(mBrandFragment);
    initViewPagerAndTabLayout();
  }

  private void initViewPagerAndTabLayout() {
    // A limit of 3 with only three pages keeps every fragment alive, so a refresh event can reach
    // a tab that is not on screen.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        return mFragmentList.get(position);
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        // After recreation the pager hands back its restored fragments; keep the fields on them.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // For example, if the pager restored its own fragment at position 1, both the list slot
        // and mCategoryFragment now refer to it rather than to the unused one created in initData.
        mFragmentList.set(position, fragment);
        if (position == 0) {
          mGoodFragment = (StockGoodManagerFragment) fragment;
        } else if (position == 1) {
          mCategoryFragment = (StockCategoryManagerFragment) fragment;
        } else {
          // Any position other than 0 and 1 is treated as the brand tab; this holds only while
          // getCount stays at 3.
          mBrandFragment = (StockBrandManagerFragment) fragment;
        }
        return fragment;
      }

      @Override
      public int getCount() {
        // Reports 0 until initData has built the list.
        return mFragmentList == null ? 0 : mFragmentList.size();
      }
    });
    // Starts on the goods tab and applies its highlight and title.
    mSelectPosition = 0;
    changeTab(mSelectPosition);
  }

  @OnClick({R.id.ll_good_manager, R.id.ll_cate_manager, R.id.ll_brand_manager})
  public void onViewClicked(View view) {
    // Only the three tab rows are wired to this method; any other id returns without changing the
    // tab.
    int position = 0;
    switch (view.getId()) {
      case R.id.ll_good_manager:
        position = 0;
        break;
      case R.id.ll_cate_manager:
        position = 1;
        break;
      case R.id.ll_brand_manager:
        position = 2;
        break;
      default:
        return;
    }
    changeTab(position);
  }

  /**
   * Any position other than 1 or 2, including 0, gets the goods tab's highlight and title bar,
   * while the pager still receives the given position.
   */
  private void changeTab(int position) {
    mSelectPosition = position;
    mViewPager.setCurrentItem(position);
    if (position == 1) {
      mIvGood.setSelected(false);
      mIvCategory.setSelected(true);
      mIvBrand.setSelected(false);
      mTvGood.setSelected(false);
      mTvCategory.setSelected(true);
      mTvBrand.setSelected(false);
      mTitlebar.setTitle("分类管理");
      mTitlebar.showRightText(true, "+ 新增一级分类", 15);
    } else if (position == 2) {
      mIvGood.setSelected(false);
      mIvCategory.setSelected(false);
      mIvBrand.setSelected(true);
      mTvGood.setSelected(false);
      mTvCategory.setSelected(false);
      mTvBrand.setSelected(true);
      mTitlebar.setTitle("品牌管理");
      mTitlebar.showRightText(true, "+ 新增品牌", 15);
    } else {
      mIvCategory.setSelected(false);
      mIvBrand.setSelected(false);
      mIvGood.setSelected(true);
      mTvGood.setSelected(true);
      mTvCategory.setSelected(false);
      mTvBrand.setSelected(false);
      mTitlebar.setTitle("库存管理");
      mTitlebar.showRightText(true, "+ 新增", 15);
    }
  }

  @Override
  public void onRightIconClick() {

  }

  @Override
  public void onRightTextClick() {
    // Tab 0 shows a popup and returns early, tabs 1 and 2 open an add screen, and any other value
    // does nothing.
    Intent intent = null;
    if (mSelectPosition == 0) {
      AddGoodPopupWindow addGoodPopupWindow = new AddGoodPopupWindow(this);
      // Places the popup near the right edge below mViewPopupShow. For example, on a
      // 1080-pixel-wide window, if dp2px converts 80 dp to 240 px at density 3, xoff is 840.
      int xoff = BaseUtils.getWindowWidth(this) - BaseUtils.dp2px(this, 80);
      int yoff = 0;
      addGoodPopupWindow.showAsDropDown(mViewPopupShow, xoff, yoff);
      return;
    } else if (mSelectPosition == 1) {
      intent = new Intent(this, GoodFirstCategoryAddActivity.class);
    } else if (mSelectPosition == 2) {
      intent = new Intent(this, CloudBrandActivity.class);
    } else {
      return;
    }
    startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainUIEvent(AllEvent.StockListEvent event) {
    mGoodFragment.refreshList();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainUIEvent(AllEvent.StockCategoryListEvent event) {
    // Only level-1 category changes refresh the category tab; other levels are ignored here.
    if (event.getLevel() == 1) {
      mCategoryFragment.refreshList();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMainUIEvent(AllEvent.StockBrandListEvent event) {
    mBrandFragment.refreshList();
  }
}
