/*
 * Binds MasterCarInfoActivity's annotated fields to views found under a root view and sends clicks
 * on five of them to onViewClicked. The constructor looks up each required view by id and stores
 * it in the activity field. For each clickable view it also keeps a reference of its own and
 * attaches a debouncing listener. unbind clears every field, removes those listeners and drops the
 * target, and calling it a second time throws IllegalStateException.
 */
package com.welnora.vehicle.ui.querymaster;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.NoScrollGridView;
import com.welnora.vehicle.widiget.Titlebar;

/**
 * T lets the binder fill the fields of MasterCarInfoActivity or of any subclass.
 */
public class MasterCarInfoActivity_ViewBinding<T extends MasterCarInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Views that carry click listeners, kept so unbind can remove the listeners after the target's
     * fields are already nulled.
     */
    private View view2131231656;
    private View view2131231658;
    private View view2131231611;
    private View view2131231628;
    private View view2131231627;

    @UiThread
    public MasterCarInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mIvBrand = Utils.findRequiredViewAsType(source, R.id.iv_brand, "field 'mIvBrand'", ImageView.class);
        target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
        target.mTvCarVin = Utils.findRequiredViewAsType(source, R.id.tv_car_vin, "field 'mTvCarVin'", TextView.class);
        // Clickable views are found first and then cast, so the error text names both the field
        // and the click method.
        view = Utils.findRequiredView(source, R.id.tv_car_detail, "field 'mTvCarDetail' and method 'onViewClicked'");
        target.mTvCarDetail = Utils.castView(view, R.id.tv_car_detail, "field 'mTvCarDetail'", TextView.class);
        view2131231656 = view;
        // DebouncingOnClickListener ignores a click that arrives too soon after the last one, so a
        // quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_car_maintenance, "field 'mTvCarMaintenance' and method 'onViewClicked'");
        target.mTvCarMaintenance = Utils.castView(view, R.id.tv_car_maintenance, "field 'mTvCarMaintenance'", TextView.class);
        view2131231658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4s_price, "field 'mTv4sPrice' and method 'onViewClicked'");
        target.mTv4sPrice = Utils.castView(view, R.id.tv_4s_price, "field 'mTv4sPrice'", TextView.class);
        view2131231611 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCateTitle = Utils.findRequiredViewAsType(source, R.id.tv_cate_title, "field 'mTvCateTitle'", TextView.class);
        target.mTvBrandTip = Utils.findRequiredViewAsType(source, R.id.tv_brand_tip, "field 'mTvBrandTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_category_more, "field 'mTvAllCategoryMore' and method 'onViewClicked'");
        target.mTvAllCategoryMore = Utils.castView(view, R.id.tv_all_category_more, "field 'mTvAllCategoryMore'", TextView.class);
        view2131231628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'mGvCategory'", NoScrollGridView.class);
        target.mTvBrandTitle = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'mTvBrandTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_brand_more, "field 'mTvAllBrandMore' and method 'onViewClicked'");
        target.mTvAllBrandMore = Utils.castView(view, R.id.tv_all_brand_more, "field 'mTvAllBrandMore'", TextView.class);
        view2131231627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGvBrand = Utils.findRequiredViewAsType(source, R.id.gv_brand, "field 'mGvBrand'", NoScrollGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binder that was already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mIvBrand = null;
        target.mTvCarInfo = null;
        target.mTvCarVin = null;
        target.mTvCarDetail = null;
        target.mTvCarMaintenance = null;
        target.mTv4sPrice = null;
        target.mTvCateTitle = null;
        target.mTvBrandTip = null;
        target.mTvAllCategoryMore = null;
        target.mGvCategory = null;
        target.mTvBrandTitle = null;
        target.mTvAllBrandMore = null;
        target.mGvBrand = null;

        // Listeners are removed through the stored views because the target fields were just set
        // to null.
        view2131231656.setOnClickListener(null);
        view2131231656 = null;
        view2131231658.setOnClickListener(null);
        view2131231658 = null;
        view2131231611.setOnClickListener(null);
        view2131231611 = null;
        view2131231628.setOnClickListener(null);
        view2131231628 = null;
        view2131231627.setOnClickListener(null);
        view2131231627 = null;

        // Clearing target makes any further unbind call fail with the exception above.
        this.target = null;
    }
}
