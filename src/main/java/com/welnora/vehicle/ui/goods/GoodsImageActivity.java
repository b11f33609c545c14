/*
 * Full-screen gallery that pages through the image records passed in the intent extra "imgs". It
 * shows one zoomable image per page, with a current-page counter and a total-page counter.
 * initView sets the title, the pager adapter over mViewList, and a listener that updates the
 * current page. initData reads the images, inflates one page per image into mViewList and shows
 * the total. No presenter is used: createPresenter returns the empty one.
 */
package com.welnora.vehicle.ui.goods;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.BaseActivity;
import com.welnora.vehicle.model.goods.ImageAdsBean;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.ui.goods.adapter.MyPagerAdapter;
import com.welnora.vehicle.utils.image.ImageUtils;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.custom.TouchImageView2;

import java.util.ArrayList;
import java.util.List;

public class GoodsImageActivity extends BaseActivity {
  @BindView(R.id.titlebar)
  Titlebar mTitlebar;
  @BindView(R.id.tv_page)
  TextView mTvPage;
  /**
   * Holds one inflated page per entry of mImgs, in the same order; it is built in initData.
   */
  private List<View> mViewList;

  private List<ImageAdsBean> mImgs;
  private LayoutInflater mInflater;
  @BindView(R.id.viewpager)
  ViewPager mViewpager;
  @BindView(R.id.tv_total_page)
  TextView mTvTotalPage;

  @Override
  protected AbstractContract.Presenter createPresenter() {
    return AbstractContract.Presenter.EMPTY;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_goods_imgs;
  }

  @Override
  protected void initView() {
    mTitlebar.setTitle("大图预览");
    mViewpager.setAdapter(new MyPagerAdapter(mViewList));
    mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {

      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // Positions are zero-based and the counter is one-based, so selecting position 2 shows
        // "3".
        mTvPage.setText((position + 1) + "");
      }
    });
  }

  @Override
  protected void initData() {
    // The extra must be a serializable List of ImageAdsBean. The cast is unchecked, so a wrong
    // element type fails only when an element is used.
    mImgs = (List<ImageAdsBean>) getIntent().getExtras().getSerializable("imgs");
    mInflater = LayoutInflater.from(this);
    mViewList = new ArrayList<>();
    for (int i = 0; i < mImgs.size(); i++) {
      View view = mInflater.inflate(R.layout.view_pager_goods_img, null);
      TouchImageView2 imgview = (TouchImageView2) view.findViewById(R.id.imgview);
      ImageUtils.showImageFit(imgview, mImgs.get(i).getUrl());
      // Allows zooming up to four times the fitted size.
      imgview.setMaxZoom(4f);//来设置最大缩放比例
      mViewList.add(view);
    }
    // initView runs before initData, so the total is set here, once the pages exist.
    mTvTotalPage.setText(mViewList.size() + "");
  }
}
