/*
 * Connects each view field of GoodsDetailActivity to its view in a given view hierarchy, and
 * clears those fields again on unbind. The constructor looks up every id and stores the view in
 * the matching field, checking it against the field's class. unbind nulls the same fields and then
 * drops the target. Build it only once the layout holding all these ids is in place, and call
 * unbind no more than once.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;
import com.welnora.vehicle.widiget.custom.CustomLinearLayout;
import com.welnora.vehicle.widiget.custom.SlideLayout;
import com.welnora.vehicle.widiget.custom.VerticalScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter lets a subclass of GoodsDetailActivity be bound by the same code.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
    /**
     * The bound activity, or null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread
    public GoodsDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
        target.mIvDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'mIvDefaultImage'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_goods_supplier_name, "field 'mTvGoodsSupplierName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mGoodsStandardsList = Utils.findRequiredViewAsType(source, R.id.goods_standards_list, "field 'mGoodsStandardsList'", NoScrollGridView.class);
        target.mLlGoodsStrandards = Utils.findRequiredViewAsType(source, R.id.ll_goods_strandards, "field 'mLlGoodsStrandards'", LinearLayout.class);
        target.mRlGoodsSales = Utils.findRequiredViewAsType(source, R.id.rl_goods_sales, "field 'mRlGoodsSales'", RelativeLayout.class);
        target.mRlOrderSales = Utils.findRequiredViewAsType(source, R.id.rl_order_sales, "field 'mRlOrderSales'", RelativeLayout.class);
        target.mGoodsSalesLayout = Utils.findRequiredViewAsType(source, R.id.goods_sales_layout, "field 'mGoodsSalesLayout'", LinearLayout.class);
        target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
        target.mTvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'mTvStockCount'", TextView.class);
        target.mTvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'mTvGoodsUnit'", TextView.class);
        target.mTvPacketSpec = Utils.findRequiredViewAsType(source, R.id.tv_packet_spec, "field 'mTvPacketSpec'", TextView.class);
        target.mTvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTvGoodsBrand'", TextView.class);
        target.mRlCarModel = Utils.findRequiredViewAsType(source, R.id.rl_car_model, "field 'mRlCarModel'", RelativeLayout.class);
        // mLine1 is declared as a plain View, so it needs no type check.
        target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
        target.mTvShowDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_tip, "field 'mTvShowDetailTip'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", VerticalScrollView.class);
        target.mTvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
        target.mTvGoodsStandards = Utils.findRequiredViewAsType(source, R.id.tv_goods_standards, "field 'mTvGoodsStandards'", TextView.class);
        // mViewLine is also a plain View, looked up without a class check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mProdectWebview = Utils.findRequiredViewAsType(source, R.id.prodect_webview, "field 'mProdectWebview'", WebView.class);
        target.mScvTwo = Utils.findRequiredViewAsType(source, R.id.scv_two, "field 'mScvTwo'", NestedScrollView.class);
        // The lookups do not depend on each other, so their order has no effect on the result.
        target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.slide_details_layout, "field 'mSlideDetailsLayout'", SlideLayout.class);
        target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", CustomLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mHomeBanner = null;
        target.mIvDefaultImage = null;
        target.mTvGoodsName = null;
        target.mTvGoodsSupplierName = null;
        target.mTvGoodsPrice = null;
        target.mGoodsStandardsList = null;
        target.mLlGoodsStrandards = null;
        target.mRlGoodsSales = null;
        target.mRlOrderSales = null;
        target.mGoodsSalesLayout = null;
        target.mContentLayout = null;
        target.mTvStockCount = null;
        target.mTvGoodsUnit = null;
        target.mTvPacketSpec = null;
        target.mTvGoodsBrand = null;
        target.mRlCarModel = null;
        target.mLine1 = null;
        target.mTvShowDetailTip = null;
        target.mScrollView = null;
        target.mTvDetail = null;
        target.mTvGoodsStandards = null;
        target.mViewLine = null;
        target.mProdectWebview = null;
        target.mScvTwo = null;
        target.mSlideDetailsLayout = null;
        target.mRootview = null;

        // Clearing target last is what makes the check above reject any later unbind.
        this.target = null;
    }
}
