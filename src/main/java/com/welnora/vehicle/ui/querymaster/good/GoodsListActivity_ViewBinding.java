/*
 * Binds the views of a GoodsListActivity layout to the activity's fields with Butter Knife and
 * routes clicks on four of them to the activity. The constructor looks up each view by id under
 * the source view, assigns it to the target, and keeps the four clickable views in private fields.
 * unbind reverses this by nulling the target's fields, detaching those listeners and dropping the
 * target. It has to run after the constructor and only once, because a second call throws.
 */
package com.welnora.vehicle.ui.querymaster.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.vehicle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The generic target type lets a subclass of GoodsListActivity be bound by this same class, since
 * every assignment goes through fields that T inherits.
 */
public class GoodsListActivity_ViewBinding<T extends GoodsListActivity> implements Unbinder {
    protected T target;
    /**
     * The four clickable views are kept here, not only on the target, so unbind can still reach
     * them to remove their listeners after the target fields are nulled.
     */
    private View titlebarFlBackView;
    private View rlSearchTitleView;
    private View llSelectCateView;
    private View llSelectBrandView;

    @UiThread
    public GoodsListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // One local is reused for each clickable view: it is looked up first, then cast for the
        // field, stored, and given its listener.
        View view;
        // findRequiredView throws when the id is not found under source, and the description
        // string is what that error message names.
        view = Utils.findRequiredView(source, R.id.titlebar_fl_back, "field 'mTitlebarFlBack' and method 'onViewClicked'");
        target.mTitlebarFlBack = Utils.castView(view, R.id.titlebar_fl_back, "field 'mTitlebarFlBack'", FrameLayout.class);
        titlebarFlBackView = view;
        // Butter Knife's debouncing listener ignores a click that lands before it has re-enabled
        // itself after an earlier one, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four views share this handler, so the activity has to tell them apart by v,
                // for example by its id.
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call and fails if the view
        // has a different class.
        target.mTvSearchKey = Utils.findRequiredViewAsType(source, R.id.tv_search_key, "field 'mTvSearchKey'", TextView.class);
        target.mIvSearchImg = Utils.findRequiredViewAsType(source, R.id.iv_search_img, "field 'mIvSearchImg'", ImageView.class);
        target.mTvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'mTvSearchTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_search_title, "field 'mRlSearchTitle' and method 'onViewClicked'");
        target.mRlSearchTitle = Utils.castView(view, R.id.rl_search_title, "field 'mRlSearchTitle'", RelativeLayout.class);
        rlSearchTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectedTip = Utils.findRequiredViewAsType(source, R.id.tv_selected_tip, "field 'mTvSelectedTip'", TextView.class);
        target.mRecyclerviewSelect = Utils.findRequiredViewAsType(source, R.id.recyclerview_select, "field 'mRecyclerviewSelect'", RecyclerView.class);
        target.mRlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
        // This divider is bound as a plain View, so no type check is made.
        target.mViewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'mViewLine1'");
        target.mTvSelectCate = Utils.findRequiredViewAsType(source, R.id.tv_select_cate, "field 'mTvSelectCate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_cate, "field 'mLlSelectCate' and method 'onViewClicked'");
        target.mLlSelectCate = Utils.castView(view, R.id.ll_select_cate, "field 'mLlSelectCate'", LinearLayout.class);
        llSelectCateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvSelectBrand = Utils.findRequiredViewAsType(source, R.id.tv_select_brand, "field 'mTvSelectBrand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_brand, "field 'mLlSelectBrand' and method 'onViewClicked'");
        target.mLlSelectBrand = Utils.castView(view, R.id.ll_select_brand, "field 'mLlSelectBrand'", LinearLayout.class);
        llSelectBrandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
        target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
        target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mLlGoodRoot = Utils.findRequiredViewAsType(source, R.id.ll_good_root, "field 'mLlGoodRoot'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind has already run, since the last step below clears it.
        T target = this.target;
        // A repeated unbind fails loudly here, before any field or listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTitlebarFlBack = null;
        target.mTvSearchKey = null;
        target.mIvSearchImg = null;
        target.mTvSearchTxt = null;
        target.mRlSearchTitle = null;
        target.mTvSelectedTip = null;
        target.mRecyclerviewSelect = null;
        target.mRlSelect = null;
        target.mViewLine1 = null;
        target.mTvSelectCate = null;
        target.mLlSelectCate = null;
        target.mTvSelectBrand = null;
        target.mLlSelectBrand = null;
        target.mLlTitle = null;
        target.mIvEmpty = null;
        target.mTvEmptyMessage = null;
        target.mRlListEmpty = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mLlGoodRoot = null;

        // Removing each listener stops the view from keeping the anonymous listener, and through
        // it the activity, alive after unbinding.
        titlebarFlBackView.setOnClickListener(null);
        titlebarFlBackView = null;
        rlSearchTitleView.setOnClickListener(null);
        rlSearchTitleView = null;
        llSelectCateView.setOnClickListener(null);
        llSelectCateView = null;
        llSelectBrandView.setOnClickListener(null);
        llSelectBrandView = null;

        // Clearing the target last makes any later unbind call throw at the check above.
        this.target = null;
    }
}
