/*
 * Shows one goods item: the presenter fetches its detail using the goodsId extra and calls back
 * into the ViewRenderer methods to fill the screen. initViews sizes the banner and the placeholder
 * image as screen-wide squares and configures the WebView, and initData then starts the request.
 * Image URLs either start an auto-playing banner whose taps open a full-screen image browser, or,
 * when there are none, the placeholder is shown instead. HTML detail content is drawn in the
 * WebView, and the text fields come from the goods info and the first store entry. mPresenter is
 * assigned in createPresenter and has to exist before initData runs.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.base.MasterBaseActivity;
import com.welnora.vehicle.model.querymaster.good.GoodDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodDetailContract;
import com.welnora.vehicle.mvp.datasource.querymaster.GoodDetailDatasourceImpl;
import com.welnora.vehicle.mvp.presenter.querymaster.GoodDetailPresenterImpl;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.UIUtils;
import com.welnora.vehicle.utils.image.GlideImageLoader;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.custom.CustomLinearLayout;
import com.welnora.vehicle.widiget.custom.SlideLayout;
import com.welnora.vehicle.widiget.custom.VerticalScrollView;
import com.welnora.vehicle.widiget.photo.JBrowseImgActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends MasterBaseActivity implements GoodDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    @BindView(R.id.rootview)
    CustomLinearLayout mRootview;
    @BindView(R.id.slide_details_layout)
    SlideLayout mSlideDetailsLayout;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.iv_default_image)
    ImageView mIvDefaultImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_supplier_name)
    TextView mTvGoodsSupplierName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.goods_standards_list)
    NoScrollGridView mGoodsStandardsList;
    @BindView(R.id.ll_goods_strandards)
    LinearLayout mLlGoodsStrandards;
    @BindView(R.id.rl_goods_sales)
    RelativeLayout mRlGoodsSales;
    @BindView(R.id.rl_order_sales)
    RelativeLayout mRlOrderSales;
    @BindView(R.id.goods_sales_layout)
    LinearLayout mGoodsSalesLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.tv_stock_count)
    TextView mTvStockCount;
    @BindView(R.id.tv_goods_unit)
    TextView mTvGoodsUnit;

    @BindView(R.id.tv_packet_spec)
    TextView mTvPacketSpec;
    @BindView(R.id.tv_goods_brand)
    TextView mTvGoodsBrand;
    @BindView(R.id.rl_car_model)
    RelativeLayout mRlCarModel;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.tv_show_detail_tip)
    TextView mTvShowDetailTip;
    @BindView(R.id.scrollView)
    VerticalScrollView mScrollView;
    @BindView(R.id.tv_detail)
    TextView mTvDetail;
    @BindView(R.id.tv_goods_standards)
    TextView mTvGoodsStandards;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.prodect_webview)
    WebView mProdectWebview;
    @BindView(R.id.scv_two)
    NestedScrollView mScvTwo;
    /**
     * The same instance returned from createPresenter, kept with its specific type so initData can
     * call getGoodDetail.
     */
    private GoodDetailContract.Presenter mPresenter;
    /**
     * Stays 0 when the intent has no extras or no goodsId key, and the request is still sent with
     * 0.
     */
    private int mGoodsId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodDetailPresenterImpl(this, new GoodDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_good_detail;
    }

    /**
     * Width and height are both set to the screen width, so a 1080-pixel-wide screen gives a
     * 1080×1080 banner and placeholder. The casts to LinearLayout.LayoutParams require both views
     * to sit directly inside a LinearLayout.
     */
    @Override
    protected void initViews() {
        mTitlebar.setTitle("商品详情");
        mTitlebar.setMasterMode();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mHomeBanner.getLayoutParams();
        int width = UIUtils.getScreenWidth(this);
        lp.width = width;
        lp.height = width;
        mHomeBanner.setLayoutParams(lp);
        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) mIvDefaultImage.getLayoutParams();
        lp1.width = width;
        lp1.height = width;
        mIvDefaultImage.setLayoutParams(lp1);
        initWebView();
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mGoodsId = extras.getInt("goodsId", 0);
        }
        // The two empty strings fill the remaining parameters of getGoodDetail.
        mPresenter.getGoodDetail(mGoodsId, "", "");
    }

    /**
     * Configures and starts the banner on each call: GlideImageLoader loads every URL, slides
     * change every 3000 ms, and style 2 picks the indicator. images is captured by the click
     * listener, so under Java rules it must stay effectively final.
     */
    private void initAdsAdapter(ArrayList<String> images) {
        mHomeBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mHomeBanner.setImages(images);
        //设置动画时间
        mHomeBanner.setDelayTime(3000);
        //设置指示器样式
        mHomeBanner.setBannerStyle(2);
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // A tap passes the whole list and the tapped index, so the browser opens at the
                // same image.
                JBrowseImgActivity.start(GoodsDetailActivity.this, images, position);
            }
        });
        //开始轮播
        mHomeBanner.start();

    }

    /**
     * Pages render in one column scaled to fit the width, with JavaScript and DOM storage on, zoom
     * allowed without on-screen controls, and the default cache mode. The anonymous object inside
     * the version check only forwards true to setLoadWithOverviewMode.
     */
    private void initWebView() {
        WebSettings webSettings = mProdectWebview.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setJavaScriptEnabled(true);//是否支持js脚本；
        webSettings.setBuiltInZoomControls(false);//是否使用内置缩放控件
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 7) {
            new Object() {
                void setOverviewMode(boolean zoom) {
                    webSettings.setLoadWithOverviewMode(zoom);
                }
            }.setOverviewMode(true);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mProdectWebview.setWebChromeClient(new WebChromeClient());
        // The page start, finish and error hooks only call the default behavior.
        mProdectWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurl(view, url);
                return true;
            }
        });
    }

    // 在当前WebView中打开链接，不使用其他的浏览器打开。
    private void loadurl(final WebView view, final String url) {
        view.loadUrl(url);
    }

    @Override
    public void onGoodsImageEmpty() {
        mHomeBanner.setVisibility(View.GONE);
        mIvDefaultImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGoodsImage(ArrayList<String> urls) {
        mIvDefaultImage.setVisibility(View.GONE);
        mHomeBanner.setVisibility(View.VISIBLE);
        initAdsAdapter(urls);
    }

    /**
     * The string is drawn as UTF-8 text/html markup, not fetched as an address. With a null base
     * URL, relative links in the markup have no page to resolve against.
     */
    public void refreshWebViewContent(String url) {
        mProdectWebview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    @Override
    public void showWebViewContent(String url) {
        refreshWebViewContent(url);

    }

    @Override
    public void showGoodDetail(GoodDetailRsp.DataBean bean) {
        GoodDetailRsp.DataBean.GoodsInfoBean goods_info = bean.getGoods_info();
        if (goods_info != null) {
            mTvGoodsName.setText(StringUtils.isEmptyInit(goods_info.getTitle()));
            mTvGoodsPrice.setText("价格：会员可见");
            mTvGoodsUnit.setText("单位:" + StringUtils.isEmptyInit(goods_info.getUnit_title()));
            mTvPacketSpec.setText("包装规格:" + StringUtils.isEmptyInit(goods_info.getUnit_value()));
            mTvGoodsBrand.setText("品牌:" + StringUtils.isEmptyInit(goods_info.getBrand_title()));
            List<GoodDetailRsp.DataBean.GoodsStoresBean> goods_stores = bean.getGoods_stores();
            // Stock comes from the first store only; a null or empty store list shows 库存:0.
            if (!ListUtils.isEmpty(goods_stores)) {
                GoodDetailRsp.DataBean.GoodsStoresBean goodsStoresBean = goods_stores.get(0);
                mTvStockCount.setText("库存:" + goodsStoresBean.getSku());
            } else {
                mTvStockCount.setText("库存:0");
            }
            String specification = goods_info.getSpecification();
            // The specification view is hidden when the text is empty.
            if (!StringUtils.isEmpty(specification)) {
                mTvGoodsStandards.setText(specification);
                mTvGoodsStandards.setVisibility(View.VISIBLE);
            } else {
                mTvGoodsStandards.setVisibility(View.GONE);
            }


        }
    }
}
